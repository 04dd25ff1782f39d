/*
 * Declares the Retrofit contract that turns each suspend call into an HTTP request against a set
 * of numbered endpoints. The path picks the endpoint, and a fixed action query written into the
 * path picks the operation within it. Account-bound calls take the session token as an
 * Authorization header, and many also repeat it as a token query, so callers pass the string
 * twice. Device-bound calls add an X-Device-Id header. Most methods return the body parsed
 * straight into a model, so a non-2xx reply surfaces as an exception from the suspend call rather
 * than as a value. Nullable query and header parameters are left out of the request when null.
 */
package flix.gratis.data.api

import flix.gratis.data.models.AdTokenRequestResponse
import flix.gratis.data.models.AdValidateRequest
import flix.gratis.data.models.AdValidateResponse
import flix.gratis.data.models.AdWatchStartRequest
import flix.gratis.data.models.ApiResponse
import flix.gratis.data.models.AppConfig
import flix.gratis.data.models.AuthResponse
import flix.gratis.data.models.AvatarUploadResponse
import flix.gratis.data.models.AvatarsResponse
import flix.gratis.data.models.Category
import flix.gratis.data.models.ChangePasswordRequest
import flix.gratis.data.models.Channel
import flix.gratis.data.models.ChannelsResponse
import flix.gratis.data.models.CheckReportData
import flix.gratis.data.models.CheckStatusResponse
import flix.gratis.data.models.CouponHistoryResponse
import flix.gratis.data.models.CouponRedeemRequest
import flix.gratis.data.models.CouponRedeemResponse
import flix.gratis.data.models.CreateOfflineReportRequest
import flix.gratis.data.models.CreatePixChargeRequest
import flix.gratis.data.models.CreateReportResponse
import flix.gratis.data.models.CreateTicketResponse
import flix.gratis.data.models.DevicesResponse
import flix.gratis.data.models.EpgItem
import flix.gratis.data.models.EpgResponse
import flix.gratis.data.models.FeaturedContentResponse
import flix.gratis.data.models.ForgotPasswordRequest
import flix.gratis.data.models.LoginRequest
import flix.gratis.data.models.Movie
import flix.gratis.data.models.MovieInfo
import flix.gratis.data.models.MyReportsData
import flix.gratis.data.models.PasswordResetBody
import flix.gratis.data.models.PasswordResetRequestBody
import flix.gratis.data.models.PasswordResetRequestResponse
import flix.gratis.data.models.PasswordResetVerifyBody
import flix.gratis.data.models.PasswordResetVerifyResponse
import flix.gratis.data.models.PaymentPlansData
import flix.gratis.data.models.PaymentStatusData
import flix.gratis.data.models.PixChargeData
import flix.gratis.data.models.PlansResponse
import flix.gratis.data.models.ProfileActionRequest
import flix.gratis.data.models.ProfileActionResponse
import flix.gratis.data.models.ProfilesResponse
import flix.gratis.data.models.RateTicketRequest
import flix.gratis.data.models.RegisterFcmTokenRequest
import flix.gratis.data.models.RegisterRequest
import flix.gratis.data.models.RegisterViewRequest
import flix.gratis.data.models.RemoveDeviceRequest
import flix.gratis.data.models.ReplyTicketResponse
import flix.gratis.data.models.ReportType
import flix.gratis.data.models.ResetPasswordRequest
import flix.gratis.data.models.SearchHistoryItem
import flix.gratis.data.models.Series
import flix.gratis.data.models.SeriesInfo
import flix.gratis.data.models.StreamUrl
import flix.gratis.data.models.StreamVerifyResponse
import flix.gratis.data.models.SubscriptionStatusResponse
import flix.gratis.data.models.SubscriptionsData
import flix.gratis.data.models.SupportCategoriesData
import flix.gratis.data.models.TicketDetailsData
import flix.gratis.data.models.TicketsListData
import flix.gratis.data.models.Top10Response
import flix.gratis.data.models.TvDevicesData
import flix.gratis.data.models.TvGenerateCodeResponse
import flix.gratis.data.models.TvMobileAuthorizeRequest
import flix.gratis.data.models.TvPairRequest
import flix.gratis.data.models.TvPairResponse
import flix.gratis.data.models.TvSessionResponse
import flix.gratis.data.models.TvSessionStatusResponse
import flix.gratis.data.models.TvUnpairRequest
import flix.gratis.data.models.TvVerifyResponse
import flix.gratis.data.models.UnreadCountData
import flix.gratis.data.models.UpdateProfileRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Retrofit builds the implementation from these annotations, so method and parameter names never
 * reach the wire, but every path, query name and header name is sent literally. Renaming a Kotlin
 * parameter is harmless; changing an annotation value changes the request. Kotlin default
 * arguments are filled in at the call site before the proxy sees the call.
 */
interface ApiService {
    
    // ========== EP_0: CONFIG ==========
    @GET("ep_0")
    suspend fun getConfig(): ApiResponse<AppConfig>
    
    // ========== EP_1: AUTENTICAÇÃO ==========
    @POST("ep_1?action=login")
    suspend fun login(
        @Body request: LoginRequest
    ): AuthResponse
    
    /**
     * Like login above it, this sends no Authorization header. The RegisterRequest body alone
     * carries the new account's data, and the reply is parsed into the same AuthResponse shape
     * login uses.
     */
    @POST("ep_1?action=register")
    suspend fun register(
        @Body request: RegisterRequest
    ): AuthResponse
    
    /**
     * The token goes out twice, once in the Authorization header and once as the token query. Both
     * strings are sent verbatim, so anything the header value must contain has to be in token
     * already.
     */
    @POST("ep_1?action=logout")
    suspend fun logout(
        @Header("Authorization") token: String,
        @Query("token") tokenParam: String
    ): AuthResponse
    
    /**
     * Retrofit appends the token query after the action already in the path. For example,
     * tokenParam "abc" yields ep_1?action=change-password&token=abc, with the
     * ChangePasswordRequest as the JSON body.
     */
    @POST("ep_1?action=change-password")
    suspend fun changePassword(
        @Header("Authorization") token: String,
        @Query("token") tokenParam: String,
        @Body request: ChangePasswordRequest
    ): AuthResponse
    
    /**
     * Unauthenticated, like register. A separate request, verify and reset sequence exists under
     * ep_18 below; the two are independent methods here.
     */
    @POST("ep_1?action=forgot-password")
    suspend fun forgotPassword(
        @Body request: ForgotPasswordRequest
    ): AuthResponse
    
    /**
     * Carries no token, so whatever authorizes the reset must be inside the ResetPasswordRequest
     * body.
     */
    @POST("ep_1?action=reset-password")
    suspend fun resetPassword(
        @Body request: ResetPasswordRequest
    ): AuthResponse
    
    /**
     * A GET with both token copies and no body. The profile comes back wrapped in the same
     * AuthResponse type that login returns.
     */
    @GET("ep_1?action=profile")
    suspend fun getProfile(
        @Header("Authorization") token: String,
        @Query("token") tokenParam: String
    ): AuthResponse
    
    /**
     * Shares its name with the ep_14 updateProfile further down. Kotlin resolves to this one only
     * for the three-argument form with an UpdateProfileRequest, while a call with a
     * ProfileActionRequest goes to ep_14.
     */
    @POST("ep_1?action=update-profile")
    suspend fun updateProfile(
        @Header("Authorization") token: String,
        @Query("token") tokenParam: String,
        @Body request: UpdateProfileRequest
    ): AuthResponse
    
    /**
     * A POST with no body, so the two token copies are the only thing identifying the account to
     * delete.
     */
    @POST("ep_1?action=delete-account")
    suspend fun deleteAccount(
        @Header("Authorization") token: String,
        @Query("token") tokenParam: String
    ): AuthResponse
    
    /**
     * Lists devices through ep_1 using both token copies, as a DevicesResponse. It is a different
     * endpoint and reply type from getTvDevices under ep_17, which sends only the header.
     */
    @GET("ep_1?action=devices")
    suspend fun getDevices(
        @Header("Authorization") token: String,
        @Query("token") tokenParam: String
    ): DevicesResponse
    
    /**
     * Replies with ApiResponse<Any>, so no model is bound to the data part and callers get no
     * typed fields from it.
     */
    @POST("ep_1?action=remove-device")
    suspend fun removeDevice(
        @Header("Authorization") token: String,
        @Query("token") tokenParam: String,
        @Body request: RemoveDeviceRequest
    ): ApiResponse<Any>
    
    /**
     * Multipart upload that sends only the Authorization header, not the token query the other
     * ep_1 calls add. The part's form name and file name come from the MultipartBody.Part the
     * caller builds.
     */
    @Multipart
    @POST("ep_1?action=upload-avatar")
    suspend fun uploadAvatar(
        @Header("Authorization") token: String,
        @Part avatar: MultipartBody.Part
    ): ApiResponse<AvatarUploadResponse>
    
    /**
     * Sends no token or device header. It returns Response<Unit>, so a non-2xx status comes back
     * as a value the caller can inspect instead of being thrown.
     */
    @POST("ep_1?action=offline")
    suspend fun markOffline(): Response<Unit>
    
    // ========== EP_6: TV AO VIVO ==========
    @GET("ep_6?action=categories")
    suspend fun getLiveCategories(
        @Query("token") token: String? = null
    ): ApiResponse<List<Category>>
    
    /**
     * Token defaults to null, in which case no token query is added. The same channels action also
     * serves getLiveChannelsByCategory, but the body is parsed here as ChannelsResponse.
     */
    @GET("ep_6?action=channels")
    suspend fun getLiveChannels(
        @Query("token") token: String? = null
    ): ChannelsResponse
    
    /**
     * Same path as getLiveChannels plus a category filter, with the body read as
     * ApiResponse<List<Channel>>. For example, categoryId 5 gives
     * ep_6?action=channels&category_id=5, with token appended only when non-null.
     */
    @GET("ep_6?action=channels")
    suspend fun getLiveChannelsByCategory(
        @Query("category_id") categoryId: Int,
        @Query("token") token: String? = null
    ): ApiResponse<List<Channel>>
    
    /**
     * With all defaults, a call for stream 42 requests ep_6?action=stream&id=42&ext=ts. The
     * ad_stream_token and token queries are appended only when the caller passes non-null values.
     */
    @GET("ep_6?action=stream")
    suspend fun getLiveStreamUrl(
        @Query("id") streamId: Int,
        @Query("ext") extension: String = "ts",
        @Query("ad_stream_token") adStreamToken: String? = null,
        @Query("token") authToken: String? = null
    ): ApiResponse<StreamUrl>
    
    /**
     * Sends just the stream id, with no token or device header.
     */
    @GET("ep_6?action=check")
    suspend fun checkLiveStatus(
        @Query("id") streamId: Int
    ): ApiResponse<CheckStatusResponse>
    
    // ========== EP_7: FILMES VOD ==========
    @GET("ep_7?action=categories")
    suspend fun getVodCategories(): ApiResponse<List<Category>>
    
    /**
     * Shares the movies action with getMoviesByCategory; the two differ only by the category_id
     * query.
     */
    @GET("ep_7?action=movies")
    suspend fun getMovies(): ApiResponse<List<Movie>>
    
    /**
     * For example, categoryId 7 gives ep_7?action=movies&category_id=7.
     */
    @GET("ep_7?action=movies")
    suspend fun getMoviesByCategory(
        @Query("category_id") categoryId: Int
    ): ApiResponse<List<Movie>>
    
    /**
     * Retrofit URL-encodes the value, so spaces and accented letters need no escaping by the
     * caller. An empty string is still sent, as query=.
     */
    @GET("ep_7?action=search")
    suspend fun searchMovies(
        @Query("query") query: String
    ): ApiResponse<List<Movie>>
    
    /**
     * The id is the only query beyond the fixed action, and the reply is a single MovieInfo in the
     * ApiResponse wrapper.
     */
    @GET("ep_7?action=info")
    suspend fun getMovieInfo(
        @Query("id") movieId: Int
    ): ApiResponse<MovieInfo>
    
    /**
     * Same shape as getLiveStreamUrl, but ext defaults to mp4. Passing another extension overrides
     * it, for example "mkv" gives ext=mkv.
     */
    @GET("ep_7?action=stream")
    suspend fun getVodStreamUrl(
        @Query("id") streamId: Int,
        @Query("ext") extension: String = "mp4",
        @Query("ad_stream_token") adStreamToken: String? = null,
        @Query("token") authToken: String? = null
    ): ApiResponse<StreamUrl>
    
    /**
     * Takes no parameters and returns SearchHistoryItem entries, the same item type as
     * getSeriesSearchHistory.
     */
    @GET("ep_7?action=search_history")
    suspend fun getMovieSearchHistory(): ApiResponse<List<SearchHistoryItem>>
    
    /**
     * The VOD counterpart of checkLiveStatus, sending only the id and returning the same
     * CheckStatusResponse type.
     */
    @GET("ep_7?action=check")
    suspend fun checkVodStatus(
        @Query("id") streamId: Int
    ): ApiResponse<CheckStatusResponse>
    
    // ========== EP_8: SÉRIES ==========
    @GET("ep_8?action=categories")
    suspend fun getSeriesCategories(): ApiResponse<List<Category>>
    
    /**
     * Shares the list action with getSeriesByCategory; the two differ only by the category_id
     * query.
     */
    @GET("ep_8?action=list")
    suspend fun getSeries(): ApiResponse<List<Series>>
    
    /**
     * For example, categoryId 3 gives ep_8?action=list&category_id=3.
     */
    @GET("ep_8?action=list")
    suspend fun getSeriesByCategory(
        @Query("category_id") categoryId: Int
    ): ApiResponse<List<Series>>
    
    /**
     * Same encoding behaviour as searchMovies, but the results are parsed as Series.
     */
    @GET("ep_8?action=search")
    suspend fun searchSeries(
        @Query("query") query: String
    ): ApiResponse<List<Series>>
    
    /**
     * Takes the series id. Episode ids used by getSeriesStreamUrl are a different parameter.
     */
    @GET("ep_8?action=info")
    suspend fun getSeriesInfo(
        @Query("id") seriesId: Int
    ): ApiResponse<SeriesInfo>
    
    /**
     * The id here is sent as an episode id, not the series id that getSeriesInfo takes. Otherwise
     * it follows the VOD stream pattern, with mp4 as the default extension.
     */
    @GET("ep_8?action=stream")
    suspend fun getSeriesStreamUrl(
        @Query("id") episodeId: Int,
        @Query("ext") extension: String = "mp4",
        @Query("ad_stream_token") adStreamToken: String? = null,
        @Query("token") authToken: String? = null
    ): ApiResponse<StreamUrl>
    
    /**
     * Mirrors getMovieSearchHistory under the series endpoint.
     */
    @GET("ep_8?action=search_history")
    suspend fun getSeriesSearchHistory(): ApiResponse<List<SearchHistoryItem>>
    
    /**
     * Checks by episode id, the same value getSeriesStreamUrl sends.
     */
    @GET("ep_8?action=check")
    suspend fun checkSeriesStatus(
        @Query("id") episodeId: Int
    ): ApiResponse<CheckStatusResponse>
    
    // ========== EP_9: EPG ==========
    @GET("ep_9")
    suspend fun getEpg(
        @Query("stream_id") streamId: Int,
        @Query("limit") limit: Int = 10
    ): EpgResponse
    
    /**
     * Here action is an ordinary query parameter that defaults to "schedule", rather than being
     * fixed in the path, so a caller can send another action to ep_9. With the default, stream 3
     * gives ep_9?stream_id=3&action=schedule.
     */
    @GET("ep_9")
    suspend fun getEpgSchedule(
        @Query("stream_id") streamId: Int,
        @Query("action") action: String = "schedule"
    ): ApiResponse<List<EpgItem>>
    
    /**
     * Same path and parameters as getEpg, except limit defaults to 20 instead of 10. The body is
     * parsed as ApiResponse<List<EpgItem>> rather than EpgResponse.
     */
    @GET("ep_9")
    suspend fun getChannelEpg(
        @Query("stream_id") streamId: Int,
        @Query("limit") limit: Int = 20
    ): ApiResponse<List<EpgItem>>
    
    // ========== EP_12: PLANOS ==========
    @GET("ep_12")
    suspend fun getPlans(): PlansResponse
    
    // ========== EXTRAS ==========
    @GET("ep_11")
    suspend fun getFeaturedContent(): FeaturedContentResponse
    
    /**
     * Featured channels come from ep_10, and the optional token is added only when non-null.
     */
    @GET("ep_10")
    suspend fun getFeaturedChannels(
        @Query("token") token: String? = null
    ): ApiResponse<List<Channel>>
    
    /**
     * The data part is a free-form map, so its keys and value types must be checked by the caller
     * at runtime.
     */
    @GET("ep_13")
    suspend fun getSplashAnimations(): ApiResponse<Map<String, Any>>
    
    // ========== EP_14: PERFIS ==========
    @GET("ep_14")
    suspend fun getProfiles(
        @Header("Authorization") token: String
    ): ProfilesResponse
    
    /**
     * profileAction and the PUT updateProfile below send the same ProfileActionRequest and get the
     * same reply type; only the HTTP method differs.
     */
    @POST("ep_14")
    suspend fun profileAction(
        @Header("Authorization") token: String,
        @Body request: ProfileActionRequest
    ): ProfileActionResponse
    
    /**
     * The two-argument updateProfile overload, routed to ep_14 by PUT. It is distinct from the
     * ep_1 updateProfile that takes token query and UpdateProfileRequest.
     */
    @PUT("ep_14")
    suspend fun updateProfile(
        @Header("Authorization") token: String,
        @Body request: ProfileActionRequest
    ): ProfileActionResponse
    
    /**
     * A DELETE carries no body here, so the profile id travels as the id query.
     */
    @DELETE("ep_14")
    suspend fun deleteProfile(
        @Header("Authorization") token: String,
        @Query("id") profileId: Int
    ): ApiResponse<Any>
    
    /**
     * Sends only the Authorization header and returns the preset avatar list.
     */
    @GET("ep_14?action=avatars")
    suspend fun getAvatarPresets(
        @Header("Authorization") token: String
    ): AvatarsResponse
    
    /**
     * profile_id is sent as its own form part from a RequestBody the caller creates, next to the
     * avatar file part.
     */
    @Multipart
    @POST("ep_14?action=upload_avatar")
    suspend fun uploadProfileAvatar(
        @Header("Authorization") token: String,
        @Part("profile_id") profileId: RequestBody,
        @Part avatar: MultipartBody.Part
    ): ProfileActionResponse
    
    // ========== EP_3: PAGAMENTOS ==========
    @POST("ep_3?action=create_charge")
    suspend fun createPixCharge(
        @Body request: CreatePixChargeRequest
    ): ApiResponse<PixChargeData>
    
    /**
     * Both parameters default to null, and each is sent only when set. The lookup can be by
     * transaction id, by reference, or both; with neither, only action=check_status goes out.
     */
    @GET("ep_3?action=check_status")
    suspend fun checkPaymentStatus(
        @Query("transaction_id") transactionId: Int? = null,
        @Query("reference") reference: String? = null
    ): ApiResponse<PaymentStatusData>
    
    /**
     * The token query is optional and omitted when null.
     */
    @GET("ep_3?action=plans")
    suspend fun getPaymentPlans(
        @Query("token") token: String? = null
    ): ApiResponse<PaymentPlansData>
    
    /**
     * Needs both token copies, like the ep_1 account calls.
     */
    @GET("ep_3?action=my_subscriptions")
    suspend fun getMySubscriptions(
        @Header("Authorization") token: String,
        @Query("token") tokenParam: String
    ): ApiResponse<SubscriptionsData>
    
    // ========== EP_2: SUBSCRIPTIONS ==========
    @GET("ep_2?action=check")
    suspend fun checkSubscriptionStatus(
        @Header("Authorization") token: String,
        @Header("X-Device-Id") deviceId: String
    ): SubscriptionStatusResponse
    
    /**
     * A POST with no body. The account and device are identified only by the Authorization and
     * X-Device-Id headers, the same pair the check call uses.
     */
    @POST("ep_2?action=downgrade_to_free")
    suspend fun downgradeToFree(
        @Header("Authorization") token: String,
        @Header("X-Device-Id") deviceId: String
    ): SubscriptionStatusResponse
    
    // ========== EP_4: CUPONS ==========
    @POST("ep_4?action=redeem")
    suspend fun redeemCoupon(
        @Header("Authorization") token: String,
        @Body request: CouponRedeemRequest
    ): CouponRedeemResponse
    
    /**
     * Sends only the Authorization header, with no device header or paging.
     */
    @GET("ep_4?action=history")
    suspend fun getCouponHistory(
        @Header("Authorization") token: String
    ): CouponHistoryResponse
    
    // ========== EP_5: ANÚNCIOS ==========
    @GET("ep_5?action=request_token")
    suspend fun requestAdToken(
        @Header("X-Device-Id") deviceId: String,
        @Header("Authorization") token: String? = null,
        @Query("content_type") contentType: String,
        @Query("content_id") contentId: Int,
        @Query("ad_unit_id") adUnitId: String? = null
    ): ApiResponse<AdTokenRequestResponse>
    
    /**
     * Sends the device header and the AdValidateRequest body, but no Authorization header.
     */
    @POST("ep_5?action=validate")
    suspend fun validateAdWatch(
        @Header("X-Device-Id") deviceId: String,
        @Body request: AdValidateRequest
    ): ApiResponse<AdValidateResponse>
    
    /**
     * The stream token is sent as a query value next to the device header, and the result arrives
     * as StreamVerifyResponse.
     */
    @GET("ep_5?action=verify_stream")
    suspend fun verifyStreamToken(
        @Header("X-Device-Id") deviceId: String,
        @Query("stream_token") streamToken: String
    ): ApiResponse<StreamVerifyResponse>
    
    /**
     * Same device header and body pattern as validateAdWatch, with an untyped data part in the
     * reply.
     */
    @POST("ep_5?action=watch_start")
    suspend fun notifyAdWatchStart(
        @Header("X-Device-Id") deviceId: String,
        @Body request: AdWatchStartRequest
    ): ApiResponse<Any>
    
    // ========== EP_20: TOP 10 ==========
    @GET("ep_20?action=movies")
    suspend fun getTop10Movies(): Top10Response
    
    /**
     * Same Top10Response type as getTop10Movies, differing only in the action.
     */
    @GET("ep_20?action=series")
    suspend fun getTop10Series(): Top10Response
    
    /**
     * Sends the RegisterViewRequest body with no token or device header.
     */
    @POST("ep_20?action=register")
    suspend fun registerTop10View(
        @Body request: RegisterViewRequest
    ): ApiResponse<Any>
    
    // ========== EP_21: ÁREA DEMO ==========
    @GET("ep_21?action=categories")
    suspend fun getDemoCategories(
        @Header("X-Demo-Server") serverUrl: String,
        @Header("X-Demo-Username") username: String,
        @Header("X-Demo-Password") password: String,
        @Query("type") type: String
    ): ApiResponse<List<Category>>
    
    /**
     * The type is fixed to live in the path. The demo server address, username and password are
     * sent as X-Demo headers on every call rather than held in any session here.
     */
    @GET("ep_21?action=list&type=live")
    suspend fun getDemoChannels(
        @Header("X-Demo-Server") serverUrl: String,
        @Header("X-Demo-Username") username: String,
        @Header("X-Demo-Password") password: String
    ): ChannelsResponse
    
    /**
     * The general form of the demo listing: type comes from the caller, and category_id is added
     * only when non-null. The data part is List<Any>, so each item has no bound model.
     */
    @GET("ep_21?action=list")
    suspend fun getDemoContent(
        @Header("X-Demo-Server") serverUrl: String,
        @Header("X-Demo-Username") username: String,
        @Header("X-Demo-Password") password: String,
        @Query("type") type: String,
        @Query("category_id") categoryId: Int? = null
    ): ApiResponse<List<Any>>
    
    /**
     * Fixes type=vod in the path and parses the items as Movie.
     */
    @GET("ep_21?action=list&type=vod")
    suspend fun getDemoMovies(
        @Header("X-Demo-Server") serverUrl: String,
        @Header("X-Demo-Username") username: String,
        @Header("X-Demo-Password") password: String
    ): ApiResponse<List<Movie>>
    
    /**
     * Fixes type=series in the path and parses the items as Series.
     */
    @GET("ep_21?action=list&type=series")
    suspend fun getDemoSeries(
        @Header("X-Demo-Server") serverUrl: String,
        @Header("X-Demo-Username") username: String,
        @Header("X-Demo-Password") password: String
    ): ApiResponse<List<Series>>
    
    /**
     * Demo live streams default to ext m3u8, unlike the ts default of getLiveStreamUrl. It takes
     * no ad stream token or auth token.
     */
    @GET("ep_21?action=stream&type=live")
    suspend fun getDemoLiveStreamUrl(
        @Header("X-Demo-Server") serverUrl: String,
        @Header("X-Demo-Username") username: String,
        @Header("X-Demo-Password") password: String,
        @Query("id") streamId: Int,
        @Query("ext") extension: String = "m3u8"
    ): ApiResponse<StreamUrl>
    
    /**
     * Same as the demo live call, but with type=vod in the path and mp4 as the default extension.
     */
    @GET("ep_21?action=stream&type=vod")
    suspend fun getDemoVodStreamUrl(
        @Header("X-Demo-Server") serverUrl: String,
        @Header("X-Demo-Username") username: String,
        @Header("X-Demo-Password") password: String,
        @Query("id") streamId: Int,
        @Query("ext") extension: String = "mp4"
    ): ApiResponse<StreamUrl>
    
    /**
     * Demo counterpart of getMovieInfo, with the three X-Demo headers added.
     */
    @GET("ep_21?action=info&type=vod")
    suspend fun getDemoMovieInfo(
        @Header("X-Demo-Server") serverUrl: String,
        @Header("X-Demo-Username") username: String,
        @Header("X-Demo-Password") password: String,
        @Query("id") movieId: Int
    ): ApiResponse<MovieInfo>
    
    /**
     * Sends an episode id with type=series. The default extension is mp4.
     */
    @GET("ep_21?action=stream&type=series")
    suspend fun getDemoSeriesStreamUrl(
        @Header("X-Demo-Server") serverUrl: String,
        @Header("X-Demo-Username") username: String,
        @Header("X-Demo-Password") password: String,
        @Query("id") episodeId: Int,
        @Query("ext") extension: String = "mp4"
    ): ApiResponse<StreamUrl>
    
    /**
     * Demo counterpart of getSeriesInfo, taking the series id.
     */
    @GET("ep_21?action=info&type=series")
    suspend fun getDemoSeriesInfo(
        @Header("X-Demo-Server") serverUrl: String,
        @Header("X-Demo-Username") username: String,
        @Header("X-Demo-Password") password: String,
        @Query("id") seriesId: Int
    ): ApiResponse<SeriesInfo>
    
    // ========== EP_17: TV DEVICES ==========
    @GET("ep_17?action=tv-session")
    suspend fun requestTvSession(
        @Query("device_id") deviceId: String,
        @Query("device_name") deviceName: String,
        @Query("device_model") deviceModel: String,
        @Query("android_version") androidVersion: String,
        @Query("app_version") appVersion: String
    ): ApiResponse<TvSessionResponse>
    
    /**
     * Looks up a TV session by its uuid alone, with no Authorization or device header.
     */
    @GET("ep_17?action=tv-status")
    suspend fun checkTvSessionStatus(
        @Query("uuid") uuid: String
    ): ApiResponse<TvSessionStatusResponse>
    
    /**
     * Needs both the Authorization header and the X-Device-Id header for the device being
     * verified.
     */
    @GET("ep_17?action=verify")
    suspend fun verifyTvDevice(
        @Header("Authorization") token: String,
        @Header("X-Device-Id") deviceId: String
    ): ApiResponse<TvVerifyResponse>
    
    /**
     * Lists TV devices with only the Authorization header.
     */
    @GET("ep_17?action=devices")
    suspend fun getTvDevices(
        @Header("Authorization") token: String
    ): ApiResponse<TvDevicesData>
    
    /**
     * Sends no Authorization header, so whatever authorizes the pairing must be inside
     * TvPairRequest.
     */
    @POST("ep_17?action=pair")
    suspend fun pairTvDevice(
        @Body request: TvPairRequest
    ): ApiResponse<TvPairResponse>
    
    /**
     * Unlike pairTvDevice, this carries the Authorization header alongside its body.
     */
    @POST("ep_17?action=unpair")
    suspend fun unpairTvDevice(
        @Header("Authorization") token: String,
        @Body request: TvUnpairRequest
    ): ApiResponse<Any>
    
    // ========== EP_17: TV DEVICES ADDITIONS ==========
    @POST("ep_17?action=generate-code")
    suspend fun generateTvPairingCode(
        @Header("Authorization") token: String
    ): ApiResponse<TvGenerateCodeResponse>
    
    /**
     * Authorizes a TV session from an authenticated caller. The session details go in
     * TvMobileAuthorizeRequest, and the reply data is untyped.
     */
    @POST("ep_17?action=mobile-authorize")
    suspend fun authorizeTvSession(
        @Header("Authorization") token: String,
        @Body request: TvMobileAuthorizeRequest
    ): ApiResponse<Any>
    
    // ========== EP_15: SUPORTE ==========
    @GET("ep_15?action=list")
    suspend fun getTickets(
        @Header("Authorization") token: String,
        @Query("limit") limit: Int = 20,
        @Query("offset") offset: Int = 0
    ): ApiResponse<TicketsListData>
    
    /**
     * Fetches one ticket by id with only the Authorization header.
     */
    @GET("ep_15?action=view")
    suspend fun getTicketDetails(
        @Header("Authorization") token: String,
        @Query("id") ticketId: Int
    ): ApiResponse<TicketDetailsData>
    
    /**
     * Each text field is its own named RequestBody part. The attachment defaults to null, and
     * Retrofit leaves a null part out, so a ticket without a file sends only category, subject and
     * message.
     */
    @Multipart
    @POST("ep_15?action=create")
    suspend fun createTicket(
        @Header("Authorization") token: String,
        @Part("category") category: RequestBody,
        @Part("subject") subject: RequestBody,
        @Part("message") message: RequestBody,
        @Part attachment: MultipartBody.Part? = null
    ): ApiResponse<CreateTicketResponse>
    
    /**
     * Follows the createTicket pattern. The ticket id is sent as a form part rather than a query,
     * and the optional attachment is dropped when null.
     */
    @Multipart
    @POST("ep_15?action=reply")
    suspend fun replyTicket(
        @Header("Authorization") token: String,
        @Part("ticket_id") ticketId: RequestBody,
        @Part("message") message: RequestBody,
        @Part attachment: MultipartBody.Part? = null
    ): ApiResponse<ReplyTicketResponse>
    
    /**
     * Returns the unread count with only the Authorization header.
     */
    @GET("ep_15?action=unread_count")
    suspend fun getUnreadTicketsCount(
        @Header("Authorization") token: String
    ): ApiResponse<UnreadCountData>
    
    /**
     * Needs no token or header.
     */
    @GET("ep_15?action=categories")
    suspend fun getSupportCategories(): ApiResponse<SupportCategoriesData>
    
    /**
     * A JSON body rather than multipart, unlike create and reply, with an untyped data part in the
     * reply.
     */
    @POST("ep_15?action=rate")
    suspend fun rateTicket(
        @Header("Authorization") token: String,
        @Body request: RateTicketRequest
    ): ApiResponse<Any>
    
    // ========== EP_16: DENÚNCIAS ==========
    @GET("ep_16?action=report_types")
    suspend fun getReportTypes(): ApiResponse<List<ReportType>>
    
    /**
     * Both content fields are required queries. For example, type "movie" with id 10 gives
     * content_type=movie&content_id=10.
     */
    @GET("ep_16?action=check")
    suspend fun checkIfReported(
        @Header("Authorization") token: String,
        @Query("content_type") contentType: String,
        @Query("content_id") contentId: Int
    ): ApiResponse<CheckReportData>
    
    /**
     * Sends the report as a JSON body under the Authorization header.
     */
    @POST("ep_16?action=create")
    suspend fun createOfflineReport(
        @Header("Authorization") token: String,
        @Body request: CreateOfflineReportRequest
    ): ApiResponse<CreateReportResponse>
    
    /**
     * Pages by page number starting at 1, unlike getTickets, which pages by offset starting at 0.
     * With defaults, the first call asks for page=1&limit=20.
     */
    @GET("ep_16?action=my_reports")
    suspend fun getMyReports(
        @Header("Authorization") token: String,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 20
    ): ApiResponse<MyReportsData>

    // ========== EP_18: RESET DE SENHA ==========
    @POST("ep_18?action=request")
    suspend fun requestPasswordReset(
        @Body request: PasswordResetRequestBody
    ): ApiResponse<PasswordResetRequestResponse>
    
    /**
     * Sends only the PasswordResetVerifyBody, with no token.
     */
    @POST("ep_18?action=verify")
    suspend fun verifyPasswordResetCode(
        @Body request: PasswordResetVerifyBody
    ): ApiResponse<PasswordResetVerifyResponse>
    
    /**
     * Also unauthenticated at the header level. Whatever ties it to the earlier verify step must
     * be inside PasswordResetBody.
     */
    @POST("ep_18?action=reset")
    suspend fun resetPasswordWithToken(
        @Body request: PasswordResetBody
    ): ApiResponse<Any>
    
    // ========== EP_19: FCM ==========
    @POST("ep_19?action=register")
    suspend fun registerFcmToken(
        @Body request: RegisterFcmTokenRequest
    ): ApiResponse<Any>
}
