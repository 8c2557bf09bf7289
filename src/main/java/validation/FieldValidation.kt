package validation

import android.util.Patterns
import style.StyleUtils

/** An address the email pattern accepts. */
fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/** A password the app accepts. */
fun String.isValidPassword(): Boolean = StyleUtils.isValidPassword(this)
