/*
 * Marks the pricing screen as shown by setting its boolean key true.
 */
package app.preferences

import androidx.datastore.preferences.core.booleanPreferencesKey

suspend fun PreferenceEditor.setGfePricingScreenShown() {
    set(booleanPreferencesKey("GFE_PRICING_SCREEN_SHOWN"), true)
}
