/*
 * Adapts one upstream flow to many downstream shapes. Each instance is fixed to a single branch by
 * caseIndex. Every value passed to emit is handled by that branch: cast where the branch needs a
 * type, converted, and handed to the wrapped collector within the same suspending call. Branches
 * 0–4 map Room entities through toModel, 5–7 trim strings, 8–11 filter or convert values, 12
 * unwraps a DataStore state, and the rest read one Preferences entry, often with a fallback. The
 * two constructor fields are the only state, so one instance can handle as many emissions as the
 * upstream produces.
 */
package app.repository

import androidx.datastore.preferences.core.Preferences
import app.util.AppUtils
import com.mapbox.common.location.Location
import com.mapbox.geojson.Point
import com.steps.app.steps.v3.data.model.room.DeviceContactsRoom
import com.steps.app.steps.v3.data.model.room.PinCardRoom
import com.steps.app.steps.v3.data.model.room.PlaceRoom
import com.steps.app.steps.v3.data.model.room.StMapRoom
import com.steps.app.steps.v3.data.model.room.UserRoom
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import p2.S_2
import p2.U_2
import p2.b0_2
import p2.d_2
import p2.e0_2

// Transforms each collected value according to caseIndex and forwards it to collector.
class RoomModelCollector(
    private val collector: FlowCollector<Any?>,
    private val caseIndex: Int
) : FlowCollector<Any?> {
    /**
     * caseIndex is read on every call, and any value outside 0–28, negative ones included, lands
     * in the final branch. If a value has the wrong type for its branch, the cast throws
     * ClassCastException. That exception propagates out of emit to the upstream flow, and nothing
     * is forwarded.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val input = value as DeviceContactsRoom
                val result = input.toModel()
                collector.emit(result)
            }

            1 -> {
                val input = value as PinCardRoom
                val result = input.toModel()
                collector.emit(result)
            }

            2 -> {
                val input = value as StMapRoom
                val result = input.toModel()
                collector.emit(result)
            }

            3 -> {
                val input = value as PlaceRoom
                val result = input.toModel()
                collector.emit(result)
            }

            4 -> {
                val input = value as UserRoom
                val result = input.toModel()
                collector.emit(result)
            }

            // Branches 5, 6 and 7 behave identically. For example, "  a b " becomes "a b", because
            // only leading and trailing whitespace is removed.
            5 -> {
                val input = value as String
                val result = input.trim()
                collector.emit(result)
            }

            6 -> {
                val input = value as String
                val result = input.trim()
                collector.emit(result)
            }

            7 -> {
                val input = value as String
                val result = input.trim()
                collector.emit(result)
            }

            8 -> {
                // Throws CancellationException when the collecting coroutine's Job has been
                // cancelled, so a value arriving after cancellation is not passed on. Otherwise
                // the value goes through unchanged.
                coroutineContext.ensureActive()
                collector.emit(value)
            }

            9 -> {
                // Null values are dropped rather than forwarded. Downstream therefore sees only
                // non-null items and may receive fewer emissions than upstream produced.
                if (value != null) {
                    val result = value
                    collector.emit(result)
                }
            }

            10 -> {
                val input = value as Location
                // A Location with altitude 120.0 yields a three-coordinate Point (longitude,
                // latitude, 120.0). With no altitude, the Point has only longitude and latitude.
                val result = if (input.altitude != null) {
                    Point.fromLngLat(input.longitude, input.latitude, input.altitude!!)
                        ?: Point.fromLngLat(input.longitude, input.latitude)
                } else {
                    Point.fromLngLat(input.longitude, input.latitude)
                }
                collector.emit(result)
            }

            11 -> {
                val input = value as Location
                val result = input.bearing
                // A missing bearing means nothing is emitted for that location, so downstream
                // never sees null from this branch.
                if (result != null) {
                    collector.emit(result)
                }
            }

            12 -> {
                // DataStore state: rethrow read failures, forward data, reject any other state
                val state = value as b0_2<*>
                // For U_2, the throwable in b is rethrown to the caller of emit, while for d_2 its
                // b is the forwarded value. The when has no else branch, so these four cases must
                // cover every subtype the compiler accepts for b0_2.
                val result = when (state) {
                    is U_2 -> throw state.b
                    is d_2 -> state.b
                    is S_2, is e0_2 -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }
                collector.emit(result)
            }

            13 -> {
                val input = value as Preferences
                // The stored value is cast to Boolean?, and an absent entry becomes false.
                // Branches 19 and 21–24 follow the same pattern, while 25 and the final branch
                // default to true.
                val result = input.get(AppUtils.createKey("CELIAC_SAFETY_ELEMENT_STATE")) as Boolean? ?: false
                collector.emit(result)
            }

            14 -> {
                val input = value as Preferences
                // There is no fallback here, so an absent entry emits null. Branches 17, 20, 26
                // and 27 behave the same way.
                val result = input.get(AppUtils.createLabel("GFE_CELIAC_SENSITIVITY"))
                collector.emit(result)
            }

            15 -> {
                val input = value as Preferences
                // An absent entry becomes -1, as it does for NUMBER_OF_SAVED_PLACES in branch 16.
                // SESSIONS_COUNT in branch 28 falls back to 0 instead.
                val result = input.get(AppUtils.createId("KEY_REFERRER_VERSION")) as Int? ?: -1
                collector.emit(result)
            }

            16 -> {
                val input = value as Preferences
                val result = input.get(AppUtils.createId("NUMBER_OF_SAVED_PLACES")) as Int? ?: -1
                collector.emit(result)
            }

            17 -> {
                val input = value as Preferences
                val result = input.get(AppUtils.createLabel("REASON_FOR_MAP_OPENING"))
                collector.emit(result)
            }

            18 -> {
                val input = value as Preferences
                // The value is cast only to Set<*>, so the element types are not checked. An
                // absent entry becomes an empty set.
                val result = input.get(AppUtils.createTag("RECENT_CATEGORIES")) as Set<*>? ?: emptySet<String>()
                collector.emit(result)
            }

            19 -> {
                val input = value as Preferences
                val result = input.get(AppUtils.createKey("IS_BACKGROUND_LOCATION_DENIED_BY_USER")) as Boolean? ?: false
                collector.emit(result)
            }

            20 -> {
                val input = value as Preferences
                val result = input.get(AppUtils.createKey("DAIRY_FREE_INTERESTED_CLICKED"))
                collector.emit(result)
            }

            21 -> {
                val input = value as Preferences
                val result = input.get(AppUtils.createKey("FOLLOW_SOMEONE_FROM_CONTACT")) as Boolean? ?: false
                collector.emit(result)
            }

            22 -> {
                val input = value as Preferences
                val result = input.get(AppUtils.createKey("FOLLOW_FRIENDS_TOOLTIP")) as Boolean? ?: false
                collector.emit(result)
            }

            23 -> {
                val input = value as Preferences
                val result = input.get(AppUtils.createKey("GFE_PRICING_SCREEN_SHOWN")) as Boolean? ?: false
                collector.emit(result)
            }

            24 -> {
                val input = value as Preferences
                val result = input.get(AppUtils.createKey("GFE_SENSITIVITY_SCREEN")) as Boolean? ?: false
                collector.emit(result)
            }

            25 -> {
                val input = value as Preferences
                // Unlike most flag branches, a missing entry counts as true. Downstream therefore
                // receives true until a false value is stored under this key.
                val result = input.get(AppUtils.createKey("push_notification_enable")) as Boolean? ?: true
                collector.emit(result)
            }

            26 -> {
                val input = value as Preferences
                val result = input.get(AppUtils.createLabel("LAST_PERMISSION_STATE"))
                collector.emit(result)
            }

            27 -> {
                val input = value as Preferences
                val result = input.get(AppUtils.createLabel("BANNER_WITH_MAP_ID"))
                collector.emit(result)
            }

            28 -> {
                val input = value as Preferences
                val result = input.get(AppUtils.createId("SESSIONS_COUNT")) as Int? ?: 0
                collector.emit(result)
            }

            else -> {
                // Reached for any caseIndex other than 0–28, and here too a missing entry defaults
                // to true.
                val input = value as Preferences
                val result = input.get(AppUtils.createKey("INVITE_FRIENDS_VIA_CONTACTS_DIALOG")) as Boolean? ?: true
                collector.emit(result)
            }
        }
    }
}
