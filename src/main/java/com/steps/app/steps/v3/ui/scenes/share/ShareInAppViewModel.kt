/*
 * Drives the in-app share sheet. It holds the current ShareInfo, turns it into a share-link
 * request, and reports back through state, effects and callbacks. Until updateShareInfo is called,
 * shareInfo is ShareInfoEmpty, which shareByType matches to no request. onAppSelected and
 * shareWithUnknownApp set the action and target and then call shareByType, which builds the
 * payload for each type and hands it to requestShareLink.
 */
package com.steps.app.steps.v3.ui.scenes.share

import androidx.lifecycle.viewModelScope
import com.steps.app.steps.v3.domain.model.share.ShareType
import com.steps.app.steps.v3.domain.model.shareLink.LocationObject
import com.steps.app.steps.v3.domain.model.shareLink.MapObject
import com.steps.app.steps.v3.domain.model.shareLink.MapShareFilters
import com.steps.app.steps.v3.domain.model.shareLink.PostObject
import com.steps.app.steps.v3.domain.model.shareLink.ShareDataObject
import com.steps.app.steps.v3.domain.model.shareLink.ShareLinkRequestBody
import com.steps.app.steps.v3.domain.model.shareLink.StepObject
import com.steps.app.steps.v3.domain.model.shareLink.UserObject
import com.steps.app.steps.v3.domain.model.tag.Filter
import com.steps.app.steps.v3.domain.model.user.User
import gk.MixpanelTileEvents
import gk.ShowEvents
import hp.RxSchedulers
import ip.EventLiveData
import jl.ResponseConsumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lk.MapRepository
import lk.ShareRepository
import lk.UserRepository
import mk.StateViewModel
import oq.CallbackObserver
import tn.AppSelectionCallback
import tn.CommentBinding
import tn.SheetSize
import tn.ShareInAppHandler
import tn.ShareInAppState
import tn.ShareInfo
import tn.ShareInfoApp
import tn.ShareInfoEmpty
import tn.ShareInfoLocation
import tn.ShareInfoMap
import tn.ShareInfoPost
import tn.ShareInfoStep
import tn.ShareInfoUser
import tn.ShareLinkCallback
import tn.ShareSendAction
import tn.ShareStartHandler
import tn.UnknownAppCallback
import zi.CurrentUserProvider

class ShareInAppViewModel(
    private val tileEvents: MixpanelTileEvents,
    private val screenShowEvents: ShowEvents,
    private val shareRepository: ShareRepository,
    private val mapRepository: MapRepository,
    private val userRepository: UserRepository
) : StateViewModel<ShareInAppState>() {
    private var shareInfo: ShareInfo = ShareInfoEmpty
    private var disposable: CallbackObserver? = null
    private val singleEvents = EventLiveData<Any>()
    private var onResult: ((ShareDataObject) -> Unit)? = null

    init {
        this.state = ShareInAppState(emptyList(), false, true, true, null, SheetSize.HALF, false, null, ShareType.NONE)
    }

    /**
     * Acts only when the current info is a ShareInfoApp. The copy gets the phone number, and its
     * userId is set from the current info. With a non-empty userId, the copy is saved in the
     * background, a ShareSendAction is sent and loading is cleared. Otherwise the call falls back
     * to shareWithUnknownApp.
     */
    fun shareToPhone(phone: String) {
        val currentShareInfo = shareInfo
        val userId = currentShareInfo.userId
        if (currentShareInfo is ShareInfoApp) {
            val appShareInfo = currentShareInfo.copy(phone = phone)
            appShareInfo.userId = userId
            if (!userId.isNullOrEmpty()) {
                saveShareInfo(appShareInfo)
                sendEffect(ShareSendAction(appShareInfo.toShareDataObject()))
                setLoading(false)
            } else {
                shareWithUnknownApp()
            }
        }
    }

    /**
     * Gives null for NONE and for any type not listed.
     */
    fun getShareTypeName(): String? {
        return when (shareInfo.shareType) {
            ShareType.SHARE_STEP -> "step"
            ShareType.SHARE_USER -> "user"
            ShareType.SHARE_MAP -> "map"
            ShareType.SHARE_POST -> "post"
            ShareType.SHARE_LOCATION -> "location"
            else -> null
        }
    }

    fun hideProgress() {
        this.state?.run {
            this@ShareInAppViewModel.state = copy(isEnabled = true)
        }
    }

    fun onAppSelected(selectedApp: CommentBinding) {
        // Proceeds when isEnabled is true or the state is null; only an explicit false blocks
        // selection.
        if (state?.isEnabled != false) {
            shareInfo.action = "share"
            shareInfo.target = selectedApp.name
            shareByType(shareInfo, AppSelectionCallback(this, selectedApp, 1))
        }
    }

    fun shareWithUnknownApp() {
        // Loading is shown before the request, and UnknownAppCallback is passed through as the
        // completion for the link.
        setLoading(true)
        shareInfo.action = "share"
        shareInfo.target = "UNKNOWN"
        shareByType(shareInfo, UnknownAppCallback(this, 1))
    }

    private fun saveShareInfo(shareInfo: ShareInfo) {
        // Runs in viewModelScope on the IO dispatcher, so the job is cancelled if the view model
        // is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            shareInfo.save(ShareType.NONE.name)
        }
    }

    fun updateShareInfo(shareInfo: ShareInfo) {
        // Only the first info set on this view model is cached, because later calls find shareInfo
        // already replaced.
        if (this.shareInfo == ShareInfoEmpty) {
            viewModelScope.launch(Dispatchers.IO) {
                shareInfo.cache(ShareType.NONE.name)
            }
        }
        this.shareInfo = shareInfo
        // Posts get a half-height sheet and every other type a full one. getShareImageUrl reads
        // this.shareInfo, which is why the assignment above comes before this branch.
        if (shareInfo is ShareInfoPost) {
            this.state?.run {
                this@ShareInAppViewModel.state = copy(sheetSize = SheetSize.HALF, imageUrl = getShareImageUrl(), shareType = shareInfo.shareType)
            }
        } else {
            this.state?.run {
                this@ShareInAppViewModel.state = copy(sheetSize = SheetSize.FULL, imageUrl = getShareImageUrl(), shareType = shareInfo.shareType)
            }
        }
    }

    private fun setLoading(loading: Boolean) {
        viewModelScope.launch { emitLoading(loading) }
    }

    /**
     * The order of checks matters. A ShareInfoStep without stepId, or a ShareInfoMap without
     * mapId, falls through to the when below, which matches neither, so no request is made. Step,
     * post and map pass the target as tags, while app, location and user pass an empty string.
     */
    private fun shareByType(info: ShareInfo, onShared: Function1<*, *>) {
        if (info is ShareInfoStep && info.stepId != null) {
            requestShareLink("get_share_link_from_share_screen_for_step", "step", StepObject(info.stepId), info.target, info.action, info.source.value, info.deepLink, ShareLinkCallback(info, onShared, 0))
            return
        }
        if (info is ShareInfoPost) {
            requestShareLink("get_share_link_from_share_screen_for_post", "post", PostObject(info.postId), info.target, info.action, info.source.value, info.deepLink, ShareLinkCallback(info, onShared, 1))
            return
        }
        if (info is ShareInfoMap && info.mapId != null) {
            // Only sent when the map has filters: the "open now" flag plus the ids of the tag filters
            val filters = if (info.filters.isNotEmpty()) {
                val openNow = info.filters.any { it is Filter.MarkedFilter && it.id == "OPEN_NOW" }
                // For filters [MarkedFilter OPEN_NOW, TagFilter "a", TagFilter "b"] this gives
                // openNow true and ids ["a", "b"]. Marked filters other than OPEN_NOW are left
                // out.
                MapShareFilters(openNow, info.filters.filterIsInstance<Filter.TagFilter>().map { it.id })
            } else {
                null
            }
            requestShareLink("get_share_link_from_share_screen_for_map", "map", MapObject(info.mapId, filters), info.target, info.action, info.source.value, info.deepLink, ShareLinkCallback(info, onShared, 2))
            return
        }
        // ShareInfoApp uses where as its deep link and sends no data object. ShareInfoEmpty
        // matches no branch here.
        when (info) {
            is ShareInfoApp -> requestShareLink("get_share_link_from_app_menu", "store", null, "", info.action, "", info.where, ShareLinkCallback(info, onShared, 3))
            is ShareInfoLocation -> requestShareLink("get_share_link_from_share_screen_for_location", "location", LocationObject(info.location), "", info.action, info.source.value, info.deepLink, ShareLinkCallback(info, onShared, 4))
            is ShareInfoUser -> requestShareLink("get_share_link_from_share_screen_for_user", "user", UserObject(info.user), "", info.action, info.source.value, info.deepLink, ShareLinkCallback(info, onShared, 5))
        }
    }

    /**
     * Builds the body with the tags lowercased and runs the call on io, observed on main. The
     * previous observer is disposed before the new one is stored, so only the latest request
     * reaches its callback.
     */
    private fun requestShareLink(
        shareType: String,
        type: String,
        location: ShareDataObject?,
        tags: String,
        subType: String,
        source: String,
        deepLink: String,
        callBack: ShareLinkCallback
    ) {
        if (RxSchedulers.isDisposed(disposable)) {
            return
        }
        disposable?.dispose()
        val body = ShareLinkRequestBody(type, deepLink, null, location, null, shareType, tags.lowercase(), subType, source)
        // Success goes to ResponseConsumer wrapping the per-type ShareLinkCallback, and errors go
        // to ShareInAppHandler. The doOnSuccess and doOnError handlers run before them.
        val observer = CallbackObserver(0, ResponseConsumer(1, callBack), ShareInAppHandler(this, 1))
        shareRepository.getShareLink(body)
            .subscribeOn(RxSchedulers.io)
            .observeOn(RxSchedulers.main)
            .doOnSuccess(ShareInAppHandler(this, 0))
            .doOnError(ShareStartHandler(this, 0))
            .subscribe(observer)
        disposable = observer
        addDisposable(observer)
    }

    /**
     * The cast requires the repository to be a CurrentUserProvider.
     */
    fun getCurrentUser(): User = (userRepository as CurrentUserProvider).getUser()

    /**
     * Fills the two placeholders with the first and second values of the image data. Without image
     * data the result is an empty string.
     */
    private fun getShareImageUrl(): String {
        shareInfo.getImageData()?.run {
            return String.format("https://api.app.example/v1/story-sharing-images/%s/%s?reason=downloadShareImage", first, second)
        }
        return ""
    }
}
