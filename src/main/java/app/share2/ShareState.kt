/*
 * An immutable UI state whose fields are replaced through copy, as in updateState, to toggle app
 * lists, shimmer, button enabling, URL loading and the image.
 */
package app.share2

import android.net.Uri
import com.steps.app.steps.v3.ui.model.share.ShareType

data class ShareState(
    val isAvailableAppsVisible: Boolean,
    val isButtonsShimmerVisible: Boolean,
    val isButtonsEnabled: Boolean,
    val image: Uri?,
    val isLoadingUrl: Boolean,
    val imageLink: String?,
    val shareType: ShareType,
) {
    /**
     * Prints under the name State instead of the class name and lists every field.
     */
    override fun toString(): String =
        "State(isAvailableAppsVisible=$isAvailableAppsVisible, isButtonsShimmerVisible=$isButtonsShimmerVisible, " +
            "isButtonsEnable=$isButtonsEnabled, image=$image, isLoadingUrl=$isLoadingUrl, imageLink=$imageLink, " +
            "shareType=$shareType)"
}
