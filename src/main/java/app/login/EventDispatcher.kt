package app.login

import app.feedback.FeedbackFieldUpdate
import app.forgotpassword.EmailFieldUpdateEvent
import app.forgotpassword.PasswordUpdateEvent
import app.forgotpassword.RepeatPasswordUpdateEvent
import app.mapedit.OnTextChanged
import app.onboarding.OnBioChanged
import app.onboarding.OnFirstNameChanged
import app.onboarding.OnLastNameChanged
import app.ui.base.TitleChanged
import auth.signup.FirstNameChange
import auth.signup.LastNameChange
import feedback.EnteringFeedback

/**
 * Forwards a raw callback value to onEvent, wrapped in the event type chosen by kind. A value of
 * the wrong type throws ClassCastException. (Kinds 6, 7, 10, 11, 15 and the rest, which no file
 * constructs and whose events exist nowhere in the tree, are kept out; see the README.)
 */
class EventDispatcher(@JvmField val kind: Int, @JvmField val onEvent: Function1<Any?, Unit>?) : Function1<Any?, Unit> {
    public override fun invoke(value: Any?) {
        when (this.kind) {
            0 -> onEvent!!.invoke(OnFieldUpdate(value as String, FieldKind.EMAIL))
            1 -> onEvent!!.invoke(OnFieldUpdate(value as String, FieldKind.PASSWORD))
            // Kinds 2 and 16 use a safe call, so a null onEvent is ignored. Every other kind
            // throws NullPointerException when onEvent is null.
            2 -> onEvent?.invoke(value as Exception)
            3 -> onEvent!!.invoke(EmailFieldUpdateEvent(value as String))
            4 -> onEvent!!.invoke(PasswordUpdateEvent(value as String))
            5 -> onEvent!!.invoke(RepeatPasswordUpdateEvent(value as String))
            8 -> onEvent!!.invoke(FirstNameChange(value as String))
            9 -> onEvent!!.invoke(LastNameChange(value as String))
            12 -> onEvent!!.invoke(TitleChanged(value as String))
            13 -> onEvent!!.invoke(EnteringFeedback(value as String))
            14 -> onEvent!!.invoke(FeedbackFieldUpdate(value as String))
            16 -> onEvent?.invoke(value as String)
            17 -> onEvent!!.invoke(OnFirstNameChanged(value as String))
            18 -> onEvent!!.invoke(OnLastNameChanged(value as String))
            19 -> onEvent!!.invoke(OnBioChanged(value as String))
            20 -> onEvent!!.invoke(OnTextChanged(value as String))
            // The same name from another package, so the full name tells it apart from the kind-20
            // event.
            21 -> onEvent!!.invoke(app.mapdescription.OnTextChanged(value as String))
        }
    }
}
