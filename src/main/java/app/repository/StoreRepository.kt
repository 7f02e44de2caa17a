/*
 * Loads stores from the API and keeps a local copy through StoreDao. fetchStores calls the API
 * through executeApiCall. On success it replaces the whole cached table with the converted records
 * and returns them. On any request or caching failure it returns the cached stores instead, and
 * reports the error only when the cache is empty. getAllStores reads the cache alone.
 */
package app.repository

import app.core.Result
import app.storelist.GeoUtils
import app.store.StoreDao
import com.google.android.gms.internal.mlkit_vision_barcode.K5_2
import com.google.gson.Gson
import com.valtanix.myrealme.data.api.StoreApiService
import com.valtanix.myrealme.data.local.entity.StoreEntity
import com.valtanix.myrealme.data.model.response.ApiError
import app.store.model.StoreItem as Store
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

class StoreRepository(
    val storeApiService: StoreApiService,
    val storeDao: StoreDao,
) {

    suspend fun fetchStores(
        latitude: Double?,
        longitude: Double?,
        searchKey: String,
        pageNumber: Int,
        pageSize: Int,
    ): Result<List<Store>> {
        val response = executeApiCall {
            storeApiService.getStores(
                latitude = latitude,
                longitude = longitude,
                search = searchKey.ifBlank { null },
                skip = pageNumber * pageSize,
                limit = pageSize
            )
        }
        // Falls back to the cached stores when the request or the caching fails
        return when (response) {
            is Result.SuccessResult -> try {
                // mapNotNull drops records for which K5_2::a returns null, so fewer stores may be
                // cached than were received.
                val entities = (response.data.records ?: emptyList())
                    .mapNotNull(K5_2::a)
                // The cache is cleared first, so it keeps only the latest page. If insertAll
                // throws, the catch serves whatever getAll returns at that point.
                storeDao.clearAll()
                storeDao.insertAll(entities)
                // The result is built from the entities just inserted, not read back from the DAO.
                Result.SuccessResult(entities.map(StoreEntity::toDomainModel))
            } catch (ex: Exception) {
                getCachedStores(ex.localizedMessage ?: "Unable to load stores")
            }

            is Result.ErrorResult -> getCachedStores(response.message)
            // executeApiCall never produces Loading, so this branch only keeps the when
            // exhaustive.
            is Result.Loading -> Result.Loading
        }
    }

    /**
     * A non-empty cache hides the error. Offline with 5 cached stores, the caller gets a success
     * holding those 5.
     */
    private suspend fun getCachedStores(errorMessage: String): Result<List<Store>> {
        val cached = storeDao.getAll()
        return if (cached.isNotEmpty()) {
            Result.SuccessResult(cached.map(StoreEntity::toDomainModel))
        } else {
            Result.ErrorResult(errorMessage)
        }
    }

    suspend fun getAllStores(): List<Store> =
        storeDao.getAll().map(StoreEntity::toDomainModel)

    /**
     * The cached stores, with their distance from the given location when there is one; the
     * message says when the cache is empty.
     */
    suspend fun getOfflineStores(forceRefresh: Boolean, userLat: Double?, userLng: Double?, shouldAutoCache: Boolean): StoreListResult {
        val cached = getAllStores().map { NearbyStore(it, if (userLat != null && userLng != null) GeoUtils.calculateDistanceKm(userLat, userLng, it.latitude, it.longitude) else null) }
        return StoreListResult(cached, if (cached.isEmpty()) "No locally cached stores found." else null, isFallback = true)
    }

    /**
     * Fetches the stores nearest to the location through fetchStores, which caches them in the
     * DAO; an error comes back as an empty list with its message.
     */
    suspend fun fetchAndCacheNearestStores(userLatitude: Double, userLongitude: Double, shouldPagination: Boolean, forceRefresh: Boolean): StoreListResult =
        when (val result = fetchStores(userLatitude, userLongitude, "", 0, 50)) {
            is Result.SuccessResult -> StoreListResult(result.data.map { NearbyStore(it, null) })
            is Result.ErrorResult -> StoreListResult(emptyList(), result.message, isFallback = true)
            is Result.Loading -> StoreListResult(null)
        }

    private suspend fun <T> executeApiCall(
        block: suspend () -> Response<T>
    ): Result<T> {
        // Exceptions, non-2xx codes and null bodies all become ErrorResult, so fetchStores can
        // fall back to the cache.
        return try {
            val response = block()
            if (response.isSuccessful) {
                response.body()?.let {
                    Result.SuccessResult(it)
                } ?: Result.ErrorResult("Empty response body")
            } else {
                Result.ErrorResult(parseErrorMessage(response))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.ErrorResult(e.localizedMessage ?: "Network error")
        }
    }

    private fun parseErrorMessage(response: Response<*>): String {
        val errorBody = response.errorBody()
        if (errorBody != null) {
            // When the body does not parse as ApiError, runCatching yields null and the HTTP
            // reason phrase is used.
            val raw = errorBody.string()
            val gson = Gson()
            val apiMessage = runCatching {
                gson.fromJson(raw, ApiError::class.java)
                    .displayMessage
            }.getOrNull()
            if (apiMessage != null) return apiMessage
        }
        val fallback = response.raw().message
        return if (fallback.isBlank()) "Something went wrong" else fallback
    }
}
