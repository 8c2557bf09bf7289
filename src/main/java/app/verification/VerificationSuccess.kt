package app.verification

/** The number was verified: the confirm-code screen closes. */
object VerificationSuccess : Event
