package app.links

import android.content.Context
import app.interop.SharedHelpers

/** Opens the end-user licence agreement in the browser. */
fun Context.openEula() = SharedHelpers.openEula(this)

/** Opens the privacy policy in the browser. */
fun Context.openPrivacyPolicy() = SharedHelpers.openPrivacyPolicy(this)
