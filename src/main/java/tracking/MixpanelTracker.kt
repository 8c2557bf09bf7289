/*
 * Sends analytics to Mixpanel through the client inherited from AnalyticsTracker2. Most writes go
 * through detection, which merges one key into the registered super properties so that later
 * events carry it. Push receipts and plain events are tracked directly, and user profile values go
 * to the people API. Construction registers the platform first, before any other property.
 */
package tracking

import android.content.Context
import analytics.MixpanelHelper
import app.analytics2.AnalyticsTracker2
import errorhandling.ErrorManager
import app.util.reportError
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.steps.app.steps.v3.domain.error.AppError
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class MixpanelTracker(
            context: Context,
            val errorManager: ErrorManager
        ) : AnalyticsTracker2(context, 0), MixpanelHelper {
            /**
             * Read from client on each access rather than stored.
             */
            val mixpanel: MixpanelAPI get() = client.mixpanel

            init {
                detection("Android", "platform")
            }

            override fun trackPushReceived(params: Map<*, *>) {
                try {
                    val props = JSONObject()
                    // Each map key, which must be a String, becomes a property name holding its
                    // map value; a JSON failure is logged instead of tracked.
                    val constants = params.keys.toList()
                    repeat(constants.size) {
                        props.put(constants[it] as String, params[constants[it]])
                    }
                    mixpanel.track("push_notification_received", props)
                } catch (e: JSONException) {
                    val additionalInfo = ""
                    if (additionalInfo.isNotEmpty()) {
                        Timber.e(AppError.ApiCallError(e.message ?: "", additionalInfo))
                    } else {
                        Timber.e(e)
                    }
                }
            }
            override fun setFirstSession(firstSession: Boolean) {
                // A value of false removes the first_session super property instead of registering
                // false.
                if (firstSession) {
                    detection(firstSession, "first_session")
                } else {
                    mixpanel.unregisterSuperProperty("first_session")
                }
            }

            override fun setProperty(propertyValue: Any, propertyName: String) {
                mixpanel.people.set(propertyName, propertyValue)
            }

            override fun detection(j: Any?, s: String?) {
                // Read-modify-write: fetches the current super properties, adds s with value j,
                // and registers the whole set again; JSON errors go to errorManager.
                val props = mixpanel.superProperties
                try {
                    props.put(s, j)
                    mixpanel.registerSuperProperties(props)
                } catch (e: JSONException) {
                    errorManager.reportError(e)
                }
            }

            override fun getDistinctId2(): String {
                return mixpanel.distinctId
            }

            override fun track(eventName: String, properties: JSONObject) {
                mixpanel.track(eventName, properties)
            }

            /**
             * Registers the login method as a super property, so every later event carries it.
             */
            override suspend fun setLoginMethod(method: String) {
                detection(method, "login_method")
            }

        }
