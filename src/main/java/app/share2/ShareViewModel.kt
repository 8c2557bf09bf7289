/*
 * Runs the share screen. It keeps the current ShareInfo, mirrors its type into the screen state,
 * fetches share links and emits ShareEvents for the UI. updateShareInfo should be the first call,
 * because it sends the analytics event only while shareInfo is still Empty. After that,
 * fetchShareLink or shareInviteByPhone act on whichever subtype is stored. Work runs in
 * viewModelScope, so coroutines in flight are cancelled when the view model is cleared.
 */
package app.share2

import app.analytics2.MapEventTracker
import app.analytics2.UserEventTracker
import map.events.MapName
import app.repository.ApiDependencies
import androidx.lifecycle.viewModelScope
import app.sheet2.StateViewModel
import app.swipe.ObservableLiveData
import com.steps.app.steps.v3.data.model.apiResponse.UserResponse
import com.steps.app.steps.v3.data.model.request.LocationObject
import com.steps.app.steps.v3.data.model.request.MapObject
import com.steps.app.steps.v3.data.model.request.PostObject
import com.steps.app.steps.v3.data.model.request.ShareDataObject
import com.steps.app.steps.v3.data.model.request.StepObject
import com.steps.app.steps.v3.data.model.request.UserObject
import com.steps.app.steps.v3.ui.model.share.ShareType
import kotlinx.coroutines.launch
import models.MapRepository
import models.UserRepository

class ShareViewModel(
    @JvmField val tileEvents: UserEventTracker,
    @JvmField val inviteFriendsEvents: MapEventTracker,
    @JvmField val shareRepository: ApiDependencies,
    @JvmField val mapRepository: MapRepository,
    @JvmField val userRepository: UserRepository
) : StateViewModel<ShareState, ShareAction>(ShareState(false, true, true, null, false, null, ShareType.NONE)) {

    /**
     * Starts as EmptyShareInfo.Empty. updateShareInfo compares against this value to report only
     * the first share.
     */
    @JvmField
    var shareInfo: ShareInfo = EmptyShareInfo.Empty

    @JvmField
    val shareEvents = ObservableLiveData<ShareEvent>(0)

    fun sendEvent(event: ShareEvent) {
        shareEvents.value = event
    }

    fun getCurrentUser(): UserResponse? = userRepository.getCachedUser()

    /**
     * Maps five ShareTypes to lowercase names; for example SHARE_MAP gives "map". Every other
     * type, such as INVITE_FRIENDS or NONE, gives null.
     */
    fun getShareTypeName(): String? = when (shareInfo.type) {
        ShareType.SHARE_USER -> "user"
        ShareType.SHARE_MAP -> "map"
        ShareType.SHARE_STEP -> "step"
        ShareType.SHARE_POST -> "post"
        ShareType.SHARE_LOCATION -> "location"
        else -> null
    }

    /**
     * Turns null shareType and stepName into "" before handing everything to moreOptionsLoader.
     * The other nullable arguments pass through as they are.
     */
    fun launchShareMap(
        shareType: String?,
        mapName: MapName,
        stepName: String?,
        stepId: String?,
        locationId: String?,
        userId: String?,
        userStatus: String?,
        userLocationStatus: String?,
        from: String?
    ) {
        viewModelScope.launch {
            moreOptionsLoader(
                this@ShareViewModel,
                shareType.orEmpty(),
                mapName,
                stepName.orEmpty(),
                stepId,
                locationId,
                userId,
                userStatus,
                userLocationStatus,
                from
            )
        }
    }

    /**
     * Null string arguments become "", while shareData may stay null. The callback is wrapped, so
     * a null onLinkReady just drops the link.
     */
    fun requestShareLink(
        eventName: String?,
        type: String?,
        shareData: ShareDataObject?,
        source: String?,
        caption: String?,
        stage: String?,
        where: String?,
        onLinkReady: ((String?) -> Unit)?
    ) {
        viewModelScope.launch {
            shareLinkFetcher(
                this@ShareViewModel,
                source.orEmpty(),
                type.orEmpty(),
                where.orEmpty(),
                shareData,
                eventName.orEmpty(),
                caption.orEmpty(),
                stage.orEmpty()
            ) { link -> onLinkReady?.invoke(link) }
        }
    }

    /**
     * Does nothing unless the stored share is an invite. It copies that invite with the new phone
     * and carries over its url. Without a url, it falls back to shareGeneric and discards the
     * copy. With a url, it saves the copy and emits it as a ShareObjectHolder.
     */
    fun shareInviteByPhone(phone: String) {
        val current = shareInfo
        val shareUrl = current.url

        if (current is InviteFriendsShareInfo) {
            val updated = InviteFriendsShareInfo(
                message = current.message,
                phone = phone,
                shareType2 = current.shareType2,
                where = current.where
            ).apply { this.url = shareUrl }

            if (shareUrl.isNullOrEmpty()) {
                shareGeneric()
            } else {
                saveShareInfo(updated)
                sendEvent(ShareObjectHolder(updated.toShareObject()))
            }
        }
    }

    /**
     * Picks the endpoint arguments by subtype. A step needs a non-null stepId and a map a non-null
     * mapId, otherwise they fall through. Step, post and map use source "more_options" and the
     * others "". Invites use type "store" with no data and an empty stage. For null or unmatched
     * input no request is made and onLinkReady is never called.
     */
    fun fetchShareLink(
        shareInfo: ShareInfo?,
        onLinkReady: ((String?) -> Unit)?
    ) {
        if (shareInfo is StepShareInfo
            && shareInfo.stepId != null
        ) {
            // STEP sharing has a stepId
            requestShareLink(
                "get_share_link_from_share_screen_for_step",
                "step",
                StepObject(shareInfo.stepId),
                "more_options",
                shareInfo.caption,
                shareInfo.shareStage.label,
                shareInfo.where
            ) { link -> onLinkReady?.invoke(link) }
        } else if (shareInfo is PostShareInfo) {
            requestShareLink(
                "get_share_link_from_share_screen_for_post",
                "post",
                PostObject(shareInfo.postId),
                "more_options",
                shareInfo.caption,
                shareInfo.shareStage.label,
                shareInfo.where
            ) { link -> onLinkReady?.invoke(link) }
        } else if (shareInfo is MapShareInfo
            && shareInfo.mapId != null
        ) {
            requestShareLink(
                "get_share_link_from_share_screen_for_map",
                "map",
                MapObject(shareInfo.mapId),
                "more_options",
                shareInfo.caption,
                shareInfo.stage.label,
                shareInfo.where
            ) { link -> onLinkReady?.invoke(link) }
        } else if (shareInfo is InviteFriendsShareInfo) {
            requestShareLink(
                "get_share_link_from_app_menu",
                "store",
                null,
                "",
                shareInfo.caption,
                "",
                shareInfo.where
            ) { link -> onLinkReady?.invoke(link) }
        } else if (shareInfo is LocationShareInfo) {
            requestShareLink(
                "get_share_link_from_share_screen_for_location",
                "location",
                LocationObject(shareInfo.mapId, shareInfo.locationId),
                "",
                shareInfo.caption,
                shareInfo.stage.label,
                shareInfo.where
            ) { link -> onLinkReady?.invoke(link) }
        } else if (shareInfo is UserShareInfo) {
            requestShareLink(
                "get_share_link_from_share_screen_for_user",
                "user",
                UserObject(shareInfo.userId),
                "",
                shareInfo.caption,
                shareInfo.shareStage.label,
                shareInfo.where
            ) { link -> onLinkReady?.invoke(link) }
        }
    }

    /**
     * Sets the caption on the stored ShareInfo object itself, and the fetched link is ignored.
     */
    fun shareGeneric() {
        shareInfo.caption = "share"
        fetchShareLink(shareInfo) { link -> }
    }

    /**
     * A null info is a no-op; otherwise shareStatusUpdater runs in viewModelScope.
     */
    fun saveShareInfo(info: ShareInfo?) {
        viewModelScope.launch { info?.let { shareStatusUpdater(this@ShareViewModel, it) } }
    }

    /**
     * The check uses equals against EmptyShareInfo.Empty, so only the first share set on this view
     * model is reported. Later calls just replace shareInfo and update the state.
     */
    fun updateShareInfo(shareInfo: ShareInfo) {
        // report the share only when no share info was set before
        if (this.shareInfo == EmptyShareInfo.Empty) {
            viewModelScope.launch { setupShareInfo(shareInfo) }
        }

        this.shareInfo = shareInfo
        updateState { copy(shareType = shareInfo.type) }
    }
}
