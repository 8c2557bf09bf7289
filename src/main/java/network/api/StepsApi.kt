/*
 * Declares the Retrofit service interface the app uses to reach its backend. Each method maps one
 * HTTP verb and relative path to typed request and response objects, and Retrofit generates the
 * implementation at runtime. Relative paths resolve against the base URL of the Retrofit instance
 * that creates this interface, while the @Url methods take a full address instead. Every method
 * except renewToken suspends, so callers run them in coroutines, and a non-2xx status surfaces as
 * an exception unless the return type is Response. No state is kept here; body conversion and any
 * shared headers depend on how the Retrofit instance is built.
 */
package network.api

import com.steps.app.steps.v3.data.model.apiResponse.ActivitiesResponseBody
import com.steps.app.steps.v3.data.model.apiResponse.AreaInfoResponse
import com.steps.app.steps.v3.data.model.apiResponse.CategoriesResponse
import com.steps.app.steps.v3.data.model.apiResponse.ContactsAccountsResponse
import com.steps.app.steps.v3.data.model.apiResponse.ContextualRecommendingFollowerResponse
import com.steps.app.steps.v3.data.model.apiResponse.CreatePostResponse
import com.steps.app.steps.v3.data.model.apiResponse.ExploreResponse
import com.steps.app.steps.v3.data.model.apiResponse.FeatureFlagsResponse
import com.steps.app.steps.v3.data.model.apiResponse.HandleActivityResponseBody
import com.steps.app.steps.v3.data.model.apiResponse.HpawStepResponse
import com.steps.app.steps.v3.data.model.apiResponse.InsightResponse
import com.steps.app.steps.v3.data.model.apiResponse.InviteMapResponse
import com.steps.app.steps.v3.data.model.apiResponse.ListPlacesByCategoryResponse
import com.steps.app.steps.v3.data.model.apiResponse.ListPlacesByMapResponse
import com.steps.app.steps.v3.data.model.apiResponse.LocationByIpResponse
import com.steps.app.steps.v3.data.model.apiResponse.LoginDataResponse
import com.steps.app.steps.v3.data.model.apiResponse.MapFollowersPageResponse
import com.steps.app.steps.v3.data.model.apiResponse.MapPermissionsRequest
import com.steps.app.steps.v3.data.model.apiResponse.MapPinCardResponse
import com.steps.app.steps.v3.data.model.apiResponse.MapPrivateRequest
import com.steps.app.steps.v3.data.model.apiResponse.MapsResponseRoot
import com.steps.app.steps.v3.data.model.apiResponse.MeUserResponse
import com.steps.app.steps.v3.data.model.apiResponse.NewMapResponse
import com.steps.app.steps.v3.data.model.apiResponse.NotificationWrapperResponse
import com.steps.app.steps.v3.data.model.apiResponse.PlaceProfileRootResponse
import com.steps.app.steps.v3.data.model.apiResponse.PostClapsResponse
import com.steps.app.steps.v3.data.model.apiResponse.PostResponseRoot
import com.steps.app.steps.v3.data.model.apiResponse.PostStartResponse
import com.steps.app.steps.v3.data.model.apiResponse.RecommendationSliderDataResponse
import com.steps.app.steps.v3.data.model.apiResponse.RefreshTokenResponse
import com.steps.app.steps.v3.data.model.apiResponse.ReverseGeocodingResponse
import com.steps.app.steps.v3.data.model.apiResponse.STMapResponse
import com.steps.app.steps.v3.data.model.apiResponse.SaveLocationResponse
import com.steps.app.steps.v3.data.model.apiResponse.SearchByContextResponse
import com.steps.app.steps.v3.data.model.apiResponse.ShareResult
import com.steps.app.steps.v3.data.model.apiResponse.SinglePostResponse
import com.steps.app.steps.v3.data.model.apiResponse.SmartSearchResponse
import com.steps.app.steps.v3.data.model.apiResponse.StepRootResponse
import com.steps.app.steps.v3.data.model.apiResponse.StepsListResponse
import com.steps.app.steps.v3.data.model.apiResponse.SuccessResponse
import com.steps.app.steps.v3.data.model.apiResponse.UploadAttachmentResponse
import com.steps.app.steps.v3.data.model.apiResponse.UserInvitePreviewResponse
import com.steps.app.steps.v3.data.model.apiResponse.UserProfileResponse
import com.steps.app.steps.v3.data.model.apiResponse.UsersPreviewResponse
import com.steps.app.steps.v3.data.model.apiResponse.WelcomeResponse
import com.steps.app.steps.v3.data.model.request.ActivityHandleBody
import com.steps.app.steps.v3.data.model.request.AskAroundBody
import com.steps.app.steps.v3.data.model.request.BranchIoEventRequest
import com.steps.app.steps.v3.data.model.request.ChangePreviewBody
import com.steps.app.steps.v3.data.model.request.CreateCategoryResponse
import com.steps.app.steps.v3.data.model.request.CreatePostBody
import com.steps.app.steps.v3.data.model.request.CreateTagBody
import com.steps.app.steps.v3.data.model.request.CreateTagCategoryBody
import com.steps.app.steps.v3.data.model.request.CreateTagResponse
import com.steps.app.steps.v3.data.model.request.DeleteStepBody
import com.steps.app.steps.v3.data.model.request.DeleteTagBody
import com.steps.app.steps.v3.data.model.request.DeleteTagCategoryBody
import com.steps.app.steps.v3.data.model.request.EditCategoriesBody
import com.steps.app.steps.v3.data.model.request.EditTagBody
import com.steps.app.steps.v3.data.model.request.EditTagsBody
import com.steps.app.steps.v3.data.model.request.FeedbackBody
import com.steps.app.steps.v3.data.model.request.FirebaseToken
import com.steps.app.steps.v3.data.model.request.ForgetPasswordModel
import com.steps.app.steps.v3.data.model.request.GetContactsAccountsBody
import com.steps.app.steps.v3.data.model.request.LocationBody
import com.steps.app.steps.v3.data.model.request.LocationPermissionStateBody
import com.steps.app.steps.v3.data.model.request.LoginRequestModel
import com.steps.app.steps.v3.data.model.request.MapOpenedRequest
import com.steps.app.steps.v3.data.model.request.NewMapBody
import com.steps.app.steps.v3.data.model.request.PlaceToLocationBody
import com.steps.app.steps.v3.data.model.request.PushNotificationOpenedBody
import com.steps.app.steps.v3.data.model.request.ReadNotificationBody
import com.steps.app.steps.v3.data.model.request.RecommendationsRequest
import com.steps.app.steps.v3.data.model.request.RefreshToken
import com.steps.app.steps.v3.data.model.request.ReportBody
import com.steps.app.steps.v3.data.model.request.ResetPasswordRequest
import com.steps.app.steps.v3.data.model.request.SendConfirmCodeBody
import com.steps.app.steps.v3.data.model.request.SendFirebaseTokenRequest
import com.steps.app.steps.v3.data.model.request.ShareLinkRequestBody
import com.steps.app.steps.v3.data.model.request.SmartSearchRequest
import com.steps.app.steps.v3.data.model.request.StepEventRequest
import com.steps.app.steps.v3.data.model.request.StepTagsBody
import com.steps.app.steps.v3.data.model.request.TrackActivitiesOpenRequest
import com.steps.app.steps.v3.data.model.request.TrackEventRequest
import com.steps.app.steps.v3.data.model.request.UpdateFollowerStatusRequest
import com.steps.app.steps.v3.data.model.request.UpdateMapInfoRequest
import com.steps.app.steps.v3.data.model.request.UpdateUserRequest
import com.steps.app.steps.v3.data.model.request.UserLocationBody
import com.steps.app.steps.v3.data.model.request.VerifyPhoneNumberBody
import com.steps.app.steps.v3.data.model.request.WhatsNewHeaders

import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Methods are not grouped by resource. Several pairs send the same verb, path and body type, so
 * editing one path does not change its twin.
 */
interface StepsApi {
    /**
     * The ReportBody is serialized by the configured converter, and the reply is parsed as a
     * SuccessResponse.
     */
    @POST("steps3/reports")
    suspend fun submitReport(@Body report: ReportBody): SuccessResponse

    /**
     * Creation goes to map2, while the other map methods use map or steps3/map paths.
     */
    @POST("map2")
    suspend fun createMap(@Body newMapBody: NewMapBody): NewMapResponse

    @PUT
    suspend fun putPayloadToUrl(
        @Url url: String?,
        @Body body: RequestBody,
    )

    /**
     * Sends the same POST to pushToken with the same body type as sendFirebaseToken.
     */
    @POST("pushToken")
    suspend fun registerFirebaseToken(@Body firebaseToken: SendFirebaseTokenRequest): SuccessResponse

    /**
     * Identical request to registerFirebaseToken; either one can be called.
     */
    @POST("pushToken")
    suspend fun sendFirebaseToken(@Body firebaseToken: SendFirebaseTokenRequest): SuccessResponse

    @HTTP(method = "DELETE", path = "pushToken", hasBody = true)
    suspend fun deleteFirebaseToken(@Body firebaseToken: FirebaseToken)

    @GET("steps3/map/{id}/followers")
    suspend fun getMapFollowersPage(
        @Path("id") id: String,
        @Query("search_term") searchTerm: String?,
        @Query("cursor") cursor: String?,
        @Query("sort_by") sortBy: String,
    ): MapFollowersPageResponse

    /**
     * Same endpoint as getMapFollowersPage with two required bounds added; a Long goes out as
     * decimal text, e.g. 1500 becomes max_joined_at=1500.
     */
    @GET("steps3/map/{id}/followers")
    suspend fun getMapFollowersPageByJoinTime(
        @Path("id") id: String,
        @Query("search_term") searchTerm: String?,
        @Query("cursor") cursor: String?,
        @Query("min_joined_at") minJoinedAt: Long,
        @Query("max_joined_at") maxJoinedAt: Long,
        @Query("sort_by") sortBy: String,
    ): MapFollowersPageResponse

    /**
     * Every POST to events in this interface shares this path and differs only in which body type
     * is serialized.
     */
    @POST("events")
    suspend fun trackEvent(@Body stepEventRequest: TrackEventRequest): SuccessResponse

    /**
     * The setting key is fixed in the path, so this method can update only that one user setting.
     */
    @POST("steps3/user-settings/DEVICE_LOCATION_APPROVAL_STATE")
    suspend fun updateLocationPermissionState(@Body locationPermissionState: LocationPermissionStateBody): SuccessResponse

    /**
     * Same shape as putPayloadToUrl: a PUT of the raw RequestBody to a full URL, with no parsed
     * response.
     */
    @PUT
    suspend fun putRequestToUrl(
        @Url url: String?,
        @Body body: RequestBody,
    )

    /**
     * Only starts recovery and reports success; the actual reset happens in resetPassword.
     */
    @POST("passwordrecovery/request")
    suspend fun requestPasswordReset(@Body forgetPasswordModel: ForgetPasswordModel): SuccessResponse

    /**
     * Unlike the request step, the reset replies with LoginDataResponse rather than a plain
     * success flag.
     */
    @POST("passwordrecovery/resetbytoken")
    suspend fun resetPassword(@Body resetPasswordRequest: ResetPasswordRequest): LoginDataResponse

    /**
     * No body and a Unit return, so success is just a 2xx status; any other status throws.
     */
    @DELETE("steps3/delete-user")
    suspend fun deleteUser()

    @POST("steps3/posts")
    suspend fun createPost(@Body createPostBody: CreatePostBody): CreatePostResponse

    /**
     * Returning Response<Unit> means a non-2xx status does not throw, so the caller must check
     * isSuccessful or code(). Each map entry is appended to the full url as one query parameter.
     */
    @GET
    suspend fun getUrl(
        @Url url: String,
        @QueryMap parameters: HashMap<String, String>,
    ): Response<Unit>

    @GET("steps3/feature-flags")
    suspend fun getFeatureFlags(
        @Query("known_features") knownFeatures: List<String>,
    ): FeatureFlagsResponse

    /**
     * Same list expansion as getFeatureFlags, with the required distinct_id sent on the autls
     * path.
     */
    @GET("steps3/autls/feature-flags")
    suspend fun getAutlsFeatureFlags(
        @Query("distinct_id") distinctId: String,
        @Query("known_features") knownFeatures: List<String>,
    ): FeatureFlagsResponse

    /**
     * The map id goes in the path, and following needs no body.
     */
    @POST("map/{map_id}/follow")
    suspend fun followMap(@Path("map_id") mapId: String): SuccessResponse

    @DELETE("map/{map_id}/follow")
    suspend fun unfollowMap(@Path("map_id") mapId: String?): SuccessResponse

    /**
     * All filters and paging come from the params map; each entry becomes one query parameter,
     * URL-encoded by Retrofit.
     */
    @GET("steps3/posts")
    suspend fun getPosts(@QueryMap params: Map<String, String>): PostResponseRoot

    /**
     * Takes a single required map_id query parameter.
     */
    @GET("steps3/insights")
    suspend fun getInsights(
        @Query("map_id") mapId: String,
    ): InsightResponse

    /**
     * Mixes free-form params with a repeated visit_status list; a null list sends no visit_status,
     * while every map entry is always sent.
     */
    @GET("steps3/steps")
    suspend fun getSteps(
        @QueryMap params: Map<String, String>,
        @Query("visit_status") visitStatuses: List<String>?,
    ): StepsListResponse

    @GET("atly/categories")
    suspend fun getCategories(): List<CategoriesResponse>

    /**
     * Both query values are required, unlike getCategories, which takes none.
     */
    @GET("atly/autls/categories")
    suspend fun getAutlsCategories(
        @Query("context") context: String,
        @Query("distinct_id") distinctId: String,
    ): List<CategoriesResponse>

    /**
     * Every key is optional and nulls are dropped, so only the non-null ids and context reach the
     * server.
     */
    @GET("atly/place-profile")
    suspend fun getPlaceProfile(
        @Query("map_id") mapId: String?,
        @Query("location_id") locationId: String?,
        @Query("step_id") stepId: String?,
        @Query("context") context: String?,
        @Query("category_id") categoryId: String?,
    ): PlaceProfileRootResponse

    /**
     * The two context strings are required and the three context ids are omitted when null;
     * getAddressPinCard, getAreaInfo and createLocationFromPlace take the same context set.
     */
    @GET("atly/location/pin-card/{location_id}")
    suspend fun getLocationPinCard(
        @Path("location_id") locationId: String,
        @Query("context") context: String,
        @Query("recommendation_context") recommendationContext: String,
        @Query("context_category_id") contextCategoryId: String?,
        @Query("context_map_id") contextMapId: String?,
        @Query("context_user_id") contextUserId: String?,
    ): MapPinCardResponse

    /**
     * Keyed by place_id instead of location_id, but parsed into the same MapPinCardResponse as
     * getLocationPinCard.
     */
    @GET("atly/address/pin-card/{place_id}")
    suspend fun getAddressPinCard(
        @Path("place_id") placeId: String,
        @Query("context") context: String,
        @Query("recommendation_context") recommendationContext: String,
        @Query("context_category_id") contextCategoryId: String?,
        @Query("context_map_id") contextMapId: String?,
        @Query("context_user_id") contextUserId: String?,
    ): MapPinCardResponse

    /**
     * Save and unsave take the same LocationBody and response type; only the last path segment
     * differs.
     */
    @POST("atly/user-map/location/save")
    suspend fun saveUserMapLocation(@Body body: LocationBody): SaveLocationResponse

    @POST("atly/user-map/location/unsave")
    suspend fun unsaveUserMapLocation(@Body body: LocationBody): SaveLocationResponse

    /**
     * The place data travels in the body and the recommendation context in the query of the same
     * POST, and the reply is parsed as a pin card.
     */
    @POST("atly/location")
    suspend fun createLocationFromPlace(
        @Query("recommendation_context") recommendationContext: String,
        @Query("context_category_id") contextCategoryId: String?,
        @Query("context_map_id") contextMapId: String?,
        @Query("context_user_id") contextUserId: String?,
        @Body placeToLocationBody: PlaceToLocationBody,
    ): MapPinCardResponse

    /**
     * The user id fills the path; there are no query parameters.
     */
    @GET("steps3/users/{user_id}/preview")
    suspend fun getUserInvitePreview(@Path("user_id") userId: String): UserInvitePreviewResponse

    @GET("me")
    suspend fun getMe(): MeUserResponse

    /**
     * As with getPosts, any filtering or paging is carried entirely in the params map.
     */
    @GET("steps3/my-manager-maps")
    suspend fun getManagedMaps(@QueryMap params: Map<String, String>): MapsResponseRoot

    @GET("atly/user/{user_id}/summary")
    suspend fun getUserProfile(@Path("user_id") userId: String): UserProfileResponse

    /**
     * id and type are required; a null cursor leaves the cursor parameter out.
     */
    @GET("steps3/users/preview")
    suspend fun getUsersPreview(
        @Query("id") id: String,
        @Query("type") type: String,
        @Query("cursor") cursor: String?,
    ): UsersPreviewResponse

    /**
     * Takes the same required and optional context parameters as the pin-card methods, but returns
     * AreaInfoResponse.
     */
    @GET("atly/area/{place_id}")
    suspend fun getAreaInfo(
        @Path("place_id") placeId: String,
        @Query("context") context: String,
        @Query("recommendation_context") recommendationContext: String,
        @Query("context_category_id") contextCategoryId: String?,
        @Query("context_map_id") contextMapId: String?,
        @Query("context_user_id") contextUserId: String?,
    ): AreaInfoResponse

    /**
     * The created category is parsed as CreateCategoryResponse, a type taken from the request
     * model package.
     */
    @POST("map/{mapId}/tagCategories")
    suspend fun createTagCategory(
        @Path("mapId") mapId: String,
        @Body body: CreateTagCategoryBody,
    ): CreateCategoryResponse

    /**
     * createMapTag and createTag send the identical POST to map/{mapId}/tags with the same body
     * and response type.
     */
    @POST("map/{mapId}/tags")
    suspend fun createMapTag(
        @Path("mapId") mapId: String,
        @Body body: CreateTagBody,
    ): CreateTagResponse

    @POST("map/{mapId}/tags")
    suspend fun createTag(
        @Path("mapId") mapId: String,
        @Body body: CreateTagBody,
    ): CreateTagResponse

    /**
     * The whole search query is in the body, so nothing goes into the URL.
     */
    @POST("atly/smart-search")
    suspend fun smartSearch(@Body smartSearchRequest: SmartSearchRequest): SmartSearchResponse

    @DELETE("steps3/posts/{id}")
    suspend fun deletePost(@Path("id") id: String): SuccessResponse

    /**
     * Shares the steps3/posts/{id} path with deletePost; only the verb differs.
     */
    @GET("steps3/posts/{id}")
    suspend fun getPost(@Path("id") id: String): SinglePostResponse

    /**
     * location_id and context are required; a null mapId leaves map_id out, and the reply is a
     * plain list.
     */
    @GET("atly/contextual-recommending-followers")
    suspend fun getContextualRecommendingFollowers(
        @Query("location_id") locationId: String,
        @Query("context") context: String,
        @Query("map_id") mapId: String?,
    ): List<ContextualRecommendingFollowerResponse>

    /**
     * Booleans go out as the text true or false in the query.
     */
    @GET("initialview/maps/{id}")
    suspend fun getInviteMap(
        @Path("id") id: String,
        @Query("is_step_id") isStepId: Boolean,
    ): InviteMapResponse

    /**
     * Takes no arguments and returns an UploadAttachmentResponse, as getPostImageUpload and
     * getMapImageUpload do.
     */
    @GET("uploadprofilepic")
    suspend fun getProfilePictureUpload(): UploadAttachmentResponse

    @GET("uploadpostimage")
    suspend fun getPostImageUpload(): UploadAttachmentResponse

    /**
     * The recommendation context and both flags are always sent; the three context ids drop out
     * when null.
     */
    @GET("steps3/steps/{id}")
    suspend fun getStep(
        @Path("id") stepId: String,
        @Query("recommendation_context") recommendationContext: String,
        @Query("with_recommendation_state") withRecommendationState: Boolean,
        @Query("with_saving_state") withSavingState: Boolean,
        @Query("context_category_id") contextCategoryId: String?,
        @Query("context_map_id") contextMapId: String?,
        @Query("context_user_id") contextUserId: String?,
    ): StepRootResponse

    @HTTP(method = "DELETE", path = "steps3/steps/{step_id}", hasBody = true)
    suspend fun deleteStep(
        @Path("step_id") stepId: String,
        @Body body: DeleteStepBody,
    ): SuccessResponse

    /**
     * PUT replaces the step's tags with the contents of StepTagsBody.
     */
    @PUT("steps3/steps/{step_id}/tags")
    suspend fun editStepTags(
        @Path("step_id") stepId: String,
        @Body body: StepTagsBody,
    ): SuccessResponse

    /**
     * lat and lon are required Doubles rendered with toString, e.g. 32.08 becomes lat=32.08;
     * cursor and categoryId are omitted when null.
     */
    @GET("steps4/explore-maps")
    suspend fun exploreMaps(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("cursor") cursor: String?,
        @Query("category_id") categoryId: String?,
    ): ExploreResponse

    /**
     * All filtering comes from the params map, as in getStepsByMap.
     */
    @GET("atly/locations-by-category/list")
    suspend fun getPlacesByCategory(@QueryMap params: Map<String, String>): ListPlacesByCategoryResponse

    @GET("uploadmapimage")
    suspend fun getMapImageUpload(@Query("map_id") mapId: String): UploadAttachmentResponse

    /**
     * signUp posts the same LoginRequestModel type and parses the same LoginDataResponse.
     */
    @POST("login")
    suspend fun logIn(@Body loginRequestModel: LoginRequestModel): LoginDataResponse

    /**
     * Sends a BranchIoEventRequest to autls/events, while trackBranchIoEvent sends the same body
     * type to events.
     */
    @POST("autls/events")
    suspend fun trackAutlsEvent(@Body branchIoEventRequest: BranchIoEventRequest): SuccessResponse

    /**
     * Like the other events methods, only the serialized body type sets this call apart.
     */
    @POST("events")
    suspend fun trackActivitiesOpened(@Body autlsRequest: TrackActivitiesOpenRequest): SuccessResponse

    @POST("events")
    suspend fun trackPushNotificationOpened(@Body body: PushNotificationOpenedBody): SuccessResponse

    @POST("events")
    suspend fun trackNotificationRead(@Body body: ReadNotificationBody): SuccessResponse

    @POST("events")
    suspend fun trackStepEvent(@Body body: StepEventRequest): SuccessResponse

    @POST("events")
    suspend fun trackMapOpened(@Body body: MapOpenedRequest): SuccessResponse

    @POST("events")
    suspend fun trackBranchIoEvent(@Body branchIoEventRequest: BranchIoEventRequest): SuccessResponse

    /**
     * The trailing slash in branch-links/ is kept in the request path.
     */
    @POST("branch-links/")
    suspend fun createShareLink(@Body body: ShareLinkRequestBody): ShareResult

    /**
     * Verification takes two calls: this one sends a code, then verifyPhoneNumber submits it; both
     * only report success.
     */
    @POST("atly/phone-verification/send")
    suspend fun sendPhoneVerificationCode(@Body sendConfirmCodeBody: SendConfirmCodeBody): SuccessResponse

    @POST("atly/phone-verification/verify")
    suspend fun verifyPhoneNumber(@Body verifyPhoneNumberBody: VerifyPhoneNumberBody): SuccessResponse

    /**
     * The whole claim travels in the AskAroundBody.
     */
    @POST("atly/ask-around/claim")
    suspend fun claimAskAround(@Body base: AskAroundBody): SuccessResponse

    @POST("signup")
    suspend fun signUp(@Body loginRequestModel: LoginRequestModel): LoginDataResponse

    /**
     * PUT sends the full UpdateUserRequest as the body of user.
     */
    @PUT("user")
    suspend fun updateUser(@Body updateUserRequest: UpdateUserRequest): SuccessResponse

    @GET("steps3/resolveip?reason=get_approximate_user_location")
    suspend fun getLocationByIp(@Query("reason") reason: String): LocationByIpResponse

    /**
     * Every entry of the param map becomes a query parameter on welcome.
     */
    @GET("welcome")
    suspend fun getWelcome(@QueryMap param: Map<String, String>): WelcomeResponse

    /**
     * Paging and filters for notifications come only from the param map.
     */
    @GET("steps3/notifications")
    suspend fun getNotifications(@QueryMap param: Map<String, String>): NotificationWrapperResponse

    /**
     * The String body goes through whichever converter the Retrofit instance uses for String, and
     * Retrofit rejects a null body or url when building the request instead of sending it empty.
     */
    @POST
    suspend fun postToUrl(
        @Url url: String?,
        @Body params: String?,
    )

    @GET("postStart")
    suspend fun getPostStart(@HeaderMap headers: WhatsNewHeaders): PostStartResponse

    @POST("atly/user/{user_id}/follow")
    suspend fun followUser(@Path("user_id") userId: String): SuccessResponse

    /**
     * Unfollowing uses its own POST path rather than a DELETE on the follow path, unlike
     * unfollowMap.
     */
    @POST("atly/user/{user_id}/unfollow")
    suspend fun unfollowUser(@Path("user_id") userId: String): SuccessResponse

    /**
     * Retrofit ignores parameter order, so the body can sit between query parameters; a null
     * context is left out like the optional context ids.
     */
    @POST("steps3/recommendation/{location_id}")
    suspend fun createRecommendation(
        @Path("location_id") locationId: String,
        @Query("recommendation_context") recommendationContext: String,
        @Query("context_category_id") contextCategoryId: String?,
        @Query("context_map_id") contextMapId: String?,
        @Query("context_user_id") contextUserId: String?,
        @Body body: RecommendationsRequest,
        @Query("context") context: String?,
    ): MapPinCardResponse

    /**
     * location_ids repeats per element, e.g. [a, b] gives location_ids=a&location_ids=b; an empty
     * list sends none, and the reply is a plain list.
     */
    @GET("steps3/recommendations")
    suspend fun getRecommendations(
        @Query("recommendation_context") recommendationContext: String,
        @Query("location_ids") locationIds: List<String>,
        @Query("map_id_context") mapIdContext: String?,
        @Query("context_category_id") contextCategoryId: String?,
        @Query("context_map_id") contextMapId: String?,
        @Query("context_user_id") contextUserId: String?,
        @Query("context") context: String?,
    ): List<RecommendationSliderDataResponse>

    /**
     * POST carries the contacts payload in the request body rather than the query.
     */
    @POST("atly/contacts-accounts")
    suspend fun getContactsAccounts(@Body getContactsAccountsBody: GetContactsAccountsBody): ContactsAccountsResponse

    /**
     * The map id fills the path and the whole UpdateMapInfoRequest is the body.
     */
    @PUT("map/{id}")
    suspend fun updateMapInfo(
        @Path("id") id: String,
        @Body updateMapInfoRequest: UpdateMapInfoRequest,
    ): SuccessResponse

    /**
     * Permissions and privacy are separate PUTs on sibling paths under map/{map_id}.
     */
    @PUT("map/{map_id}/permissions")
    suspend fun updateMapPermissions(
        @Path("map_id") mapId: String,
        @Body updatePermissionsRequest: MapPermissionsRequest,
    ): SuccessResponse

    @PUT("map/{map_id}/secret")
    suspend fun updateMapPrivacy(
        @Path("map_id") mapId: String,
        @Body updatePermissionsRequest: MapPrivateRequest,
    ): SuccessResponse

    /**
     * Changes follower status through the followers path that getMapFollowersPage reads under
     * steps3.
     */
    @PUT("map/{map_id}/followers")
    suspend fun updateMapFollowerStatus(
        @Path("map_id") mapId: String,
        @Body updateFollowerStatusRequest: UpdateFollowerStatusRequest,
    ): SuccessResponse

    /**
     * Not suspend: returns a Call that sends nothing until execute() or enqueue() runs it, so it
     * can be used from blocking code. A null body is rejected by Retrofit when the request is
     * built.
     */
    @POST("renew")
    fun renewToken(@Body body: RefreshToken?): Call<RefreshTokenResponse>

    /**
     * postId fills the path; searchTerm and cursor are each omitted when null.
     */
    @GET("steps3/posts/{id}/claps")
    suspend fun getPostClaps(
        @Path("id") postId: String,
        @Query("search_term") searchTerm: String?,
        @Query("cursor") cursor: String?,
    ): PostClapsResponse

    /**
     * No return type, so only a thrown HttpException reports a failed upload of the location.
     */
    @POST("steps3/user-location")
    suspend fun postUserLocation(@Body userLocationModels: UserLocationBody)

    /**
     * only_unhandled=true is fixed in the path and the query parameters are appended after it;
     * only_types repeats once per type.
     */
    @GET("steps3/recentactivities?only_unhandled=true")
    suspend fun getRecentActivities(
        @Query("map_id") mapId: String,
        @Query("cursor") cursor: String?,
        @Query("only_types") onlyTypes: List<String>,
    ): ActivitiesResponseBody

    /**
     * The activity id fills the path and the action travels in ActivityHandleBody.
     */
    @POST("steps3/recentactivities/{activity_id}/handle")
    suspend fun handleActivity(
        @Path("activity_id") activityId: String,
        @Body activityRequestBody: ActivityHandleBody,
    ): HandleActivityResponseBody

    /**
     * Coordinates, bounds and zoom are passed as preformatted Strings, so their formatting is up
     * to the caller; each null one is omitted.
     */
    @GET("steps3/searchByContext")
    suspend fun searchByContext(
        @Query("search_type") searchType: String,
        @Query("term") term: String,
        @Query("map_id") mapId: String?,
        @Query("lat") lat: String?,
        @Query("lon") lon: String?,
        @Query("northeast_lat") northeastLat: String?,
        @Query("northeast_lon") northeastLon: String?,
        @Query("southwest_lat") southwestLat: String?,
        @Query("southwest_lon") southwestLon: String?,
        @Query("zoom_level") zoomLevel: String?,
    ): SearchByContextResponse

    /**
     * Both coordinates are required Doubles, sent with their toString form.
     */
    @GET("steps3/reverse-geocode")
    suspend fun reverseGeocode(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
    ): ReverseGeocodingResponse

    /**
     * with_top_recommenders=true is fixed in the path; lat and lon are omitted when null, while
     * use_alternative_name is always sent.
     */
    @GET("atly/map/{id}?with_top_recommenders=true")
    suspend fun getMapDetails(
        @Path("id") mapId: String,
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?,
        @Query("use_alternative_name") useAlternativeName: Boolean,
    ): STMapResponse

    /**
     * PATCH changes only the step's preview, with ChangePreviewBody as the body.
     */
    @PATCH("steps3/steps/{id}/preview")
    suspend fun changeStepPreview(
        @Path("id") stepId: String,
        @Body changePreviewBody: ChangePreviewBody,
    ): SuccessResponse

    /**
     * The Kotlin parameter mapId fills the {id} segment of step/{id}/hpaw.
     */
    @GET("step/{id}/hpaw")
    suspend fun getStepHpaw(
        @Path("id") mapId: String,
        @Query("field") field: String,
    ): HpawStepResponse

    /**
     * Every entry of the params map becomes a query parameter.
     */
    @GET("atly/steps-by-map/list")
    suspend fun getStepsByMap(@QueryMap params: Map<String,String>): ListPlacesByMapResponse

    /**
     * Updates one tag category by id with EditTagBody, the same body type editMapTag uses for a
     * single tag.
     */
    @PUT("map/{mapId}/tagCategory/{categoryId}")
    suspend fun editTagCategory(
        @Path("mapId") mapId: String,
        @Path("categoryId") categoryId: String,
        @Body body: EditTagBody,
    ): SuccessResponse

    @HTTP(method = "DELETE", path = "map/{mapId}/tagCategories", hasBody = true)
    suspend fun deleteTagCategories(
        @Path("mapId") mapId: String,
        @Body body: DeleteTagCategoryBody,
    ): SuccessResponse

    /**
     * Sends EditCategoriesBody to the steps3 path, while editTagCategory edits a single category
     * under map.
     */
    @PUT("steps3/map/{mapId}/tags/categories")
    suspend fun editMapTagCategories(
        @Path("mapId") mapId: String,
        @Body body: EditCategoriesBody,
    ): SuccessResponse

    /**
     * Both ids fill the path; the tag's new values travel in EditTagBody.
     */
    @PUT("map/{mapId}/tag/{tagId}")
    suspend fun editMapTag(
        @Path("mapId") mapId: String,
        @Path("tagId") tagId: String,
        @Body body: EditTagBody,
    ): SuccessResponse

    @HTTP(method = "DELETE", path = "map/{mapId}/tags", hasBody = true)
    suspend fun deleteMapTags(
        @Path("mapId") mapId: String,
        @Body body: DeleteTagBody,
    ): SuccessResponse

    /**
     * The feedback is serialized as the request body and the reply is parsed as a SuccessResponse.
     */
    @POST("steps3/feedback")
    suspend fun submitFeedback(@Body feedback: FeedbackBody): SuccessResponse

    /**
     * editMapTags and replaceMapTags send the identical PUT with the same EditTagsBody.
     */
    @PUT("steps3/map/{mapId}/tags")
    suspend fun editMapTags(
        @Path("mapId") mapId: String,
        @Body body: EditTagsBody,
    ): SuccessResponse

    /**
     * Same request as editMapTags; the two methods differ only in name.
     */
    @PUT("steps3/map/{mapId}/tags")
    suspend fun replaceMapTags(
        @Path("mapId") mapId: String,
        @Body body: EditTagsBody,
    ): SuccessResponse
}
