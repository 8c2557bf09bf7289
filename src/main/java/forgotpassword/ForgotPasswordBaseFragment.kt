package forgotpassword

import app.sheet2.BaseFragment

/** Base of the reset-email confirmation: the app's screen base. */
typealias ForgotPasswordBaseFragment = BaseFragment
