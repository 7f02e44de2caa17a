/*
 * Wraps a paged store search as a suspend function that calls the repository's storeApi with the
 * captured arguments.
 */
package app.repository

import com.valtanix.myrealme.data.model.response.StoreListResponse as StoresResponse
import retrofit2.Response

class GetStoresContinuation
    (private val repository: StoreRepository,
     private val page: Int,
     private val pageSize: Int,
     private val query: String?,
     private val latitude: Double?,
     private val longitude: Double?) : suspend () -> Response<StoresResponse> {
   // Blank queries and 0.0 coordinates are sent as null, so a zero latitude or longitude never
   // reaches the API.
   override suspend fun invoke(): Response<StoresResponse> = repository.storeApiService.getStores(page, pageSize,
      query?.takeIf { it.isNotBlank() }, latitude?.takeIf { it!=0.0 }, longitude?.takeIf { it!=0.0 })
}
