/*
 * Declares the backend calls that Retrofit implements in ApiClientHolder. Each method is a suspend
 * function returning Resource, so ResourceCallAdapterFactory claims the call. Callers then branch
 * on Success, ServerError, NetworkError or UnknownError rather than catching exceptions. Gson
 * serializes @Body objects and parses success bodies into the declared first type argument.
 * Rating, commenting and device registration each have a guest and a signed-in form sharing one
 * path, while getPosts instead takes a nullable header.
 */
package app.network

import app.core.network.Resource
import ir.zendetro.studio.cinema.model.AgeRange
import ir.zendetro.studio.cinema.model.AppOptions
import ir.zendetro.studio.cinema.model.Category
import ir.zendetro.studio.cinema.model.Country
import ir.zendetro.studio.cinema.model.ExternalPages
import ir.zendetro.studio.cinema.model.Genre
import ir.zendetro.studio.cinema.model.HomeSetting
import ir.zendetro.studio.cinema.model.ImdbScore
import ir.zendetro.studio.cinema.model.InitialRelease
import ir.zendetro.studio.cinema.model.Post
import ir.zendetro.studio.cinema.model.ProfileData
import ir.zendetro.studio.cinema.model.Slider
import ir.zendetro.studio.cinema.model.SubscriptionPlan
import ir.zendetro.studio.cinema.model.SubtitleLang
import ir.zendetro.studio.cinema.model.TimeVideo
import ir.zendetro.studio.cinema.network.networkModels.AddCommentBody
import ir.zendetro.studio.cinema.network.networkModels.AdvanceLoginData
import ir.zendetro.studio.cinema.network.networkModels.AuthResponse
import ir.zendetro.studio.cinema.network.networkModels.ChangePassParams
import ir.zendetro.studio.cinema.network.networkModels.CheckoutParams
import ir.zendetro.studio.cinema.network.networkModels.CheckoutResponse
import ir.zendetro.studio.cinema.network.networkModels.CommentActionBody
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.GetAdsResponse
import ir.zendetro.studio.cinema.network.networkModels.GetCommentsResponse
import ir.zendetro.studio.cinema.network.networkModels.GetPostsResponse
import ir.zendetro.studio.cinema.network.networkModels.LoginData
import ir.zendetro.studio.cinema.network.networkModels.RegisterData
import ir.zendetro.studio.cinema.network.networkModels.RegisterDeviceData
import ir.zendetro.studio.cinema.network.networkModels.ResetPassParams
import ir.zendetro.studio.cinema.network.networkModels.SimpleResponse
import ir.zendetro.studio.cinema.network.networkModels.UpdateData
import ir.zendetro.studio.cinema.network.networkModels.UpdateProfileBody
import ir.zendetro.studio.cinema.network.networkModels.VerifyPhoneData
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend's endpoints. Paths are relative to the base URL (string resource base_url); every
 * call returns a [Resource] whose error body is an [ErrorResponse]. `auth` is the whole
 * Authorization header ("Bearer <token>").
 */
interface ApiService {

    // Start-up
    @GET("api/options")
    suspend fun getAppOptions(): Resource<AppOptions, ErrorResponse>

    /**
     * No header or parameters are sent, so the same request goes out for guests and signed-in
     * users. Success parses as GetAdsResponse.
     */
    @GET("api/ads")
    suspend fun getAds(): Resource<GetAdsResponse, ErrorResponse>

    /**
     * A non-2xx answer, for instance after the token is refused, arrives as ServerError holding
     * the status code and any parsed ErrorResponse.
     */
    @GET("api/profile")
    suspend fun getProfile(@Header("Authorization") auth: String): Resource<ProfileData, ErrorResponse>

    /**
     * A 2xx answer with no body, such as 204, becomes UnknownError rather than Success, because
     * Success needs a non-null UpdateData.
     */
    @GET("api/versions/last")
    suspend fun getLastVersions(): Resource<UpdateData, ErrorResponse>

    // Home and posts
    @GET("api/slider")
    suspend fun getSlider(): Resource<Slider, ErrorResponse>

    /**
     * The top-level JSON is an array. Gson builds List<HomeSetting> because the adapter passes the
     * declared first type argument on as the response type.
     */
    @GET("api/home-settings")
    suspend fun getHomeSettings(): Resource<List<HomeSetting>, ErrorResponse>

    /** [filters] is a JSON array string of Filter objects; a null [auth] sends no header. */
    @GET("api/posts")
    suspend fun getPosts(
        @Query("filters") filters: String,
        @Query("orderby") orderBy: String?,
        @Query("search") search: String?,
        @Query("page") page: Int?,
        @Header("Authorization") auth: String?
    ): Resource<GetPostsResponse, ErrorResponse>

    /**
     * Both the header and the page are non-null here. In getPosts, by contrast, Retrofit leaves a
     * null orderBy, search, page or auth out of the request.
     */
    @GET("api/favorites")
    suspend fun getFavorites(
        @Header("Authorization") auth: String,
        @Query("page") page: Int
    ): Resource<GetPostsResponse, ErrorResponse>

    /**
     * movieId fills the {id} segment; for example, 42 requests api/posts/42 relative to base_url.
     * No Authorization header is sent.
     */
    @GET("api/posts/{id}")
    suspend fun getPost(@Path("id") movieId: Int): Resource<Post, ErrorResponse>

    /** The answer's status tells whether the post is a favourite. */
    @GET("api/favorites/{id}")
    suspend fun checkFavorite(
        @Header("Authorization") auth: String,
        @Path("id") movieId: Int
    ): Resource<SimpleResponse, ErrorResponse>

    /**
     * Shares api/favorites/{id} with checkFavorite and removeFavorite, and only the verb differs:
     * GET checks, POST adds and DELETE removes.
     */
    @POST("api/favorites/{id}")
    suspend fun addFavorite(
        @Header("Authorization") auth: String,
        @Path("id") movieId: Int
    ): Resource<SimpleResponse, ErrorResponse>

    /**
     * Sends no body. The result has the same SimpleResponse shape as the other favourite calls.
     */
    @DELETE("api/favorites/{id}")
    suspend fun removeFavorite(
        @Header("Authorization") auth: String,
        @Path("id") movieId: Int
    ): Resource<SimpleResponse, ErrorResponse>

    /** Rates the post (as a guest). */
    @POST("api/posts/{id}/rate")
    suspend fun ratePost(
        @Path("id") movieId: Int,
        @Query("rating") rating: Float
    ): Resource<SimpleResponse, ErrorResponse>

    /** Rates the post as the signed-in user. */
    @POST("api/posts/{id}/rate")
    suspend fun ratePostWithAuth(
        @Header("Authorization") auth: String,
        @Path("id") movieId: Int,
        @Query("rating") rating: Float
    ): Resource<SimpleResponse, ErrorResponse>

    // Comments
    /**
     * Newest first. [parentId] is the parent comment id (0 = top level), as the comments screen
     * passes it; [perPage] is the number of comments per page.
     */
    @GET("api/posts/{id}/comments")
    suspend fun getComments(
        @Path("id") postId: Int,
        @Query("page") page: Int = 1,
        @Query("parent") parentId: Int = 0,
        @Query("per_page") perPage: Int = 10
    ): Resource<GetCommentsResponse, ErrorResponse>

    /**
     * AddCommentBody goes out as JSON. A reply carries its parent comment's id inside the body,
     * where MovieCommentSubmitListener sets it, not in the path.
     */
    @POST("api/posts/{id}/comments")
    suspend fun addComment(
        @Header("Authorization") auth: String,
        @Path("id") postId: Int,
        @Body body: AddCommentBody?
    ): Resource<SimpleResponse, ErrorResponse>

    @POST("api/posts/{id}/comments")
    suspend fun addGuestComment(
        @Path("id") postId: Int,
        @Body body: AddCommentBody?
    ): Resource<SimpleResponse, ErrorResponse>

    /** Likes or dislikes a comment. */
    @POST("api/comments/action")
    suspend fun commentAction(@Body body: CommentActionBody?): Resource<SimpleResponse, ErrorResponse>

    // Account
    @FormUrlEncoded
    @POST("api/movie-requests")
    suspend fun submitMovieRequest(
        @Header("Authorization") auth: String,
        @Field("request") movieRequest: String
    ): Resource<SimpleResponse, ErrorResponse>

    /**
     * Success parses as ProfileData, the same type getProfile returns, rather than as a
     * SimpleResponse.
     */
    @POST("api/profile")
    suspend fun updateProfile(
        @Header("Authorization") auth: String,
        @Body body: UpdateProfileBody?
    ): Resource<ProfileData, ErrorResponse>

    /** Changes the signed-in user's password. */
    @POST("api/profile/password")
    suspend fun changePassword(
        @Header("Authorization") auth: String,
        @Body body: ChangePassParams?
    ): Resource<SimpleResponse, ErrorResponse>

    /** Asks for a password-reset e-mail. */
    @POST("api/password/reset")
    suspend fun resetPass(@Body body: ResetPassParams?): Resource<SimpleResponse, ErrorResponse>

    // Authentication
    @POST("api/auth/login")
    suspend fun login(@Body body: LoginData?): Resource<AuthResponse, ErrorResponse>

    /**
     * Like login and the phone calls below, success parses as AuthResponse, so every sign-in path
     * shares one result type.
     */
    @POST("api/auth/register")
    suspend fun register(@Body body: RegisterData?): Resource<AuthResponse, ErrorResponse>

    /** Phone login: an empty code asks for a code, a code signs in. */
    @POST("api/auth/advance-login")
    suspend fun advanceLogin(@Body body: AdvanceLoginData?): Resource<AuthResponse, ErrorResponse>

    /**
     * Also answers with AuthResponse. The request is VerifyPhoneData serialized as JSON.
     */
    @POST("api/auth/verify-phone")
    suspend fun verifyPhone(@Body body: VerifyPhoneData?): Resource<AuthResponse, ErrorResponse>

    /**
     * The success and error types match what DeviceRegisterObserver casts to: SimpleResponse for
     * Success and ErrorResponse for ServerError.
     */
    @POST("api/devices")
    suspend fun registerDevice(@Body body: RegisterDeviceData?): Resource<SimpleResponse, ErrorResponse>

    /**
     * Same path and body as registerDevice; the only difference is the Authorization header.
     */
    @POST("api/devices")
    suspend fun registerDeviceWithAuth(
        @Header("Authorization") auth: String,
        @Body body: RegisterDeviceData?
    ): Resource<SimpleResponse, ErrorResponse>

    // Settings and subscription
    @GET("api/pages")
    suspend fun getExternalPages(): Resource<ExternalPages, ErrorResponse>

    /**
     * A JSON array parsed into List<SubscriptionPlan>. No header is sent.
     */
    @GET("api/plans")
    suspend fun getSubscriptionPlans(): Resource<List<SubscriptionPlan>, ErrorResponse>

    /**
     * Takes the Authorization header and CheckoutParams as the JSON body. Success parses as
     * CheckoutResponse.
     */
    @POST("api/checkout")
    suspend fun checkout(
        @Header("Authorization") auth: String,
        @Body body: CheckoutParams?
    ): Resource<CheckoutResponse, ErrorResponse>

    // Search options
    @GET("api/terms/countries")
    suspend fun getCountries(): Resource<List<Country>, ErrorResponse>

    /**
     * Each api/terms call takes no parameters and returns a JSON array, parsed into the declared
     * list type.
     */
    @GET("api/terms/genres")
    suspend fun getGenres(): Resource<List<Genre>, ErrorResponse>

    /**
     * Parsed as List<ImdbScore>. As with every call here, an empty 2xx body gives UnknownError.
     */
    @GET("api/terms/imdb-rates")
    suspend fun getImdbRates(): Resource<List<ImdbScore>, ErrorResponse>

    @GET("api/terms/age-ranges")
    suspend fun getAgeRanges(): Resource<List<AgeRange>, ErrorResponse>

    @GET("api/terms/subtitles")
    suspend fun getSubtitles(): Resource<List<SubtitleLang>, ErrorResponse>

    /**
     * Items parse as InitialRelease, under the same array rule as the other term lists.
     */
    @GET("api/terms/release-dates")
    suspend fun getReleaseDates(): Resource<List<InitialRelease>, ErrorResponse>

    @GET("api/terms/video-times")
    suspend fun getVideoTimes(): Resource<List<TimeVideo>, ErrorResponse>

    /**
     * Like the other term lists, a connection failure yields NetworkError and a non-2xx answer
     * yields ServerError, rather than a thrown exception.
     */
    @GET("api/terms/categories")
    suspend fun getCategories(): Resource<List<Category>, ErrorResponse>
}
