// Stand-in for the Branch SDK's configuration helpers under obfuscated names (not served): settings
// come from the manifest's meta-data; there is no JSON config or plugin runtime here.
package deeplink

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log

object BranchUtils {
    var logLevel = BranchLogLevel.INFO
    var loggingEnabled = false
    var apiUrl: String? = null

    private fun metaData(context: Context): Bundle? =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData

    fun isDebugEnabled(context: Context): Boolean = metaData(context)?.getBoolean("io.branch.sdk.TestMode") ?: false

    fun shouldDeferInitForPluginRuntime(context: Context): Boolean = false

    fun log(message: String) {
        if (loggingEnabled) {
            Log.d("BranchSDK", message)
        }
    }

    fun loadJsonConfig(context: Context) {
    }

    fun loadManifestConfig(context: Context) {
        loggingEnabled = loggingEnabled || isDebugEnabled(context)
    }

    fun readApiUrl(context: Context): String? = metaData(context)?.getString("io.branch.sdk.BranchApiUrl")

    fun readBranchKey(context: Context): String? = metaData(context)?.getString("io.branch.sdk.BranchKey")

    fun applyConfig(branch: BranchSdk, context: Context) {
    }
}
