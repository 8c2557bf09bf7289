/*
 * A no-argument function object that passes one fixed event object to onEvent, chosen by kind. It
 * can be handed anywhere a () -> Unit click handler is expected, and each call sends the same
 * event again. Kinds 0 to 28 have explicit cases. Any other value, including negatives and numbers
 * above 28, sends FinishEvent.
 */
package app.dispatch2

import actionevents.CollapseEvent
import actionevents.DismissEvent
import actionevents.ExpandEvent
import actionevents.PrimaryActionEvent
import actionevents.RefreshEvent
import actionevents.SecondaryActionEvent
import actionevents.ToggleEvent
import flowevents.FinishEvent
import flowevents.StartEvent
import mainevents.BackClickEvent
import mainevents.CancelClickEvent
import mainevents.CloseClickEvent
import mainevents.ConfirmClickEvent
import mainevents.DoneClickEvent
import mainevents.EditClickEvent
import mainevents.HelpClickEvent
import mainevents.InfoClickEvent
import mainevents.NextClickEvent
import mainevents.RetryClickEvent
import mainevents.SaveClickEvent
import mainevents.SettingsClickEvent
import mainevents.ShareClickEvent
import mainevents.SkipClickEvent
import promptevents.AcceptEvent
import promptevents.DeclineEvent
import promptevents.LaterEvent
import visibilityevents.HideEvent
import visibilityevents.ShowEvent

class EventDispatchFunction(
    private val kind: Int,
    private val onEvent: (Any) -> Unit,
) : () -> Unit {

    override fun invoke() {
        // For example, kind 3 sends SkipClickEvent, while kind 29 or -1 reaches the else branch
        // and sends FinishEvent.
        when (kind) {
            0 -> onEvent(ContinueClickEvent)
            1 -> onEvent(BackClickEvent)
            2 -> onEvent(NextClickEvent)
            3 -> onEvent(SkipClickEvent)
            4 -> onEvent(CloseClickEvent)
            5 -> onEvent(ConfirmClickEvent)
            6 -> onEvent(CancelClickEvent)
            7 -> onEvent(DoneClickEvent)
            8 -> onEvent(RetryClickEvent)
            9 -> onEvent(ShareClickEvent)
            10 -> onEvent(SettingsClickEvent)
            11 -> onEvent(HelpClickEvent)
            12 -> onEvent(InfoClickEvent)
            13 -> onEvent(EditClickEvent)
            14 -> onEvent(SaveClickEvent)
            15 -> onEvent(PrimaryActionEvent)
            16 -> onEvent(SecondaryActionEvent)
            17 -> onEvent(DismissEvent)
            18 -> onEvent(ExpandEvent)
            19 -> onEvent(CollapseEvent)
            20 -> onEvent(RefreshEvent)
            21 -> onEvent(ToggleEvent)
            22 -> onEvent(ShowEvent)
            23 -> onEvent(HideEvent)
            24 -> onEvent(AcceptEvent)
            25 -> onEvent(DeclineEvent)
            // Kinds 25 and 26 both send DeclineEvent, so a receiver cannot tell them apart.
            26 -> onEvent(DeclineEvent)
            27 -> onEvent(LaterEvent)
            28 -> onEvent(StartEvent)
            else -> onEvent(FinishEvent)
        }
    }
}
