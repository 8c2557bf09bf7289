package app.common

import androidx.work.WorkInfo

/** Helpers shared by the screens. */
object AppUtils {
    /** The message a failed work leaves in its output under ERROR_MESSAGE, if any. */
    @JvmStatic
    fun getErrorMessage(info: WorkInfo): String? = info.outputData.getString("ERROR_MESSAGE")
}
