/*
 * Parcelable sign-up data that the view model restores from saved state; every field has a
 * default.
 */
package onboarding

import android.os.Parcelable
import com.steps.app.steps.v3.ui.model.preview.WelcomePreview
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignUpData(
    val preview: WelcomePreview? = null,
    val openScreen: WelcomeType = WelcomeType.DEFAULT,
    val passwordToken: String? = null,
    val referrerUserSlug: String? = null,
) : Parcelable {

    /**
     * False when either the preview or its map is null.
     */
    val hasMap: Boolean
        get() = preview?.map != null
}
