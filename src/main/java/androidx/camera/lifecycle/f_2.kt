/*
 * Implements a one-argument function whose behaviour is picked by S, with T as the captured value.
 * Mode 0 writes the argument and the application context into the object read from g_2.g and
 * returns that object. Mode 1 returns T's initFuture. Mode 2 fails a repository's completion on
 * error and closes its resource. Mode 3 formats collection elements. Any other mode passes an
 * Entry to androidx.activity.i.
 */
package androidx.camera.lifecycle

import android.content.Context
import app.di2.ContextUtil
import auth.AuthViewModel
import com.valtanix.myrealme.ui.scanner.QrScannerActivity
import community.CommunityRepository
import community.CreatePostViewModel
import community.PreferenceUnavailable
import kotlin.jvm.internal.Lambda
import navhost.EntryOwner
import navigation.Entry

class f_2(
    @JvmField val S: Int,
    @JvmField val T: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (S) {
            0 -> {
                val cameraX = o as AuthViewModel
                val provider = g_2.g
                // Mode 0 writes into the object read from g_2.g and returns that same object, not
                // a copy.
                provider.d = cameraX
                val context: Context = ContextUtil.getApplicationContext(T as QrScannerActivity)
                provider.e = context
                return provider
            }
            1 -> return (T as AuthViewModel).initFuture
            2 -> {
                val e = o as Throwable?
                val repository = T as CommunityRepository
                // A null Throwable leaves the completion untouched. The resource is still closed
                // whenever it has been initialized.
                if (e != null) {
                    repository.completion.complete(CreatePostViewModel(e))
                }
                if (repository.resource.isInitialized()) {
                    (repository.resource.value as PreferenceUnavailable).close()
                }
                return Unit
            }
            // Substitutes a placeholder when the collection contains itself, which keeps the
            // collection's toString from recursing forever. A null element prints as "null".
            3 -> return if (o === T as AbstractCollection<*>) "(this Collection)" else o.toString()
            else -> {
                val entry = o as Entry
                return androidx.activity.i(T as EntryOwner, 1, entry)
            }
        }
    }
}
