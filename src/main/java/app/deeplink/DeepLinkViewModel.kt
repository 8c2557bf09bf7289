/*
 * Routes the app to its first screen from a resolved link or from push-notification extras.
 * handleUrl wraps a plain URL as referring params, and handleDeepLink first aliases the Mixpanel
 * identity and sends the app-open event. It then splits on +clicked_branch_link: an explicit false
 * reads the notification extras from the Bundle, while true or a missing key reads ids from the
 * link properties and the link's path. Each branch builds a ScreenStack and ends in
 * AlreadyLogined, with network-bound workers queued, or in the invite screen; the link branch
 * first checks for a welcome user.
 */
package app.deeplink

import analytics.MixpanelHelper
import app.sheet2.StateViewModel
import base.ViewState
import app.billing.BillingRepository
import com.mixpanel.android.util.MPLog
import com.steps.app.steps.v3.data.model.analytic.MixpanelNotificationEvents
import com.steps.app.steps.v3.data.worker.OpenMapEventWorker
import com.steps.app.steps.v3.data.worker.OpenNotificationEventWorker
import com.steps.app.steps.v3.data.worker.PostStartWorker
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.ui.model.ScreenStack
import app.firebase.NotificationFlags
import app.firebase.WelcomeVideoStorage
import app.analytics2.RemoteFlagsTracker
import app.analytics2.BranchInitLogger
import helpers.isStepsDeepLink
import claim.ClaimRecommendationWork
import app.location.LocationManager
import app.events.NotificationsEvents
import app.preferences.PreferencesHelper
import app.preferences.SharedPreferencesHelper
import models.LocationRepository
import models.UserRepository
import tracking.MixpanelTracker
import onboarding.SignUpData
import onboarding.WelcomeType
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Navigation results leave through sendAction as OpenBrowser, AlreadyLogined or
 * StartWelcomeActivity actions, and the invite path is handed to prepareInviteScreen together with
 * this view model.
 */
class DeepLinkViewModel(
  internal val userRepository: UserRepository,
  internal val additionalRepository: LocationRepository,
  private val featureFlagsRepository: RemoteFlagsTracker,
  private val sharedPref: SharedPreferencesHelper,
  internal val notificationsEvents: NotificationsEvents,
  private val mixpanelHelper: MixpanelHelper,
  internal val workManager: WorkManager,
  internal val paymentInApp: BillingRepository,
  internal val onboardingEvents: RemoteFlagsTracker,
  private val preferencesHelper: PreferencesHelper,
  internal val firebaseStorage: WelcomeVideoStorage,
  private val stepsLocationManager: LocationManager,
  internal val ioDispatcher: CoroutineDispatcher,
  private val json: Json,
) : StateViewModel<ViewState, AdminMenuItem>(ViewState()) {
  init {
    viewModelScope.launch { loadInitialState() }
    // The billing connection starts during construction, right after the session load is launched,
    // so it does not wait for that load.
    paymentInApp.startConnection()
  }

  /**
   * The routing screen's state holds nothing; the stored app session is read in the background, as
   * the billing connection starts.
   */
  private suspend fun loadInitialState() {
    preferencesHelper.getAppSession()
  }

  /**
   * Logs the link properties that the Branch session resolved (app_branch_init), on the tracker's
   * dispatcher.
   */
  @Suppress("UNCHECKED_CAST")
  private suspend fun resolveLink(linkProperties: JSONObject) =
    withContext(
      featureFlagsRepository.defaultDispatcher,
      BranchInitLogger(featureFlagsRepository, linkProperties, null) as suspend CoroutineScope.() -> Unit
    )

  /**
   * Tracks the link click in Mixpanel with the link's properties.
   */
  private fun trackLinkClick(linkProperties: JSONObject) {
    mixpanelHelper.track("link_clicked", linkProperties)
  }

  /**
   * OpenMapEventWorker reports the map as opened (MAP_OPENED) once a network is connected, as the
   * push-open event is sent.
   */
  private fun reportMapOpened(mapId: String?) {
    val constraints = Constraints.Builder()
      .setRequiredNetworkType(NetworkType.CONNECTED)
      .build()
    val request = OneTimeWorkRequest.Builder(OpenMapEventWorker::class.java)
      .setConstraints(constraints)
      .setInputData(workDataOf("OBJECT_ID" to mapId))
      .build()
    // Each call queues a separate request, so opening the same map twice reports it twice.
    workManager.enqueue(request)
  }

  /**
   * Treats the URL as a non-Branch link. The params carry only +non_branch_link, so
   * +clicked_branch_link is missing and handleDeepLink takes the link branch. With no
   * $android_deeplink_path set, the URL itself is parsed for its path.
   */
  fun handleUrl(url: Uri) {
    try {
      val referringParams = JSONObject()
      referringParams.put("+non_branch_link", url.toString())
      handleDeepLink(null, null, referringParams, null)
    } catch (ex: JSONException) {
      val additionalInfo = ""
      if (additionalInfo.isNotEmpty()) {
        Timber.e(AppError.ApiCallError(ex.message ?: "", additionalInfo))
      } else {
        Timber.e(ex)
      }
    }
  }


  fun handleDeepLink(
    showWelcomeMapId: String?,
    showWelcomeUserId: String?,
    linkProperties: JSONObject,
    keys: Bundle?,
  ) {
    // alias mixpanel identity
    val mixpanelIdFromDeepLink = linkProperties.optString("link_mixpanel_id")
    // optString returns an empty string for a missing key, so a link without link_mixpanel_id
    // skips aliasing entirely.
    if (mixpanelIdFromDeepLink.isNotEmpty()) {
      // The cast requires MixpanelTracker; any other implementation throws ClassCastException.
      val mixpanel = (mixpanelHelper as MixpanelTracker).mixpanel
      if (!mixpanel.hasOptedOutTracking()) {
        val distinctId = mixpanel.distinctId
        if (mixpanelIdFromDeepLink == distinctId) {
          MPLog.w(
            "MixpanelAPI.API",
            "Attempted to alias identical distinct_ids $mixpanelIdFromDeepLink. Alias message will not be sent."
          )
        } else {
          try {
            val aliasProperties = JSONObject()
            aliasProperties.put("alias", mixpanelIdFromDeepLink)
            aliasProperties.put("distinct_id", distinctId)
            // The alias event ties the id from the link to this device's current distinct id.
            mixpanel.track("\$create_alias", aliasProperties)
          } catch (e: JSONException) {
            MPLog.e("MixpanelAPI.API", "Failed to alias", e)
          }
          // Sends the queued events right away rather than in a later batch.
          mixpanel.flush()
        }
      }
    }

    // optBoolean returns false for a missing key, so a link without it counts as not being a first
    // session.
    val isFirstSession = linkProperties.optBoolean("+is_first_session")
    viewModelScope.launch {
      sendAppOpenEvent(isFirstSession)
    }

    // Kept nullable so that a missing key can be told apart from false. Only an explicit false
    // takes the notification branch; true and missing both go to the link branch.
    val clickedBranchLink: Boolean? =
      if (linkProperties.has("+clicked_branch_link")) {
        linkProperties.optBoolean("+clicked_branch_link")
      } else {
        null
      }
    // Not opened through a Branch link: build the screen from the notification extras, if any
    if (clickedBranchLink == false) {
      // Without extras, an empty ScreenStack is used and no notification tracking or workers run.
      val screenStack = if (keys != null) {
        val type = keys.getString("type")
        val pushId = keys.getString("push_id")
        val stepId = keys.getString("step_id")
        val mapId = keys.getString("map_id")
        val postId = keys.getString("post_id")
        // An empty root_parent_post_id counts as absent, so postId becomes the root further down.
        val rootParentPostId = keys.getString("root_parent_post_id")?.ifEmpty { null }
        val title = keys.getString("title")
        val body = keys.getString("body")
        val variantId = keys.getString("variant_id")
        val recipientType = keys.getString("recipient_type")
        val userId = keys.getString("user_id")
        // flags holds a JSON list of NotificationFlags, and only the value of the SCROLL_TO_POST
        // entry counts. A missing key, a missing entry or any decode failure all give false.
        val flags = if (keys.containsKey("flags")) {
          try {
            val flags = keys.getString("flags").orEmpty()
            json.decodeFromString(ListSerializer(NotificationFlags.serializer()), flags)
              .firstOrNull { it.name == "SCROLL_TO_POST" }?.value
              ?: false
          } catch (e: Exception) {
            false
          }
        } else {
          false
        }

        // Example: type open_step_profile with SCROLL_TO_POST true becomes
        // open_step_profile_scroll_to_post. Every other type passes through unchanged, null
        // included.
        val viewType = when {
          type == "open_step_profile" && flags -> "open_step_profile_scroll_to_post"
          else -> type
        }

        if (mapId != null) {
          // Any non-null map_id, even an empty one, reports the map as opened.
          viewModelScope.launch { reportMapOpened(mapId) }
        }

        val mixpanelNotificationEvent = keys.getString("mixpanel").orEmpty()
        // The open-notification worker is queued only for a non-empty push_id, and it waits for a
        // connected network.
        if (pushId != null) {
          if (pushId.isNotEmpty()) {
            val inputData = workDataOf("OBJECT_ID" to pushId)
            val constraints = Constraints.Builder()
              .setRequiredNetworkType(NetworkType.CONNECTED)
              .build()
            val request = OneTimeWorkRequest.Builder(OpenNotificationEventWorker::class.java)
              .setConstraints(constraints)
              .setInputData(inputData)
              .build()
            workManager.enqueue(request)
          }
        }

        // A non-empty mixpanel extra must be valid MixpanelNotificationEvents JSON; a decode error
        // is not caught here and propagates out of handleDeepLink.
        val mixpanelNotificationEvents =
          if (mixpanelNotificationEvent.isNotEmpty()) {
            json.decodeFromString(MixpanelNotificationEvents.serializer(), mixpanelNotificationEvent)
          } else null

        // The location is read now, on the calling thread, and handed to the tracking coroutine
        // launched next.
        val startLocation = stepsLocationManager.getCurrentLocation()
        viewModelScope.launch {
          trackNotificationEvent(
            mixpanelNotificationEvents,
            startLocation,
            mapId,
            stepId,
            postId,
            pushId,
            title,
            body,
            variantId,
            recipientType,
            type
          )
        }

        val url = keys.getString("url").orEmpty()
        // A url extra opens the browser in addition to building the screen stack below.
        if (url.isNotEmpty()) {
          sendAction(OpenBrowser(url))
        }

        // Example: post_id 7 with root_parent_post_id 3 opens post 3 and scrolls to 7. Without a
        // root parent, post 7 is both the root and the scroll target.
        val rootPostId = rootParentPostId ?: postId

        ScreenStack(
          mapId,
          stepId,
          rootPostId,
          userId,
          target = viewType.orEmpty(),
          scrollToInPostPostId = postId,
        )
      } else {
        ScreenStack()
      }

      // With a stored login state, PostStartWorker is queued for a connected network.
      // Claim-recommendation work is scheduled only when the stack carries a non-empty cursor, and
      // both happen before routing.
      if (sharedPref.hasLoginState()) {
        val claimRecommendationCursor = screenStack.claimRecommendationCursor
        val constraints = Constraints.Builder()
          .setRequiredNetworkType(NetworkType.CONNECTED)
          .build()
        val request = OneTimeWorkRequest.Builder(PostStartWorker::class.java)
          .setConstraints(constraints)
          .build()
        workManager.enqueue(request)
        if (claimRecommendationCursor?.isNotEmpty() == true) {
          ClaimRecommendationWork.schedule(workManager, claimRecommendationCursor)
        }
        sendAction(AlreadyLogined(screenStack))
      } else {
        // Without a login state, the invite screen is prepared from the stack alone, with no map,
        // step or creator ids.
        viewModelScope.launch { prepareInviteScreen(this@DeepLinkViewModel, null, null, null, screenStack) }
      }
    } else {
      // Branch link logging is launched on the IO dispatcher, and resolveLink then switches to the
      // tracker's dispatcher.
      viewModelScope.launch(ioDispatcher) {
        resolveLink(linkProperties)
      }
      val nonBranchLink = linkProperties.optString("+non_branch_link")
      val deepLinkPath =
        linkProperties
          .optString("\$android_deeplink_path")
          .ifEmpty { null }
      // map_id takes precedence over $map_id. When both are empty, mapId stays null so the link
      // path can still supply it.
      var mapId = linkProperties
        .optString("map_id")
        .ifEmpty { null }
      if (mapId == null) {
        mapId = linkProperties
          .optString("\$map_id")
          .ifEmpty { null }
      }
      // Stays an empty string rather than null when missing, and is used only by
      // prepareInviteScreen.
      val createdByUserId = linkProperties.optString("created_by_user_id")

      var stepId = linkProperties.optString("step_id")
        .ifEmpty { null }
      var locationId = linkProperties.optString("location_id")
        .ifEmpty { null }

      // root_post_id takes precedence, post_id is the fallback, and both empty give null.
      var rootPostId = linkProperties.optString("root_post_id")
        .ifEmpty { linkProperties.optString("post_id").ifEmpty { null } }

      var standUserId = linkProperties.optString("user_id")
        .ifEmpty { null }
      val claimRecommendationsCursor = linkProperties.optString("claim_recommendations_cursor")
        .ifEmpty { null }

      val uri = when (deepLinkPath) {
        null -> Uri.parse(nonBranchLink)
        else -> Uri.parse("steps://$deepLinkPath")
      }

      // The first path segment selects the target, the last one carries its id
      val viewType = when {
        uri.isStepsDeepLink -> if (uri.encodedPath != null) {
          val pathSegments =
            uri.encodedPath?.let { el ->
              Regex("/").split(el).toTypedArray()
            } ?: emptyArray()
          // Splitting a path that starts with a slash gives an empty first element, so index 1 is
          // the first real segment. Example: /m/abc splits into "", "m", "abc", and mapId becomes
          // "abc".
          if (pathSegments.size > 1) {
            // Cases are tried in order and at most one applies, and each needs its id still unset
            // from the link properties. Only create-map and map paths yield a view type; the
            // others fill an id and leave the view type null.
            when {
              pathSegments[1] == "create-map" -> "open_new_map_creation_screen"
              mapId.isNullOrEmpty() && (pathSegments[1] == "m" || pathSegments[1] == "gm") -> {
                mapId = pathSegments[pathSegments.size - 1]
                val mapViewType = when {
                  // "updates" anywhere in the path selects the updates screen, but reportMapOpened
                  // runs for every map path.
                  pathSegments.contains("updates") -> "open_map_updates"
                  else -> null
                }
                viewModelScope.launch { reportMapOpened(mapId) }
                mapViewType
              }
              stepId.isNullOrEmpty() && (pathSegments[1] == "s" || pathSegments[1] == "gs") -> {
                stepId = pathSegments[pathSegments.size - 1]
                null
              }
              locationId.isNullOrEmpty() && (pathSegments[1] == "l" || pathSegments[1] == "gl") -> {
                locationId = pathSegments[pathSegments.size - 1]
                null
              }
              rootPostId.isNullOrEmpty() && pathSegments[1] == "p" -> {
                rootPostId = pathSegments[pathSegments.size - 1]
                null
              }
              standUserId.isNullOrEmpty() && pathSegments[1] == "u" -> {
                standUserId = pathSegments[pathSegments.size - 1]
                null
              }
              else -> null
            }
          } else {
            null
          }
        } else {
          null
        }
        else -> null
      }

      // The click is tracked for a clicked Branch link, or whenever a map id is known, including
      // one taken from a non-Branch path.
      if (clickedBranchLink == true || mapId?.isNotEmpty() == true) {
        viewModelScope.launch { trackLinkClick(linkProperties) }
      }

      val screenStack = ScreenStack(
        mapId,
        stepId,
        rootPostId,
        standUserId,
        locationId,
        showWelcomeMapId,
        viewType.orEmpty(),
        claimRecommendationCursor = claimRecommendationsCursor
      )
      // A welcome user id takes precedence over the login state. The welcome screen opens at login
      // with that user as referrer, and no workers are queued.
      if (!showWelcomeUserId.isNullOrEmpty()) {
        val data = SignUpData(openScreen = WelcomeType.LOGIN, referrerUserSlug = showWelcomeUserId)
        sendAction(StartWelcomeActivity(screenStack, data))
      } else if (sharedPref.hasLoginState()) {
        val constraints = Constraints.Builder()
          .setRequiredNetworkType(NetworkType.CONNECTED)
          .build()
        val request = OneTimeWorkRequest.Builder(PostStartWorker::class.java)
          .setConstraints(constraints)
          .build()
        workManager.enqueue(request)
        if (claimRecommendationsCursor?.isNotEmpty() == true) {
          ClaimRecommendationWork.schedule(workManager, claimRecommendationsCursor)
        }
        sendAction(AlreadyLogined(screenStack))
      } else {
        // Unlike the notification branch, the invite screen here receives the map, step and
        // creator ids.
        viewModelScope.launch { prepareInviteScreen(this@DeepLinkViewModel, mapId, stepId, createdByUserId, screenStack) }
      }
    }
  }
}
