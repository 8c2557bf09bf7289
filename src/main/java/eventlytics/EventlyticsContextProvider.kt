package eventlytics

import android.content.Context

/**
 * Hands the application context to the attribution events that need one.
 */
interface EventlyticsContextProvider {
    val context: Context
}
