package app.common

import androidx.core.os.bundleOf
import androidx.work.WorkInfo
import app.paywall.PaywallFragment
import app.repository.PaywallVersion

/** Helpers shared by the screens. */
object AppUtils {
    /** The message a failed work leaves in its output under ERROR_MESSAGE, if any. */
    @JvmStatic
    fun getErrorMessage(info: WorkInfo): String? = info.outputData.getString("ERROR_MESSAGE")

    /** The pricing screen of an invited paid map: the paywall, for the map it reads under map_id. */
    @JvmStatic
    fun newPricingFragment(version: PaywallVersion, mapId: String, fromOnboarding: Boolean): PaywallFragment =
        PaywallFragment().apply { arguments = bundleOf("map_id" to mapId) }
}
