package app.transform

import android.os.Build

/** Android version checks; the DI graph hands out one instance, the media loaders call the static one. */
class VersionUtils {
    fun isAtLeastQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    fun isAtLeastTiramisu(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    companion object {
        /** Android 10 (Q) or newer: media is reached through MediaStore ids rather than file paths. */
        @JvmStatic
        fun isAndroidQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        /**
         * Android 11 (R) or newer: background location is asked on its own, so the location dialog
         * no longer offers "allow all the time".
         */
        @JvmStatic
        fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }
}
