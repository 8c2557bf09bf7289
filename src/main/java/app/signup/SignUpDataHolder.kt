package app.signup

import com.steps.app.steps.v3.ui.model.ScreenStack
import onboarding.SignUpData

// Holds the data collected during sign-up.
data class SignUpDataHolder(
    var versionCode: Long = 0,
    var versionName: String = "",
    var signUpMaps: List<*> = emptyList<Any?>(),
    var data: SignUpData = SignUpData(),
    var categories: List<String> = emptyList(),
    var screenStack: ScreenStack = ScreenStack(),
    var resetPasswordToken: String? = null,
    var email: String? = null,
    var phone_number: String? = null
) {
    /** The welcome flow's sign-up data, as the login view models read it. */
    val onboardingData: SignUpData
        get() = data
}
