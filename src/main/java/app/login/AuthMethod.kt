package app.login

/** Base of the email log-in screen: the login screens' Hilt base. */
typealias AuthMethod = HiltLoginFragment
