/*
 * Turns a deep-link or notification payload (map, step, post and location ids plus a target
 * string) into the screens to open. Construction maps the target string to an OpeningScreen, and
 * that value then sets the flags in MapParams, StepParams and PostParams and decides which
 * fragments get built. Callers ask for an activity Intent through openMapProfile or intentForNc,
 * or for fragments to push through openDeepLinkFragments or fragmentFromNc. The mutable
 * openingScreen and selectedMaps are constructor properties, so they take part in equals, hashCode
 * and parcelling.
 */
package com.steps.app.steps.v3.domain.model

import media.isImageUri
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import avatar.AvatarBinder
import com.bumptech.glide.c_2
import com.steps.app.steps.v3.domain.model.map.StMap
import com.steps.app.steps.v3.domain.model.notification.NotificationTarget
import com.steps.app.steps.v3.domain.model.preview.WelcomePreview
import com.steps.app.steps.v3.domain.model.share.ShareType
import com.steps.app.steps.v3.domain.model.shareLink.MapShareFilters
import comments.CommentMode
import intents.MapIntents
import kotlinx.parcelize.Parcelize
import location.CommentVersion
import location.LocationFragment
import mapparams.MapParams
import mapupdates.MapUpdatesParams
import notificationcenter.NotificationCenterFragment
import postparams.PostParams
import postscreen.PostFragment
import share.ShareAction
import share.ShareFragment
import share.ShareMap
import share.ShareNone
import share.ShareObject
import share.SharePost
import share.ShareStep
import step.StepParams

@Parcelize
data class ScreenStack(
    private val mapId: String? = null,
    private val stepId: String? = null,
    private val postId: String? = null,
    private val userId: String? = null,
    private val locationId: String? = null,
    private val shareImageUri: String? = null,
    private val shareUri: String? = null,
    private val target: String = "",
    private var openingScreen: OpeningScreen = OpeningScreen.LAUNCH,
    private val preview: WelcomePreview? = null,
    private val userWasDeleted: Boolean = false,
    private val scrollToInPostPostId: String? = null,
    private val afterLoginOrSignup: Boolean = false,
    private val mapFilters: MapShareFilters? = null,
    private var selectedMaps: List<String>? = null,
    private val claimRecommendationCursor: String? = null,
) : Parcelable {

    /**
     * Runs after every property is assigned, so openingScreen ends up as either the value mapped
     * from target or, for an unknown target, the value passed in (LAUNCH by default).
     */
    init {
        whatScreenOpen(target)
    }

    /**
     * A null preview or preview map gives openCommentsMode false. The nested step and post params
     * are each null when their id is null.
     */
    private fun getMapParams(id: String?) =
        MapParams(
            map = StMap(
                id = id,
                name = preview?.map?.name
            ),
            openLocationOnStart = true,
            openShareDialogOnStart = openingScreen == OpeningScreen.MAP_PROFILE_SHARE_DIALOG,
            stepIdToOpenDetails = stepId,
            setAdminIntent = null,
            openCommentsMode = preview?.map?.isEmpty() == false,
            mapFilters = mapFilters,
            openStepParams = getStepParams(stepId),
            openPostParams = getPostParams(postId),
            openOnMapUpdatesTab = openingScreen == OpeningScreen.MAP_UPDATES
        )

    /**
     * Yields null for a null or empty map id, and otherwise a map-profile Intent carrying every
     * flag from getMapParams.
     */
    fun openMapProfile(context: Context): Intent? =
        mapId
            .takeIf { !it.isNullOrEmpty() }
            ?.let { MapIntents.newMapProfileIntent(context, getMapParams(mapId)) }

    /**
     * Checks run in the same order as in fragmentFromNc, so the two methods do not both claim the
     * post-reply case.
     */
    fun intentForNc(context: Context): Intent? {
        // A post id that differs from the scroll target is a reply inside a post; fragmentFromNc
        // serves it as a PostFragment. For example, root post "p1" with notification post "c9"
        // returns null here.
        if (!postId.isNullOrEmpty() && !scrollToInPostPostId.isNullOrEmpty() && (postId != scrollToInPostPostId)) return null
        // A step or a MAP_UPDATES target is served as a fragment instead, so only a plain map
        // notification becomes a map-profile Intent.
        if (stepId.isNullOrEmpty() && !mapId.isNullOrEmpty() && openingScreen != OpeningScreen.MAP_UPDATES)
            return MapIntents.newMapProfileIntent(context, getMapParams(mapId))

        return null
    }

    /**
     * Priority is post-with-differing-scroll, then step, then map updates; a payload with only a
     * user id yields null.
     */
    fun fragmentFromNc(): Fragment? {
        if (!postId.isNullOrEmpty() && !scrollToInPostPostId.isNullOrEmpty() && (postId != scrollToInPostPostId))
            return getPostParams(postId)?.let {
                PostFragment().apply {
                    arguments = Bundle().apply { putParcelable("OBJECT", it) }
                }
            }

        // Unlike openStep, this passes only the id and does not go through getStepParams.
        if (!stepId.isNullOrEmpty()) return CommentMode.createStepFragment(StepParams(stepId))

        // Reached only when there is no step id and no differing post pair.
        if (!mapId.isNullOrEmpty() && openingScreen == OpeningScreen.MAP_UPDATES)
            return c_2.a0(MapUpdatesParams(mapId, ""))
        return null
    }

    /**
     * scrollToInPostPostId takes the post id only for STEP_PROFILE_AND_SCROLL. For example,
     * "open_step_profile_scroll_to_post" with step "s1" and post "p1" makes the step screen scroll
     * to "p1".
     */
    private fun getStepParams(stepId: String?) =
        stepId?.let {
            StepParams(
                stepId = it,
                openTags = openingScreen == OpeningScreen.STEP_TAGS,
                openNewPostScreen = openingScreen == OpeningScreen.STEP_ADD_POST,
                scrollToInPostPostId = if (openingScreen == OpeningScreen.STEP_PROFILE_AND_SCROLL) postId else null,
            )
        }

    /**
     * scrollToPostComment comes from scrollToInPostPostId, which fromNc fills with the
     * notification's own post id.
     */
    private fun getPostParams(postId: String?) =
        postId?.let {
            PostParams(
                postId = it,
                isOpenNewPostScreen = openingScreen == OpeningScreen.POST_ADD_POST,
                scrollToPostComment = scrollToInPostPostId
            )
        }

    /**
     * Returns the fragments in push order. The list can be empty when no id or target applies.
     */
    fun openDeepLinkFragments(): List<Fragment> {
        val list = mutableListOf<Fragment>()

        // An Instagram share opens only the share screen and ignores every other id.
        if (openingScreen == OpeningScreen.SHARE_TO_INSTAGRAM) {
            list.add(
                ShareFragment().apply {
                    arguments = AvatarBinder.bundleOf(Pair("SHARE_INFO_ARGS", getShareObject()))
                }
            )
            return list
        }
        locationId?.takeIf { it.isNotEmpty() }?.let {
            list.add(
                LocationFragment().apply {
                    arguments = Bundle().apply {
                        // The location id fills both id and externalId of CommentVersion.
                        putParcelable(
                            "location",
                            CommentVersion(
                                id = it,
                                externalId = it
                            )
                        )
                        putString("search_text", "")
                    }
                }
            )
        }

        // When a map id is present, the step is opened through the map's stepIdToOpenDetails
        // instead. STEP_ON_MAP also skips the standalone step screen.
        if (mapId.isNullOrEmpty() && openingScreen != OpeningScreen.STEP_ON_MAP) stepId?.takeIf { it.isNotEmpty() }?.let { id ->
            list.add(openStep(id))
        }

        if (mapId.isNullOrEmpty()) {
            // STEP_PROFILE_AND_SCROLL hands the post to the step screen as a scroll target, so no
            // separate PostFragment is added.
            if (!postId.isNullOrEmpty() && openingScreen != OpeningScreen.STEP_PROFILE_AND_SCROLL)
                getPostParams(postId)?.let {
                    list.add(
                        PostFragment().apply {
                            arguments = Bundle().apply { putParcelable("OBJECT", it) }
                        }
                    )
                }
        }

        // Added last, so it sits above any step or post fragment built from the same payload.
        if (openingScreen == OpeningScreen.NOTIFICATION_CENTER) {
            list.add(NotificationCenterFragment())
        }

        return list
    }

    private fun openStep(id: String) =
        CommentMode.createStepFragment(getStepParams(id) ?: StepParams(id))

    /**
     * Picks the kind of share by priority: map, then step, then post, with ShareNone when none of
     * these ids is set.
     */
    private fun getShareObject(): ShareObject =
        if (!mapId.isNullOrEmpty()) ShareMap(
            user = "NOTIFICATION_IG",
            link = shareUri.toString(),
            map = mapId,
            action = ShareAction.OPEN_INSTAGRAM_STORY_SHARE
        )
        else if (!stepId.isNullOrEmpty()) ShareStep(
            user = "NOTIFICATION_IG",
            link = shareUri.toString(),
            step = stepId,
            action = ShareAction.OPEN_INSTAGRAM_STORY_SHARE,
            showStepCreationDialog = mapId
        )
        else if (!this.postId.isNullOrEmpty()) SharePost(
            ShareType.SHARE_POST,
            "NOTIFICATION_IG",
            shareUri.toString(),
            this.postId,
            null,
            null,
            null,
            null,
            "",
            ShareAction.OPEN_INSTAGRAM_STORY_SHARE,
            null,
            null
        )
        else ShareNone

    // Targets that are not listed keep the current opening screen.
    private fun whatScreenOpen(target: String) {
        // Assigned during init, so a recognised target overrides any openingScreen passed to the
        // constructor. For example, target "open_map_updates" always yields MAP_UPDATES.
        openingScreen = when (target) {
            "open_step_rating" -> OpeningScreen.STEP_RATINGS
            "open_add_post_on_post_screen" -> OpeningScreen.POST_ADD_POST
            "open_step_profile_scroll_to_post" -> OpeningScreen.STEP_PROFILE_AND_SCROLL
            "open_map_feed" -> OpeningScreen.MAP_PROFILE_FEED
            "open_user_profile_feed" -> OpeningScreen.USER_PROFILE_FEED
            "open_add_step_screen" -> OpeningScreen.MAP_PROFILE_ADD_STEP
            "open_new_map_creation_screen" -> OpeningScreen.OPEN_MAP_CREATION
            "open_map_profile" -> OpeningScreen.MAP_PROFILE_ABOUT
            "open_map_updates" -> OpeningScreen.MAP_UPDATES
            "open_user_profile" -> OpeningScreen.USER_PROFILE_INFO
            "open_post_profile" -> OpeningScreen.POST_PROFILE
            "open_instagram_story_share" -> OpeningScreen.SHARE_TO_INSTAGRAM
            "open_step_tags" -> OpeningScreen.STEP_TAGS
            "open_step_on_map_view" -> OpeningScreen.STEP_ON_MAP
            "open_add_post_on_step_screen" -> OpeningScreen.STEP_ADD_POST
            "open_step_profile" -> OpeningScreen.STEP_PROFILE
            "open_notification_center" -> OpeningScreen.NOTIFICATION_CENTER
            "open_map_invite" -> OpeningScreen.MAP_PROFILE_SHARE_DIALOG
            else -> openingScreen
        }
    }

    /**
     * Both null and empty strings give null, so Uri.parse only sees non-empty text.
     */
    fun shareImageUri(): Uri? = if (shareImageUri.isNullOrEmpty()) null else Uri.parse(shareImageUri)
    fun isSharedImage() = shareImageUri().isImageUri()
    fun isAfterLoginOrSignUp() = afterLoginOrSignup
    fun postId() = postId
    fun stepId() = stepId
    fun mapId() = mapId
    fun openMapCreation() = openingScreen == OpeningScreen.OPEN_MAP_CREATION
    fun getPreview() = preview
    /**
     * Changes a property that equals and hashCode use, so an instance held as a key in a
     * hash-based collection should not be changed.
     */
    fun setSelectedMaps(selectedMaps: List<String>?) {
        this.selectedMaps = selectedMaps
    }

    fun getSelectedMaps() = selectedMaps
    /**
     * True only when the preview has a map whose name is neither null nor empty.
     */
    fun hasMapPreview() = getPreview()?.map != null && !getPreview()?.map?.name.isNullOrEmpty()
    fun getClaimRecommendationCursor() = claimRecommendationCursor

    companion object {
        /**
         * Prefers the root post id and falls back to the notification's post id when the root is
         * empty; the notification's post id always becomes the scroll target. For example, root ""
         * and post "p2" give post and scroll target both "p2", so the reply branches in
         * intentForNc and fragmentFromNc are not taken.
         */
        fun fromNc(nTarget: NotificationTarget) =
            ScreenStack(
                mapId = nTarget.mapId,
                stepId = nTarget.stepId,
                postId = nTarget.rootPostId.ifEmpty { nTarget.postId },
                userId = nTarget.userId,
                target = nTarget.type,
                scrollToInPostPostId = nTarget.postId
            )

    }
}
