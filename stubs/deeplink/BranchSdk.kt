// Stand-in for the Branch SDK's instance set-up under obfuscated names (io.branch.sdk.android:library
// is not served): one instance per process, created from the manifest's Branch key, keeping the
// identity and request metadata that the application sets, its preferences in a private file.
package deeplink

import android.content.Context
import android.content.SharedPreferences

class BranchSdk private constructor(context: Context, val branchKey: String?) {
    val prefs = Prefs(context.getSharedPreferences("branch_referral_shared_pref", Context.MODE_PRIVATE))
    val requestMetadata = HashMap<String, String?>()

    /** Links made this session, by their parameters. */
    val linkCache = HashMap<String, String>()

    /** Requests waiting for the session. */
    val requestQueue = ArrayList<Any>()

    fun setRequestMetadata(key: String, value: String?) {
        requestMetadata[key] = value
    }

    class Prefs(private val preferences: SharedPreferences) {
        fun getString(key: String): String? = preferences.getString(key, null)

        fun setString(key: String, value: String?) {
            preferences.edit().putString(key, value).apply()
        }

        val editor: SharedPreferences.Editor get() = preferences.edit()

        /** The credit buckets, kept as one comma-separated preference. */
        fun getBuckets(): ArrayList<String> =
            ArrayList(preferences.getString("bnc_buckets", null)?.split(',')?.filter { it.isNotEmpty() }.orEmpty())

        fun setBuckets(buckets: ArrayList<String>) {
            preferences.edit().putString("bnc_buckets", buckets.joinToString(",")).apply()
        }
    }

    companion object {
        @JvmField
        var instance: BranchSdk? = null

        @JvmStatic
        var identity: String? = null

        @JvmStatic
        var deferInitForPluginRuntime = false

        @JvmStatic
        var deferInit = false

        const val sdkMessage = ""

        @JvmStatic
        fun create(context: Context, branchKey: String?): BranchSdk = BranchSdk(context.applicationContext, branchKey)

        @JvmStatic
        fun getInstance(): BranchSdk = checkNotNull(instance) { "Branch instance is not created yet" }
    }
}

enum class BranchLogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }
