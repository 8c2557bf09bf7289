/*
 * Reports that a camera photo was taken, sending app_camera_photoTaken through d_2.m0 with the
 * tracker's secondary and a properties object holding source_screen image_picker.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import json.JsonUtils

class CameraPhotoTakenEvent(
    val cameraTracker: EventTracker2
) {

    suspend fun send() {
        // JSONException is caught below and only logged, so a failed build drops this one event
        // without reaching callers.
        try {

            val properties = JSONObject()
            JsonUtils.putString(properties, "source_screen", "image_picker")

            d_2.m0(cameraTracker.secondary, "app_camera_photoTaken", properties)
        } catch (e: JSONException) {
            if ("".isNotEmpty()) {
                AppLog.e(AppError.ApiCallError(e.message ?: "", ""))
            } else {
                AppLog.e(e)
            }
        }
    }
}
