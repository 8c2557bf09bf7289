package app.share2

import app.swipe.ObservableLiveData
import com.steps.app.steps.v3.ui.model.share.ShareObject

/**
 * What the share view model posts on shareEvents: a share object ready to send, or whether a share
 * link is being fetched.
 */
sealed class ShareEvent

class ShareObjectHolder(val shareObject: ShareObject) : ShareEvent()

class ShareLoading(val isLoading: Boolean) : ShareEvent()

fun ObservableLiveData<ShareEvent>.setLoading(loading: Boolean) {
    value = ShareLoading(loading)
}
