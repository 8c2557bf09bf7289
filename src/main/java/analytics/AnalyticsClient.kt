package analytics

import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

/**
 * The app's analytics client: sends the app's events to Mixpanel.
 */
class AnalyticsClient(val mixpanel: MixpanelAPI) {

    fun track(eventName: String, properties: JSONObject?) = mixpanel.track(eventName, properties)

    companion object {
        /** Mixpanel project token; a placeholder, like the app's other keys. */
        const val TOKEN = "YOUR_MIXPANEL_TOKEN"

        @Volatile
        private var instance: AnalyticsClient? = null

        /** The one client of the process, as Mixpanel keeps one instance a token. */
        @JvmStatic
        fun getInstance(context: Context): AnalyticsClient = instance ?: synchronized(this) {
            instance ?: AnalyticsClient(MixpanelAPI.getInstance(context.applicationContext, TOKEN, false))
                .also { instance = it }
        }

        /** The client once a tracker has made it; the events built without a tracker send through it. */
        @JvmStatic
        val current: AnalyticsClient?
            get() = instance
    }
}
