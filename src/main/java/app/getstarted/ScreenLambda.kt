/*
 * Calls one of many screen composables again with the arguments it captured, as a (Composer, Int)
 * -> Unit function. The primary constructor stores a payload, a callback, the changed flags and a
 * caseIndex. invoke switches on caseIndex, casts payload and callback to the types that screen
 * takes, and passes them on with the Composer and the adjusted flags. The caller must pair each
 * caseIndex with matching payload and callback types, because a payload of the wrong type throws
 * ClassCastException. The secondary constructor always selects case 20, the sign-up prompt.
 */
package app.getstarted

import android.support.v4.media.session.b_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.animation.AnimationHelpers
import app.common.AppUtils as CommonAppUtils
import app.community.State as CommunityState
import app.communityui.CommunityHelpers
import app.createmap.CreateMapHelpers
import app.feedback.State
import app.forgotpassword.ForgotPasswordState
import app.forgotpassword.ResetState
import app.login.LoginState
import app.login.LoginUiState
import app.map.screen.MapListState
import app.mapdescription.EditMapDescriptionState
import app.mapedit.ViewState
import app.maplist.MapListHelpers
import app.module.CommonModule2
import app.notifications.NotificationCenterItem
import app.notifications.NotificationsState
import app.onboarding.ChangeUserAvatarState
import app.onboarding.EditProfileState
import app.result.ResultMode
import app.resultui.ResultHelpers
import app.signup.SignUpHelpers
import app.ui.base.CreateMapState
import app.ui.util2.UiHelpers
import app.location2.DialogState
import app.util4.AppHelpersKt
import app.util5.AppUtils as AppUtils5
import app.utils.ComposeAndroidHelpers
import auth.signup.EnterNameState
import auth.signup.LoginFormState
import com.steps.app.steps.v3.ui.model.map.MapInvite
import feedback.FeedbackState
import androidx.compose.ui.Modifier

/**
 * Restarts a screen composable with its captured arguments. caseIndex selects the screen.
 */
class ScreenLambda(
    val payload: Any?,
    val callback: Any?,
    val changed: Int,
    val caseIndex: Int
) : (Composer, Int) -> Unit {

    /**
     * Stores modifier as payload and onSignUpClick as callback. Branch 20 casts them back in that
     * same arrangement, so the two orders must stay in step.
     */
    constructor(onSignUpClick: () -> Unit, modifier: Modifier, changed: Int) : this(modifier, onSignUpClick, changed, 20)

    /**
     * A cast to a function type checks only that the value is a function of that arity, not its
     * parameter types. A lambda with the wrong parameter type passes here and fails only when it
     * is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        content: Composer,
        @Suppress("UNUSED_PARAMETER") packedId: Int
    ) {
        // Every branch ORs 1 into changed before updateChangedFlags. For example, changed = 6
        // becomes 7, and 7 stays 7. Branches 0, 11 and 20 take a no-argument callback, and the
        // other numbered branches take an (Any) -> Unit. Any caseIndex outside 0..22 reaches the
        // else branch, which expects a String payload and a Modifier in callback, so other types
        // throw there.
        when (caseIndex) {
            // The SignupState branch that matches the state StateUpdater cases 0 and 1 change.
            0 -> CommonAppUtils.renderCard(payload as SignupState, callback as () -> Unit, content, updateChangedFlags(changed or 1))
            1 -> { val state = payload as LoginState; val onEvent = callback as ((Any) -> Unit); val actions = updateChangedFlags(changed or 1); AnimationHelpers.renderLogin(state, onEvent, content, actions) }
            2 -> b_2.h(payload as LoginUiState, callback as ((Any) -> Unit), content, updateChangedFlags(changed or 1))
            3 -> { val state = payload as ForgotPasswordState; val onEvent = callback as ((Any) -> Unit); val actions = updateChangedFlags(changed or 1); AnimationHelpers.renderForgotPassword(state, onEvent, content, actions) }
            4 -> b_2.i(payload as ResetState, callback as ((Any) -> Unit), content, updateChangedFlags(changed or 1))
            5 -> { val state = payload as ChangeUserAvatarState; val onEvent = callback as ((Any) -> Unit); val actions = updateChangedFlags(changed or 1); CommonModule2.renderAvatar(state, onEvent, content, actions) }
            6 -> { val state = payload as EnterNameState; val onEvent = callback as ((Any) -> Unit); val actions = updateChangedFlags(changed or 1); CommonAppUtils.renderContent(state, onEvent, content, actions) }
            7 -> { val state = payload as LoginFormState; val onEvent = callback as ((Any) -> Unit); val actions = updateChangedFlags(changed or 1); ComposeAndroidHelpers.renderLoginForm(state, onEvent, content, actions) }
            8 -> { val state = payload as NotificationsState; val onEvent = callback as ((Any) -> Unit); val actions = updateChangedFlags(changed or 1); UiHelpers.renderNotifications(state, onEvent, content, actions) }
            9 -> { val item = payload as NotificationCenterItem; val onItemClick = callback as ((Any) -> Unit); val actions = updateChangedFlags(changed or 1); UiHelpers.renderNotificationItem(item, onItemClick, content, actions) }
            10 -> { val mapInvite = payload as MapInvite; val onEvent = callback as ((Any) -> Unit); val actions = updateChangedFlags(changed or 1); AnimationHelpers.renderMapInvite(mapInvite, onEvent, content, actions) }
            // Only the List type is checked here; the element types are not, so wrong elements
            // surface inside the callee.
            11 -> b_2.f(payload as List<*>, callback as (() -> Unit), content, updateChangedFlags(changed or 1))
            12 -> { val state = payload as CreateMapState; val onEvent = callback as ((Any) -> Unit); val actions = updateChangedFlags(changed or 1); CreateMapHelpers.renderCreateMap(state, onEvent, content, actions) }
            13 -> { val state = payload as FeedbackState; val onEvent = callback as ((Any) -> Unit); val actions = updateChangedFlags(changed or 1); UiHelpers.renderFeedbackForm(state, onEvent, content, actions) }
            14 -> { val state = payload as State; val onEvent = callback as ((Any) -> Unit); val actions = updateChangedFlags(changed or 1); ComposeAndroidHelpers.renderFeedback(state, onEvent, content, actions) }
            15 -> { val state = payload as MapListState; val onEvent = callback as ((Any) -> Unit); val actions = updateChangedFlags(changed or 1); MapListHelpers.renderMapList(state, onEvent, content, actions) }
            16 -> { val state = payload as EditProfileState; val onEvent = callback as ((Any) -> Unit); val actions = updateChangedFlags(changed or 1); AppHelpersKt.renderEditProfile(state, onEvent, content, actions) }
            17 -> { val state = payload as ViewState; val onEvent = callback as ((Any) -> Unit); val actions = updateChangedFlags(changed or 1); b_2.d(state, onEvent, content, actions) }
            18 -> { val state = payload as EditMapDescriptionState; val onEvent = callback as ((Any) -> Unit); val actions = updateChangedFlags(changed or 1); AppUtils5.renderEditMapDescription(state, onEvent, content, actions) }
            19 -> { val state = payload as CommunityState; val onEvent = callback as ((Any) -> Unit); val actions = updateChangedFlags(changed or 1); CommunityHelpers.renderCommunity(state, onEvent, content, actions) }
            // Unlike the other branches, the callback is passed before the payload. This matches
            // the parameter order of renderSignUpPrompt.
            20 -> { val onSignUpClick = callback as (() -> Unit); val modifier = payload as Modifier; val actions = updateChangedFlags(changed or 1); SignUpHelpers.renderSignUpPrompt(onSignUpClick, modifier, content, actions) }
            // The payload here is a ResultMode value rather than a screen state, paired with a
            // one-argument result callback.
            21 -> { val mode = payload as ResultMode; val sendResult = callback as ((Any) -> Unit); val actions = updateChangedFlags(changed or 1); ResultHelpers.renderResult(mode, sendResult, content, actions) }
            22 -> { val state = payload as DialogState; val onEvent = callback as ((Any) -> Unit); val actions = updateChangedFlags(changed or 1); AnimationHelpers.renderDialog(state, onEvent, content, actions) }
            else -> CommonModule2.renderMessage(payload as String, callback as Modifier, content, updateChangedFlags(changed or 1))
        }
    }
}
