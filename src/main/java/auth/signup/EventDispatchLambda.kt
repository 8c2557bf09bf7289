/*
 * Each time it is invoked, it sends onEvent one fixed event object chosen by ordinal. Several
 * ordinals share an event. Through the else branch, every ordinal outside 0 to 28, negatives
 * included, sends OpenEnterEmail, like 24, 26 and 28.
 */
package auth.signup

import app.map.style.AgreeClicked
import app.map.style.OpenEula
import app.notifications.AdminMenuItem
import app.notifications.SendResetLink
import onboarding.OnBackClick
import onboarding.OpenEnterEmail

internal class EventDispatchLambda(
    private val ordinal: Int,
    private val onEvent: (Any) -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (ordinal) {
            // Ordinals 0 and 10 both send CreateAccount, the object LoginViewModel2.onEvent
            // answers by launching EmailLoginRetryCoroutine.
            0 -> onEvent(CreateAccount)
            1 -> onEvent(OpenLogin)
            2 -> onEvent(OpenPrivacyPolicy)
            3 -> onEvent(OpenTnc)
            4 -> onEvent(OpenContentPolicy)
            5 -> onEvent(OpenPrivacyPolicy2)
            6 -> onEvent(OpenTnc2)
            // Ordinal 7 repeats ordinal 1, and ordinal 8 repeats ordinal 2.
            7 -> onEvent(OpenLogin)
            8 -> onEvent(OpenPrivacyPolicy)
            9 -> onEvent(OnLoginClicked)
            10 -> onEvent(CreateAccount)
            11 -> onEvent(OnClickForgetPassword)
            12 -> onEvent(OnEmailChanged)
            13 -> onEvent(OnPasswordChanged)
            14 -> onEvent(EnterFirstNameClicked)
            15 -> onEvent(EnterLastNameClick)
            16 -> onEvent(EnterValidEmailClicked)
            17 -> onEvent(EnterValidPasswordClicked)
            18 -> onEvent(SendResetLink)
            // Ordinals 18 and 19 send the same SendResetLink.
            19 -> onEvent(SendResetLink)
            20 -> onEvent(AdminMenuItem)
            21 -> onEvent(AgreeClicked)
            22 -> onEvent(OpenEula)
            // Ordinals 23, 25 and 27 all send OnBackClick.
            23 -> onEvent(OnBackClick)
            24 -> onEvent(OpenEnterEmail)
            25 -> onEvent(OnBackClick)
            26 -> onEvent(OpenEnterEmail)
            27 -> onEvent(OnBackClick)
            28 -> onEvent(OpenEnterEmail)
            else -> onEvent(OpenEnterEmail)
        }
    }
}
