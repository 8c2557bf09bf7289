package forgotpassword

/** One-off events of the forgot-password screen. */
interface ForgotPasswordEvent
