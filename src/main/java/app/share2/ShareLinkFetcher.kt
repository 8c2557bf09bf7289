/*
 * Asks the share repository for a link and passes the returned link to the given callback, or
 * sends a ShareError action when the result is a generic error. Loading is switched on in both the
 * share events and the screen state before the request, and switched off in both afterwards.
 */
package app.share2

import com.steps.app.steps.v3.data.model.request.ShareDataObject
import com.steps.app.steps.v3.data.model.request.ShareLinkRequestBody
import com.steps.app.steps.v3.domain.model.ResultWrapper
import java.util.Locale

suspend fun shareLinkFetcher(
    viewModel: ShareViewModel,
    shareSource: String,
    shareText: String,
    mapId: String,
    shareData: ShareDataObject?,
    shareType: String,
    sourceApp: String,
    campaign: String,
    noLinkFoundMsgThr: (String) -> Unit
) {
    viewModel.shareEvents.setLoading(true)
    viewModel.updateState { copy(isLoadingUrl = true) }
    // The channel is lowercased with Locale.ROOT, so the value sent does not depend on the device
    // language.
    when (val res =
        viewModel.shareRepository.genShareUrl(
            ShareLinkRequestBody(
                shareText,
                mapId,
                data = shareData,
                reason = shareType,
                channel = shareSource.lowercase(Locale.ROOT),
                feature = sourceApp,
                stage = campaign,
            )
        )) {
        is ResultWrapper.GenericError -> viewModel.sendAction(ShareError(res.error))
        is ResultWrapper.Success -> res.value.link.let(noLinkFoundMsgThr)
    }

    // These lines run after either branch, so loading ends whether a link or an error came back.
    viewModel.shareEvents.setLoading(false)
    viewModel.updateState { copy(isLoadingUrl = false) }
}
