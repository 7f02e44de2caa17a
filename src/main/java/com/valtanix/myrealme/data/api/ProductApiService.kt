/*
 * Declares the Retrofit endpoints for products: the category list, a paged product list per
 * category, product detail, and paged reviews with posting. Categories come back as a bare JSON
 * array rather than a wrapper object. Paging uses skip/limit offsets, so skip 0 with limit 10 asks
 * for the first ten items. Product ids go into the path, where Retrofit URL-encodes them.
 */
package com.valtanix.myrealme.data.api

import com.valtanix.myrealme.data.model.request.ProductReviewRequest
import com.valtanix.myrealme.data.model.response.CategoryResponse
import com.valtanix.myrealme.data.model.response.ProductDetailDto
import com.valtanix.myrealme.data.model.response.ProductListResponse
import com.valtanix.myrealme.data.model.response.ProductReviewDto
import com.valtanix.myrealme.data.model.response.ProductReviewListResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductApiService {

    @GET("app/categories")
    suspend fun getCategories(): Response<List<CategoryResponse>>

    /**
     * categoryId is non-null, so category_id is always sent; this method cannot list products
     * without a category value.
     */
    @GET("app/products")
    suspend fun getProducts(
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("category_id") categoryId: String,
    ): Response<ProductListResponse>

    @GET("app/products/{productId}")
    suspend fun getProductDetail(
        @Path("productId") productId: String,
    ): Response<ProductDetailDto>

    @GET("app/products/{productId}/reviews")
    suspend fun getProductReviews(
        @Path("productId") productId: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
    ): Response<ProductReviewListResponse>

    /**
     * Posts the review body for the product in the path and parses the reply as a single
     * ProductReviewDto.
     */
    @POST("app/products/{productId}/reviews")
    suspend fun postProductReview(
        @Path("productId") productId: String,
        @Body request: ProductReviewRequest,
    ): Response<ProductReviewDto>
}
