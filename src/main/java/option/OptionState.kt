package option

/** State of an option screen's top bar (auth.signup.ContentLambda kind 4): whether its action is enabled. */
data class OptionState(val isEnabled: Boolean)
