package helpers

import android.net.Uri

/**
 * True for the app's own links, steps://..., which carry the target screen in their path
 * (for example steps://open/m/{map}).
 */
val Uri.isStepsDeepLink: Boolean
    get() = scheme == "steps"
