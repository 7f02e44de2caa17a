/*
 * Builds a new Retrofit AuthApiService on each invoke. It is backed by a fresh OkHttp client with
 * one interceptor and equal connect, read and write timeouts, and uses Gson to convert JSON
 * bodies.
 */
package app.auth

import T5.c_2
import com.google.gson.Gson
import com.valtanix.myrealme.data.api.AuthApiService
import okhttp3.logging.HttpLoggingInterceptor as b_2
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class AuthApiServiceProvider : () -> AuthApiService {
    override fun invoke(): AuthApiService {
        val headerInterceptor = b_2()
        val okHttpClient: OkHttpClient.Builder = OkHttpClient.Builder()
        // The checked timeout values are already in milliseconds
        okHttpClient.connectTimeout(c_2.b(TimeUnit.SECONDS).toLong(), TimeUnit.MILLISECONDS)
        okHttpClient.readTimeout(c_2.b(TimeUnit.SECONDS).toLong(), TimeUnit.MILLISECONDS)
        okHttpClient.writeTimeout(c_2.b(TimeUnit.SECONDS).toLong(), TimeUnit.MILLISECONDS)
        okHttpClient.interceptors().add(headerInterceptor)

        // Timeouts and interceptors must be set before build, since Retrofit uses only the built
        // client.
        val client: OkHttpClient = okHttpClient.build()
        return Retrofit.Builder().run {
            // Retrofit needs a base URL ending in a slash; relative paths in AuthApiService
            // resolve against it.
            baseUrl(baseUrl)
            client(client)
            addConverterFactory(GsonConverterFactory.create(Gson()))
            build()
        }.create(AuthApiService::class.java)
    }

    companion object {
        // The backend's base URL: the system property myrealme.baseUrl when set (a run points it
        // at the local stand-in), else the app's server.
        val baseUrl: String get() = System.getProperty("myrealme.baseUrl") ?: "https://backend.example/api/mobile/"
    }
}
