/*
 * Maps each upstream value to one setting and forwards it downstream, with caseIndex fixed at
 * construction choosing which one. Indexes 0 to 4 read a Boolean flag from a Preferences snapshot
 * and emit true when the key is unset. Any other index expects a List and emits the info of its
 * first FeatureWrapper. An upstream value of the wrong type for the index makes the cast throw.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import app.feature.FeatureWrapper
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

internal class PreferenceFlowMapper(private val next: FlowCollector<Any?>, private val caseIndex: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        when (caseIndex) {

            0 -> {
                val key = booleanPreferencesKey("MENU_AND_SAFETY")
                val value = (value as Preferences)[key] ?: true
                next.emit(value)
            }
            1 -> {
                val key = booleanPreferencesKey("SHOULD_SHOW_NOTIFICATION_CATEGORY")
                val value = (value as Preferences)[key] ?: true
                next.emit(value)
            }
            2 -> {
                val key = booleanPreferencesKey("SHOULD_SHOW_NOTIFICATION_RECOMMEND")
                val value = (value as Preferences)[key] ?: true
                next.emit(value)
            }
            3 -> {
                val key = booleanPreferencesKey("SHOULD_SHOW_NOTIFICATION_SAVE")
                // SaveNotificationFlagWriter sets this key to false, after which this case emits
                // false instead of the default true.
                val value = (value as Preferences)[key] ?: true
                next.emit(value)
            }
            4 -> {
                val key = booleanPreferencesKey("VIEW_SAFETY_CRITERIA")
                val value = (value as Preferences)[key] ?: true
                next.emit(value)
            }
            else -> {
                // An empty list makes firstOrNull return null, so null is emitted. A first element
                // that is not a FeatureWrapper makes the cast throw.
                val value = (value as List<*>).firstOrNull() as FeatureWrapper?
                val info = value?.info()
                next.emit(info)
            }

        }

    }

}
