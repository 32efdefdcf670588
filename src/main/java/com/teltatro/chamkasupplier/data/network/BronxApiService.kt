/*
 * Declares the Retrofit endpoints under the api/supplier and api/farmer paths. Retrofit builds the
 * implementation from the annotations, so each method only describes a request. Most methods put
 * the caller's token into the Authorization header and send form-encoded fields, either one by one
 * or from a map, and one method uploads multipart parts. The return type sets how a call runs:
 * Observable and Single results are consumed through RxJava, while a Call must be run with execute
 * or enqueue. Several endpoints are declared twice, once in each style, with the same path and
 * fields.
 */
package com.teltatro.chamkasupplier.data.network

import com.teltatro.chamkasupplier.data.network.request.FarmerLoginRequest
import com.teltatro.chamkasupplier.data.network.request.UserLoginRequest
import com.teltatro.chamkasupplier.data.network.response.BannerResponse
import com.teltatro.chamkasupplier.data.network.response.CommodityResponse
import com.teltatro.chamkasupplier.data.network.response.HealthCategoryResponse
import com.teltatro.chamkasupplier.data.network.response.HealthResponse
import com.teltatro.chamkasupplier.data.network.response.NewsResponse
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Url

interface BronxApiService {
    /**
     * Serialises the FarmerLoginRequest as the request body using the converter registered on the
     * Retrofit instance, and returns the reply as an untyped Gson JsonObject.
     */
    @POST("api/farmer/login")
    fun login(@Body dataRequest: FarmerLoginRequest): Observable<JsonObject>

    @GET
    fun downloadFile(@Url url: String): Single<ResponseBody>

    @POST("api/supplier/login")
    fun supplierLogin(@Body dataRequest: UserLoginRequest): Observable<JsonObject>

    /**
     * Each map entry becomes one URL-encoded form field. The token string is sent exactly as
     * given, so any scheme prefix must already be part of it.
     */
    @FormUrlEncoded
    @POST("api/supplier/update-password")
    fun updatePassword(@Header("Authorization") token: String,
                       @FieldMap params: Map<String, String>): Observable<JsonObject>

    @FormUrlEncoded
    @POST("api/supplier/update")
    fun updateSupplier(@Header("Authorization") token: String,
                       @FieldMap params: Map<String, String>): Observable<JsonObject>

    /**
     * Uses the same path and fields as updateSupplier but returns a Call, for callers that run it
     * with execute or enqueue instead of subscribing.
     */
    @FormUrlEncoded
    @POST("api/supplier/update")
    fun updateSupplier1(@Header("Authorization") token: String,
                        @FieldMap params: Map<String, String>): Call<JsonObject>

    @FormUrlEncoded
    @POST("api/supplier/news")
    fun downloadNewsFeed(@Header("Authorization") token: String,
                         @FieldMap params: Map<String, String>): Observable<NewsResponse>

    @FormUrlEncoded
    @POST("api/supplier/health-post")
    fun downloadHealth(@Header("Authorization") token: String,
                       @FieldMap params: Map<String, String>): Observable<HealthResponse>

    @FormUrlEncoded
    @POST("api/supplier/banner")
    fun downloadBanner(@Header("Authorization") token: String,
                               @FieldMap params: Map<String, String>): Observable<BannerResponse>

    @FormUrlEncoded
    @POST("api/supplier/health-post-category")
    fun downloadHealthCategory(@Header("Authorization") token: String,
                               @FieldMap params: Map<String, String>): Observable<HealthCategoryResponse>

    /**
     * Int fields are sent as decimal text. supplierId defaults to null, and Retrofit leaves a null
     * field out of the form, so newsLike(token, 12) sends only news_id=12.
     */
    @FormUrlEncoded
    @POST("api/supplier/news/like")
    fun newsLike(@Header("Authorization") token: String,
                 @Field("news_id") newsId: Int,
                 @Field("supplier_id") supplierId: Int? = null): Observable<JsonObject>

    @FormUrlEncoded
    @POST("api/supplier/news/like")
    fun newsLike1(@Header("Authorization") token: String,
                 @Field("news_id") newsId: Int,
                 @Field("supplier_id") supplierId: Int? = null): Call<JsonObject>

    /**
     * Mirrors newsLike on the unlike path, and the same null rule drops supplier_id when it is
     * omitted.
     */
    @FormUrlEncoded
    @POST("api/supplier/news/unlike")
    fun newsUnlike(@Header("Authorization") token: String,
                 @Field("news_id") newsId: Int,
                 @Field("supplier_id") supplierId: Int? = null): Observable<JsonObject>

    @FormUrlEncoded
    @POST("api/supplier/news/unlike")
    fun newsUnlike1(@Header("Authorization") token: String,
                 @Field("news_id") newsId: Int,
                 @Field("supplier_id") supplierId: Int? = null): Call<JsonObject>

    /**
     * Health posts are keyed by a post_id field, whereas the news calls use news_id; both variants
     * follow the same null rule for supplier_id.
     */
    @FormUrlEncoded
    @POST("api/supplier/health-post/like")
    fun healthLike(@Header("Authorization") token: String,
                   @Field("post_id") postId: Int,
                   @Field("supplier_id") supplierId: Int? = null): Observable<JsonObject>

    @FormUrlEncoded
    @POST("api/supplier/health-post/like")
    fun healthLike1(@Header("Authorization") token: String,
                   @Field("post_id") postId: Int,
                   @Field("supplier_id") supplierId: Int? = null): Call<JsonObject>

    @FormUrlEncoded
    @POST("api/supplier/health-post/unlike")
    fun healthUnlike(@Header("Authorization") token: String,
                   @Field("post_id") postId: Int,
                   @Field("supplier_id") supplierId: Int? = null): Observable<JsonObject>

    @FormUrlEncoded
    @POST("api/supplier/health-post/unlike")
    fun healthUnlike1(@Header("Authorization") token: String,
                   @Field("post_id") postId: Int,
                   @Field("supplier_id") supplierId: Int? = null): Call<JsonObject>

    /**
     * Purchase updates and history have only Call variants. The map carries every field, and the
     * reply stays a raw JsonObject for the caller to parse.
     */
    @FormUrlEncoded
    @POST("api/supplier/purchase/update")
    fun updateFarmerOrder(@Header("Authorization") token: String,
                          @FieldMap params: Map<String, String>): Call<JsonObject>

    @FormUrlEncoded
    @POST("api/supplier/purchase/history")
    fun downloadFarmerOrder(@Header("Authorization") token: String,
                            @FieldMap params: Map<String, String>): Call<JsonObject>

    /**
     * Sends the news id as a single form field named id.
     */
    @FormUrlEncoded
    @POST("api/supplier/news-detail")
    fun getNewsDetail(@Header("Authorization") token: String,
                      @Field("id") newsId: Int): Call<JsonObject>

    @FormUrlEncoded
    @POST("api/supplier/health-post-detail")
    fun getHealthDetail(@Header("Authorization") token: String,
                        @Field("id") healthId: Int): Call<JsonObject>

    @FormUrlEncoded
    @POST("api/supplier/verify-password")
    fun verifyPassword(@Header("Authorization") token: String,
                       @FieldMap params: Map<String, String>): Call<JsonObject>

    @FormUrlEncoded
    @POST("api/supplier/forget-password")
    fun forgotPassword(@Header("Authorization") token: String,
                       @Field("phone") phone: String): Observable<JsonObject>

    /**
     * Sends the supplier id and the player id as two separate form fields.
     */
    @FormUrlEncoded
    @POST("api/supplier/remove-player-id")
    fun removePlayerId(@Header("Authorization") token: String,
                       @Field("id") supplierId: Int,
                       @Field("player_id") playerId: String): Call<JsonObject>

    /**
     * Takes no body parameters and is not form-encoded, so the POST goes out with an empty body
     * and only the Authorization header carries data.
     */
    @POST("api/supplier/count-pending-transaction")
    fun getTotalFarmerOrder(@Header("Authorization") token: String): Call<JsonObject>

    @FormUrlEncoded
    @POST("api/supplier/delete-product")
    fun deleteSale(@Header("Authorization")token: String,
                   @Field("id")id: Int): Call<JsonObject>

    @Multipart
    @POST("api/supplier/create-product")
    fun createProduct(@Header("Authorization") token: String,
                      @PartMap hashMap: Map<String, @JvmSuppressWildcards RequestBody>,
                      @Part photo: MultipartBody.Part? = null,
                      @Part lstPhoto: List<MultipartBody.Part>? = null): Call<JsonObject>

    @FormUrlEncoded
    @POST("api/supplier/product-list")
    fun downloadProduct(@Header("Authorization") token: String,
                         @FieldMap params: Map<String, String>): Call<JsonObject>

    @FormUrlEncoded
    @POST("api/supplier/product-category")
    fun downloadCategory(@Header("Authorization") publicToken: String,
                        @FieldMap params: Map<String, String>): Call<JsonObject>

    @FormUrlEncoded
    @POST("api/supplier/commodity")
    fun downloadCommodity(@Header("Authorization") publicToken: String,
                        @FieldMap params: Map<String, String>): Observable<CommodityResponse>

    /**
     * Uses the same path as downloadCommodity but sends no form fields and returns an untyped
     * JsonObject instead of a CommodityResponse.
     */
    @POST("api/supplier/commodity")
    fun commodity(@Header("Authorization") publicToken: String): Observable<JsonObject>

    /**
     * Declared with the same path, header and field map as verifyOTP.
     */
    @FormUrlEncoded
    @POST("api/supplier/verify-otp-code")
    fun verifyFarmerOTP(@Header("Authorization") publicToken: String,
                        @FieldMap params: Map<String, String>): Observable<JsonObject>

    @FormUrlEncoded
    @POST("api/supplier/verify-otp-code")
    fun verifyOTP(@Header("Authorization") publicToken: String,
                        @FieldMap params: Map<String, String>): Observable<JsonObject>

    /**
     * The Kotlin parameter new_phone is sent under the form name phone.
     */
    @FormUrlEncoded
    @POST("api/supplier/check-supplier-by-phone")
    fun checkSupplierByPhone(@Header("Authorization") publicToken: String,
                             @Field("phone") new_phone: String): Observable<JsonObject>

    /**
     * Sends both phone and new_phone, and since both are non-null Strings, each field is always
     * present in the form.
     */
    @FormUrlEncoded
    @POST("api/supplier/request-otp-code")
    fun requestNewOTP(@Header("Authorization") publicToken: String,
                             @Field("phone")phone: String,
                             @Field("new_phone") new_phone: String): Observable<JsonObject>

    /**
     * Both id and type are sent as decimal text, and the Call return leaves execution to the
     * caller.
     */
    @FormUrlEncoded
    @POST("api/supplier/tracking-view")
    fun trackingView(@Header("Authorization") publicToken: String,
                     @Field("id")id: Int,
                     @Field("type") type: Int): Call<JsonObject>
}
