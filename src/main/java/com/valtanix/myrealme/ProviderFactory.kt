/*
 * Builds every application-wide dependency from a single provider class whose id picks what get
 * returns. Most branches pull their inputs from other providers on componentImpl, so the objects
 * form a graph. The HTTP client feeds the retrofit builder, that builder creates each ApiService,
 * and each ApiService feeds its repository. The database branch builds the Room database.
 */
package com.valtanix.myrealme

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
import app.polls.state.PollRepository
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

import session.SessionStore
import app.userdata.UserDataRepository
import app.userdata.LegalRepository
import androidx.room.Room
import app.data.repo.NsfwClassifier
import java.util.concurrent.TimeUnit

/**
 * Each id from 0 to 41 stands for one binding, and componentImpl supplies the providers that the
 * chosen branch depends on.
 */
class ProviderFactory(
    val componentImpl: SingletonComponentImpl,
    val id: Int
) : dagger.internal.Provider<Any> {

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
                // Room finds the generated AppDatabase_Impl and builds the database from it.
                Room.databaseBuilder(context, AppDatabase::class.java, "myrealme.db").build()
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
