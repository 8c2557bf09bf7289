/*
 * Turns a navigation request, built directly or from a notification target, into the screens the
 * app should open. The target string is mapped once, at construction, to an OpeningScreen, and
 * that value then decides which fragments are built. When there is no map id,
 * openDeepLinkFragments builds an ordered list of place, post and notification fragments.
 * fragmentFromNc instead picks a single fragment, preferring a map, then a step, then map updates.
 * Private helpers assemble map, place and post parameters and return null when their ids are null
 * or empty.
 */
package com.steps.app.steps.v3.ui.model

import app.place.LogGroup
import app.place.PlaceParams
import app.place.PlaceProfileFragment
import app.createpost.PostParams
import app.util4.createPostFragment
import maphelpers.createMapFragment
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.steps.app.steps.v3.ui.model.map.StMap
import com.steps.app.steps.v3.ui.model.notification.NotificationTarget
import kotlinx.parcelize.Parcelize
import app.map.viewmodel.MapInfo
import app.map.viewmodel.MapUpdatesFragment
import app.map2.MapParams
import java.util.ArrayList
import app.notifications.NotificationFragment

/**
 * Parcelable so it can travel in a Bundle or Intent; openingScreen and afterLoginOrSignup are var,
 * but only openingScreen is reassigned here.
 */
@Parcelize
data class ScreenStack(
    private val mapId: String? = null,
    private val stepId: String? = null,
    private val postId: String? = null,
    private val userId: String? = null,
    private val locationId: String? = null,
    private val shareImageUri: String? = null,
    private val target: String = "",
    private var openingScreen: OpeningScreen = OpeningScreen.LAUNCH,
    private val isFromInvite: Boolean = false,
    private val scrollToInPostPostId: String? = null,
    private var afterLoginOrSignup: Boolean = false,
    val claimRecommendationCursor: String? = null,
) : Parcelable {

    /**
     * Runs after the constructor values are set, so a known target overwrites any openingScreen
     * the caller passed; an unknown target leaves the passed value or LAUNCH.
     */
    init {
        whatScreenOpen(target)
    }

    companion object {
        /**
         * The root post opens when the notification names one, and the notification's own post id
         * is kept for scrolling: rootPostId "r" and postId "p" give postId "r" and
         * scrollToInPostPostId "p".
         */
        fun fromNc(nTarget: NotificationTarget) = ScreenStack(
            mapId = nTarget.mapId,
            stepId = nTarget.stepId,
            postId = nTarget.rootPostId.ifEmpty { nTarget.postId },
            userId = nTarget.userId,
            target = nTarget.type,
            scrollToInPostPostId = nTarget.postId,
        )
    }

    /**
     * Both conditions are needed; a pricing target without a map id returns false.
     */
    fun shouldOpenPricingPage(): Boolean = (target == "pricing_screen" && mapId != null)

    /**
     * An empty string is treated like null, so isSharedImage is false for it.
     */
    private fun shareImageUri(): Uri? =
        if (shareImageUri == null || shareImageUri.isEmpty()) null else Uri.parse(shareImageUri)

    /**
     * Matching is exact and case-sensitive.
     */
    private fun whatScreenOpen(target: String) {
        when (target) {
            "open_map_invite" -> openingScreen = OpeningScreen.MAP_PROFILE_SHARE_DIALOG
            "open_notification_center" -> openingScreen = OpeningScreen.NOTIFICATION_CENTER
            "open_step_profile" -> openingScreen = OpeningScreen.STEP_PROFILE
            "apply_category" -> openingScreen = OpeningScreen.CATEGORY_APPLY
            "open_add_step_screen" -> openingScreen = OpeningScreen.MAP_PROFILE_ADD_STEP
            "open_map_feed" -> openingScreen = OpeningScreen.MAP_PROFILE_FEED
            "open_user_profile_feed" -> openingScreen = OpeningScreen.USER_PROFILE_FEED
            "open_step_profile_scroll_to_post" -> openingScreen =
                OpeningScreen.STEP_PROFILE_AND_SCROLL
            "open_new_map_creation_screen" -> openingScreen = OpeningScreen.OPEN_MAP_CREATION
            "open_map_profile" -> openingScreen = OpeningScreen.MAP_PROFILE_ABOUT
            "open_map_updates" -> openingScreen = OpeningScreen.MAP_UPDATES
            "open_user_profile" -> openingScreen = OpeningScreen.USER_PROFILE_INFO
            "open_post_profile" -> openingScreen = OpeningScreen.POST_PROFILE
            "open_step_tags" -> openingScreen = OpeningScreen.STEP_TAGS
            "open_step_on_map_view" -> openingScreen = OpeningScreen.STEP_ON_MAP
            "open_add_post_on_step_screen" -> openingScreen = OpeningScreen.STEP_ADD_POST
            "open_add_post_on_post_screen" -> openingScreen = OpeningScreen.POST_ADD_POST
            "open_step_rating" -> openingScreen = OpeningScreen.STEP_RATINGS
        }
    }

    fun openDeepLinkFragments(): MutableList<Fragment> {
        val stack: MutableList<Fragment> = ArrayList()
        // Place, step and post fragments are added only when there is no map id. They are added in
        // the order location place, then step place, then post; the notification center is added
        // last.
        if (mapId == null || mapId.isEmpty()) {
            if (locationId != null && locationId.isNotEmpty()) {
                getPlaceParams(locationId, mapId, null)?.let { stack.add(PlaceProfileFragment.getInstance(it)) }
            }
        }

        // A step shown on the map does not get its own place profile here.
        if ((mapId == null || mapId.isEmpty()) && openingScreen != OpeningScreen.STEP_ON_MAP) {
            if (stepId != null && stepId.isNotEmpty()) {
                getPlaceParams(locationId, mapId, stepId)?.let { stack.add(PlaceProfileFragment.getInstance(it)) }
            }
        }

        if (mapId == null || mapId.isEmpty()) {
            // When scrolling within a step profile, the post is not pushed as a separate screen.
            if (postId != null && postId.isNotEmpty() && openingScreen != OpeningScreen.STEP_PROFILE_AND_SCROLL) {
                getPostParams(postId)?.let { stack.add(createPostFragment(null, it.postId)) }
            }
        }

        if (openingScreen == OpeningScreen.NOTIFICATION_CENTER) {
            stack.add(NotificationFragment())
        }

        return stack
    }

    fun isSharedImage(): Boolean = shareImageUri() != null

    /**
     * Returns null for apply_category even when a map id is present.
     */
    fun openMapProfile() = if (mapId == null || mapId.isEmpty() || target == "apply_category") null else getMapParams(mapId)

    /**
     * Return fragment to open
     */
    fun fragmentFromNc(): Fragment? {
        // Branch order matters. With mapId "m", stepId "s" and MAP_UPDATES, the first branch is
        // skipped and the step branch wins, so map updates open only when stepId is null or empty.
        return when {
            /* open map profile here */
            !mapId.isNullOrEmpty() && openingScreen != OpeningScreen.MAP_UPDATES -> {
                createMapFragment(getMapParams(mapId))
            }
            /* open step profile */
            !stepId.isNullOrEmpty() -> PlaceProfileFragment.getInstance(PlaceParams(stepId = stepId))
            /* open map update fragment */
            !mapId.isNullOrEmpty() && openingScreen == OpeningScreen.MAP_UPDATES -> {
                // The name is left empty; the fragment reads the MapInfo under the key "OBJECT".
                val data = MapInfo(mapId = mapId, mapName = "")
                MapUpdatesFragment().apply {
                    arguments = Bundle().apply { putParcelable("OBJECT", data) }
                }
            }
            else -> null
        }
    }

    /**
     * Nested post and place params come from the same helpers, so each is null when its ids are
     * missing.
     */
    private fun getMapParams(mapId: String): MapParams {
        val map = StMap(mapId)

        return MapParams(
            map = map,
            openShareScreen = openingScreen == OpeningScreen.MAP_PROFILE_SHARE_DIALOG,
            stepId = stepId,
            isFromInvite = isFromInvite,
            postParams = getPostParams(postId),
            placeParams = getPlaceParams(locationId, mapId, stepId),
        )
    }

    private fun getPlaceParams(locationId: String?, mapId: String?, stepId: String?): PlaceParams? {
        // With locationId null, stepId "s" and mapId null, this gives locationId "", stepId "s"
        // and LogGroup.HOME. When both locationId and stepId are null or empty, it returns null.
        return if (locationId.isNullOrEmpty() && stepId.isNullOrEmpty()) null
        else PlaceParams(
            locationId = locationId ?: "",
            mapId = mapId,
            stepId = stepId,
            placeProfileInstance = if (mapId.isNullOrEmpty()) LogGroup.HOME else LogGroup.GROUP_MAP,
            openedFrom = "deep_link",
        )
    }

    /**
     * Every PostParams built here carries scrollToInPostPostId, which may be null.
     */
    private fun getPostParams(postId: String?) = if (postId.isNullOrEmpty()) null
    else PostParams(postId, scrollToInPostPostId)

    fun postId(): String? = postId

    fun mapId(): String? = mapId

    fun stepId(): String? = stepId

    fun isAfterLoginOrSignUp(): Boolean = afterLoginOrSignup

    /**
     * True only when the target was "open_new_map_creation_screen" or the caller passed
     * OPEN_MAP_CREATION with no other known target.
     */
    fun openMapCreation(): Boolean = openingScreen == OpeningScreen.OPEN_MAP_CREATION
}
