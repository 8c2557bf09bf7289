/*
 * Exposes the injected Context to eventlytics through EventlyticsContextProvider's context
 * property.
 */
package app.analytics2

import android.content.Context
import eventlytics.EventlyticsContextProvider
import javax.inject.Inject

class ContextProvider @Inject constructor(
    override val context: Context
) : EventlyticsContextProvider
