package auth.signup

/** Events of the create-account and login screens, handled by LoginViewModel.handleEvent. */
interface LoginEvent

/** Taps on the create-account screen's options, links and back button. */
sealed interface ScreenEvent : LoginEvent {
    object Email : ScreenEvent
    object Other : ScreenEvent
    object Terms : ScreenEvent
    object Privacy : ScreenEvent
    object Third : ScreenEvent
    object Back : ScreenEvent
}

/** The email login finished; the stored result is replayed. */
object OnLoginCompleted : LoginEvent

/** The shown error was dismissed. */
object OnErrorDismissed : LoginEvent

/** The login form field that an OnFieldUpdate edits. */
enum class InputField { EMAIL, PASSWORD }
