/*
 * Builds every application-wide dependency from a single provider class whose id picks what get
 * returns. Most branches pull their inputs from other providers on componentImpl, so the objects
 * form a graph. The HTTP client feeds the retrofit builder, that builder creates each ApiService,
 * and each ApiService feeds its repository. The database branch repeats the steps a Room builder
 * takes: it finds the generated implementation by reflection, wires its open helper and executors,
 * and checks that the supplied auto migration specs and type converters match what the database
 * requires.
 */
package com.valtanix.myrealme

import android.app.ActivityManager
import dagger.internal.Preconditions as ProvidesChecks
import com.google.gson.Gson
import com.valtanix.myrealme.data.api.AuthApiService
import com.valtanix.myrealme.data.api.CommunityApiService
import com.valtanix.myrealme.data.api.DeviceApiService
import com.valtanix.myrealme.data.api.EventApiService
import com.valtanix.myrealme.data.api.HomeApiService
import com.valtanix.myrealme.data.api.LuckyDrawApiService
import com.valtanix.myrealme.data.api.NotificationApiService
import com.valtanix.myrealme.data.api.PollApiService
import com.valtanix.myrealme.data.api.ProductApiService
import com.valtanix.myrealme.data.api.RewardsApiService
import com.valtanix.myrealme.data.api.StoreApiService
import com.valtanix.myrealme.data.local.AppDatabase
import app.community.CommunityRepository
import device.DeviceId
import device.DeviceName
import executors.TaskExecutors
import okhttp3.OkHttpClient
import app.core.LocationFetcher
import okhttp3.logging.HttpLoggingInterceptor
import networkerror.NetworkErrorNotifier
import app.auth.AuthHeaderInterceptor
import app.auth.NetworkErrorInterceptor
import app.auth.TokenAuthenticator
import network.TokenStore
import app.messaging.EventFlowHolder
import notifications.NotificationHelper
import persistence.AutoClosingOpenHelper
import persistence.CopyOpenHelper
import app.data.RoomDatabaseConfig
import persistence.TransactionQueue
import app.polls.state.PollRepository
import pool.PoolEntry
import app.dashboard.ui.ProductRepository
import app.dashboard.ui.ProductDetailRepository
import app.repository.AuthRepository
import app.repository.DeviceRepository
import app.repository.EventRepository
import app.repository.HomeRepository
import app.repository.LuckyDrawRepository
import app.repository.NotificationRepository
import app.repository.ProfileImageManager
import app.repository.ProfileRepositoryImpl
import app.repository.RewardsRepository
import app.repository.StoreRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.auth.AuthApiServiceProvider
import room.DailyCheckInRunnable
import app.scope.ProviderContract
import session.SessionStore
import app.userdata.UserDataRepository
import app.userdata.LegalRepository
import app.data.repo.NsfwClassifier
import java.util.BitSet
import java.util.concurrent.TimeUnit

/**
 * Each id from 0 to 41 stands for one binding, and componentImpl supplies the providers that the
 * chosen branch depends on.
 */
class ProviderFactory(
    val componentImpl: SingletonComponentImpl,
    val id: Int
) : ProviderContract {

    /**
     * Every call runs its branch again, so each branch builds a new object itself and leaves any
     * reuse to the providers it draws from.
     */
    override fun get(): Any = with(componentImpl) {
        when (id) {
            0 -> {
                val context = applicationModule.context
                // Each branch that needs a context checks it with ProvidesChecks before passing it
                // to a constructor.
                ProvidesChecks.checkNotNull(context)
                NotificationHelper(context)
            }
            1 -> NetworkErrorNotifier()
            2 -> {
                val context = applicationModule.context
                ProvidesChecks.checkNotNull(context)
                LegalRepository(context)
            }
            3 -> EventFlowHolder()
            4 -> {
                val context = applicationModule.context
                ProvidesChecks.checkNotNull(context)
                UserDataRepository(context)
            }
            5 -> AuthRepository(
                cacheProvider.get(),
                userStoreProvider.get(),
                notificationRepositoryProvider.get(),
                sessionManagerProvider.get(),
                profileImageRepositoryProvider.get(),
                databaseProvider.get(),
                authInterceptorProvider.get()
            )
            // Every ApiService branch creates its interface from the same builder that
            // retrofitProvider returns.
            6 -> retrofitProvider.get().create(AuthApiService::class.java)
            7 -> tokenStoreProvider.get().b()
            8 -> {
                val client = okHttpProvider.get()
                // The base URL is set before the client; a Gson converter is then added, and the
                // built instance is returned.
                Retrofit.Builder()
                    .baseUrl(AuthApiServiceProvider.baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .build()
            }
            9 -> {
                val context = applicationModule.context
                ProvidesChecks.checkNotNull(context)
                val networkError = NetworkErrorInterceptor(context, networkErrorNotifierProvider.get())
                val auth = AuthHeaderInterceptor(userStoreProvider.get(), authInterceptorProvider.get())
                val tokenAuth = TokenAuthenticator(userStoreProvider.get(), schedulerProvider.get())
                val loggingInterceptor = loggingInterceptorProvider.get()
                val builder = OkHttpClient.Builder()
                val unit = TimeUnit.SECONDS
                // All three timeouts take the same value, in TimeUnit.SECONDS.
                builder.connectTimeout(30, unit)
                builder.readTimeout(30, unit)
                builder.writeTimeout(30, unit)
                val interceptors = builder.interceptors()
                // The interceptors are added in this order: network error handling, then the auth
                // header, then logging. The token authenticator is set apart from the list, as the
                // authenticator.
                interceptors.add(networkError)
                interceptors.add(auth)
                interceptors.add(loggingInterceptor)
                builder.authenticator(tokenAuth)
                builder.build()
            }
            10 -> {
                val context = applicationModule.context
                ProvidesChecks.checkNotNull(context)
                DeviceId(context)
            }
            11 -> TokenStore()
            12 -> HttpLoggingInterceptor()
            13 -> NotificationRepository(pushProvider.get(), userStoreProvider.get())
            14 -> retrofitProvider.get().create(NotificationApiService::class.java)
            15 -> SessionStore()
            16 -> {
                val context = applicationModule.context
                ProvidesChecks.checkNotNull(context)
                ProfileImageManager(context, userStoreProvider.get(), cacheManagerProvider.get())
            }
            17 -> ProfileRepositoryImpl(cacheProvider.get())
            18 -> {
                val database = dataSourceProvider.get()
                // The DAO comes from the database that dataSourceProvider gives, and a null DAO is
                // rejected.
                val dao = database.appDao()
                ProvidesChecks.checkNotNull(dao)
                dao
            }
            19 -> {
                val context = applicationModule.context
                ProvidesChecks.checkNotNull(context)
                // A blank name is rejected with the same message that Room's builder uses.
                if ("myrealme.db".isBlank()) {
                    throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
                }
                // The callbacks, type converters and auto migration specs all start empty. So any
                // spec or converter the database requires makes the matching check below throw.
                val callbacks = ArrayList<Any>()
                val typeConverters = ArrayList<Any>()
                val autoMigrationSpecs = ArrayList<Any>()
                val migrationContainer = PoolEntry(1)
                val migrationNotRequiredFrom = LinkedHashSet<Int>()
                val openHelperFactory = DailyCheckInRunnable()
                // "activity" is the Context.ACTIVITY_SERVICE name. When the service is not an
                // ActivityManager, am is null and the journal mode falls back to 2.
                val systemService = context.getSystemService("activity")
                val am = if (systemService is ActivityManager) systemService else null
                // 3 enables write-ahead logging, 2 keeps truncate mode on low-RAM devices
                val journalMode = if (am != null && !am.isLowRamDevice) 3 else 2
                val config = RoomDatabaseConfig(
                    context,
                    openHelperFactory,
                    migrationContainer,
                    callbacks,
                    journalMode,
                    migrationNotRequiredFrom,
                    typeConverters,
                    autoMigrationSpecs
                )
                // This works out the name of the generated class. For the imported
                // com.valtanix.myrealme.data.local.AppDatabase, the package plus its dot is
                // stripped to leave "AppDatabase". Any nested-class dots become underscores,
                // "_Impl" is added, and the class loaded is
                // com.valtanix.myrealme.data.local.AppDatabase_Impl.
                val fullPackage = AppDatabase::class.java.`package`!!.name
                var canonicalName = AppDatabase::class.java.canonicalName!!
                if (fullPackage.length != 0) {
                    canonicalName = canonicalName.substring(fullPackage.length + 1)
                }
                val generatedClassName = canonicalName.replace('.', '_') + "_Impl"
                val instance = try {
                    // The class is loaded and initialized through AppDatabase's own class loader,
                    // then built with its no-argument constructor.
                    val klass = Class.forName(
                        if (fullPackage.length == 0) generatedClassName else "$fullPackage.$generatedClassName",
                        true,
                        AppDatabase::class.java.classLoader
                    )
                    klass.getDeclaredConstructor().newInstance()
                } catch (e: ClassNotFoundException) {
                    throw RuntimeException("Cannot find implementation for " + AppDatabase::class.java.canonicalName + ". " + generatedClassName + " does not exist")
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Cannot access the constructor " + AppDatabase::class.java.canonicalName)
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to create an instance of " + AppDatabase::class.java.canonicalName)
                }
                val castedDb = instance as AppDatabase
                // The open helper is built from config first, because the later steps call
                // openHelper() on this instance.
                castedDb.internalOpenHelper = castedDb.createOpenHelper(config)
                val requiredAutoMigrationSpecs = castedDb.requiredAutoMigrationSpecs()
                val usedSpecIndices = BitSet()
                // For each required spec, the supplied list is searched from its end, so when two
                // entries match, the later one wins. Its index is marked as used, and a spec with
                // no match throws.
                for (spec in requiredAutoMigrationSpecs) {
                    var foundIdx = -1
                    for (i in config.autoMigrationSpecs.indices.reversed()) {
                        if (spec.isAssignableFrom(config.autoMigrationSpecs[i].javaClass)) {
                            usedSpecIndices.set(i)
                            foundIdx = i
                            break
                        }
                    }
                    if (foundIdx < 0) {
                        throw IllegalArgumentException("A required auto migration spec (" + spec.canonicalName + ") is missing in the database configuration.")
                    }
                    castedDb.autoMigrationSpecs[spec] = config.autoMigrationSpecs[foundIdx]
                }
                // Every supplied spec must have been claimed by a required one. Any spec left over
                // is rejected.
                for (i in config.autoMigrationSpecs.indices.reversed()) {
                    if (!usedSpecIndices.get(i)) {
                        throw IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
                    }
                }
                // Any auto migration returned here is rejected
                val autoMigrations = castedDb.autoMigrations(castedDb.autoMigrationSpecs).iterator()
                if (autoMigrations.hasNext()) {
                    autoMigrations.next()
                    throw ClassCastException()
                }
                val copyOpenHelper = AppDatabase.unwrapOpenHelper(CopyOpenHelper::class.java, castedDb.openHelper())
                val autoClosingOpenHelper = AppDatabase.unwrapOpenHelper(AutoClosingOpenHelper::class.java, castedDb.openHelper())
                // Write-ahead logging is enabled only when the journal mode chosen above is 3.
                val writeAheadLogging = config.journalMode == 3
                castedDb.openHelper().setWriteAheadLoggingEnabled(writeAheadLogging)
                castedDb.callbacks = config.callbacks
                // Queries run on TaskExecutors.io, and each database gets its own new
                // TransactionQueue.
                castedDb.queryExecutor = TaskExecutors.io
                castedDb.transactionQueue = TransactionQueue()
                val requiredTypeConverters = castedDb.requiredTypeConverters()
                val usedTypeConverterIndices = BitSet()
                // Type converters are matched the same way: the search runs from the end and the
                // last match wins. The difference is that an error names the class that needed the
                // converter, and matches are keyed by the converter type t.
                for ((converter, converterList) in requiredTypeConverters) {
                    for (t in converterList) {
                        var foundIdx = -1
                        for (i in config.typeConverters.indices.reversed()) {
                            if (t.isAssignableFrom(config.typeConverters[i].javaClass)) {
                                usedTypeConverterIndices.set(i)
                                foundIdx = i
                                break
                            }
                        }
                        if (foundIdx < 0) {
                            throw IllegalArgumentException("A required type converter (" + t + ") for " + converter.canonicalName + " is missing in the database configuration.")
                        }
                        castedDb.typeConverters[t] = config.typeConverters[foundIdx]
                    }
                }
                // Any supplied converter that no requirement claimed throws, just as with the auto
                // migration specs.
                for (i in config.typeConverters.indices.reversed()) {
                    if (!usedTypeConverterIndices.get(i)) {
                        throw IllegalArgumentException("Unexpected type converter " + config.typeConverters[i] + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.")
                    }
                }
                // This returns the fully configured database, which databaseProvider and
                // dataSourceProvider give to the branches that depend on it.
                castedDb
            }
            20 -> {
                val context = applicationModule.context
                ProvidesChecks.checkNotNull(context)
                CommunityRepository(context, apiServiceProvider.get(), userStoreProvider.get())
            }
            21 -> retrofitProvider.get().create(CommunityApiService::class.java)
            22 -> {
                val context = applicationModule.context
                ProvidesChecks.checkNotNull(context)
                NsfwClassifier(context)
            }
            // Each repository receives ready-made dependencies through componentImpl's providers
            // instead of building them itself.
            23 -> EventRepository(eventTypesProvider.get())
            24 -> retrofitProvider.get().create(EventApiService::class.java)
            25 -> RewardsRepository(rewardsProvider.get(), userStoreProvider.get())
            26 -> retrofitProvider.get().create(RewardsApiService::class.java)
            27 -> HomeRepository(dashboardRepositoryProvider.get())
            28 -> retrofitProvider.get().create(HomeApiService::class.java)
            29 -> DeviceRepository(deviceApiServiceProvider.get(), userStoreProvider.get(), uploadServiceProvider.get())
            30 -> retrofitProvider.get().create(DeviceApiService::class.java)
            31 -> {
                val context = applicationModule.context
                ProvidesChecks.checkNotNull(context)
                DeviceName(context)
            }
            32 -> LuckyDrawRepository(fileStorageProvider.get(), authInterceptorProvider.get())
            33 -> retrofitProvider.get().create(LuckyDrawApiService::class.java)
            34 -> PollRepository(pollServiceProvider.get())
            35 -> retrofitProvider.get().create(PollApiService::class.java)
            36 -> ProductDetailRepository(biometricProvider.get())
            37 -> retrofitProvider.get().create(ProductApiService::class.java)
            38 -> ProductRepository(biometricProvider.get())
            // StoreRepository combines the location source with the shared database.
            39 -> StoreRepository(locationProvider.get(), databaseProvider.get())
            40 -> retrofitProvider.get().create(StoreApiService::class.java)
            41 -> {
                val context = applicationModule.context
                ProvidesChecks.checkNotNull(context)
                LocationFetcher(context)
            }
            else -> throw AssertionError(id)
        }
    }
}
