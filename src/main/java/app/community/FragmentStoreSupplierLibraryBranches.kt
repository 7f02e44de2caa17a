/*
 * The library-internal roles of the shrinker-merged FragmentStoreSupplier: id 19 is the
 * Preferences DataStore delegate's produceFile lambda and id 24 a library listener registration.
 * The real libraries hold both, so this file stays out of the build; the app's roles (the
 * fragments' view-model factory producers) stay in FragmentStoreSupplier.kt.
 */
package app.community

import g0.DataStoreName
import kotlin.jvm.internal.Lambda
import t0.Listener
import t0.ListenerRegistry

class FragmentStoreSupplierLibraryBranches(
    val factoryPromise: Any,
    val id: Int,
    val factoryProducer: Any
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Stores the registry as factoryPromise, the listener as factoryProducer and id 24, which
     * lands in the else branch of invoke; flag is not stored.
     */
    constructor(registry: ListenerRegistry, listener: Listener, flag: Boolean) : this(registry, 24, listener)

    override operator fun invoke(): Any? = when (this.id) {
        // The only branch that does not touch a Lazy. Here factoryPromise must be a Context and
        // factoryProducer a DataStoreName.
        19 -> {
            val context = this.factoryPromise as android.content.Context
            val name = (this.factoryProducer as DataStoreName).name
            // Appends the Preferences DataStore file suffix. For example, a name of "settings"
            // gives "settings.preferences_pb".
            val fileName = "$name.preferences_pb"
            // Resolves against the application context's files directory rather than the given
            // context. With name "settings", the result is
            // filesDir/datastore/settings.preferences_pb. The File is only built here, not created
            // on disk.
            java.io.File(context.applicationContext.filesDir, "datastore/$fileName")
        }
        else -> {
            // Reached for id 24 from the secondary constructor, or for any id above 23 or below 0.
            // Here the operands must be a Listener and a ListenerRegistry.
            val listener = this.factoryProducer as Listener
            (this.factoryPromise as ListenerRegistry).register(listener)
            Unit
        }
    }
}
