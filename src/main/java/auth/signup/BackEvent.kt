package auth.signup

/** Back on the enter-name screen: it closes. */
object BackEvent : SignUpEvent
