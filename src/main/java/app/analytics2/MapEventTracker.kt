/*
 * Sends one share-screen event and several phone-code screen events. sendMapEvent suspends on the
 * tracker's dispatcher and blanks absent strings before building a ShareScreenShownEvent. Each log
 * method passes the inherited client, a fixed event name and null params to d_2.m0 on the calling
 * thread.
 */
package app.analytics2

import android.content.Context
import com.bumptech.glide.d_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import map.events.MapName

class MapEventTracker(context: Context, val dispatcher: CoroutineDispatcher) :
    AnalyticsTracker2(context, 0) {

    /**
     * Each nullable string becomes "" via orEmpty, so stepName = null is sent as "". Only mapName
     * stays nullable. The caller resumes only after send returns on dispatcher.
     */
    suspend fun sendMapEvent(
        shareTypeName: String?,
        mapName: MapName?,
        stepName: String?,
        stepId: String?,
        postId: String?,
        locationId: String?,
        userStatus: String?,
        createdByUserId: String?,
        createdByUserName: String?,
    ) = withContext(dispatcher) {
        ShareScreenShownEvent(
            shareTypeName.orEmpty(),
            mapName,
            stepName.orEmpty(),
            stepId.orEmpty(),
            postId.orEmpty(),
            locationId.orEmpty(),
            userStatus.orEmpty(),
            createdByUserId.orEmpty(),
            createdByUserName.orEmpty(),
            this@MapEventTracker
        ).send()
    }

    /** The phone-verification screen asked for a new code. */
    fun logResendCode() = d_2.m0(client, "app_enter_code_resend_click", null)

    /** All the code's digits were entered and sent for verification. */
    fun logEnterPhoneCompleted() = d_2.m0(client, "app_enter_code_completed", null)

    fun logEnterPhoneShowed() = d_2.m0(client, "app_enter_phone_showed", null)

    fun logEnterPhoneSendCode() = d_2.m0(client, "app_enter_phone_send_code", null)

    fun logEnterPhoneNotNow() = d_2.m0(client, "app_enter_phone_not_now", null)

    /** The screen for typing the texted code was shown. */
    fun logEnterTextCodeShowed() = d_2.m0(client, "app_enter_code_show", null)
}
