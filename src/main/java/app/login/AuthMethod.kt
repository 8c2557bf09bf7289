package app.login

import app.sheet2.BaseFragment

/** Base of the email log-in screen: the app's screen base. */
typealias AuthMethod = BaseFragment
