package app.preferences

import app.util.AppUtils

/**
 * Only ever writes true; this function never resets the flag.
 */
suspend fun PreferenceEditor.setGfePricingScreenShown() {
    set(AppUtils.createKey("GFE_PRICING_SCREEN_SHOWN"), true)
}
