package auth.signup

/** The create-account screen's other options: search, terms, privacy, the map and close. */
object OpenSearchEvent : ComposeMarkerI

object OpenTermsEvent : ComposeMarkerI

object OpenPrivacyEvent : ComposeMarkerI

object OpenMapEvent : ComposeMarkerI

object OpenCloseEvent : ComposeMarkerI
