package app.transform

import android.os.Build

object VersionUtils {
    /** Android 10 (Q) or newer: media is reached through MediaStore ids rather than file paths. */
    @JvmStatic
    fun isAndroidQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
