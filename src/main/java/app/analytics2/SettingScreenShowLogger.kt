package app.analytics2

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The tracker the settings screen reports its showing through; like MenuTracker, it adds only a
 * dispatcher to AnalyticsTracker2.
 */
class SettingScreenShowLogger(context: Context, val dispatcher: CoroutineDispatcher) :
    AnalyticsTracker2(context, 0)
