/*
 * Registration and login each build a fresh HashMap of predefined AppsFlyer parameters, keyed by
 * af_ names, and pass it to d_2.k0 under a fixed af_ event name, together with the AppsFlyerLib
 * singleton and the Hilt-injected application context.
 */
package app.analytics2

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.d_2
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Sends events to AppsFlyer SDK.
 */
class AppsFlyerEventLogger @Inject constructor(@ApplicationContext private val context: Context) {

    fun logRegistration(method: String, userId: String) {
        // Each call builds its own map, so values from one event never carry into the next.
        val eventValues = HashMap<String, Any>()
        eventValues["af_registration_method"] = method
        eventValues["af_customer_user_id"] = userId

        // The user id also goes under af_customer_user_id here, as it does in logLogin.
        d_2.k0(AppsFlyerLib.getInstance(), context, "af_complete_registration", eventValues)
    }

    fun logLogin(userId: String) {
        val eventValues = HashMap<String, Any>()
        eventValues["af_customer_user_id"] = userId

        d_2.k0(AppsFlyerLib.getInstance(), context, "af_login", eventValues)
    }
}
