package app.common

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.paywall.PaywallFragment
import app.repository.PaywallVersion
import com.steps.app.steps.v3.ui.model.ScreenStack
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import java.util.UUID

/** Helpers shared by the screens. */
object AppUtils {
    /** The message a failed work leaves in its output under ERROR_MESSAGE, if any. */
    @JvmStatic
    fun getErrorMessage(info: WorkInfo): String? = info.outputData.getString("ERROR_MESSAGE")

    /** The pricing screen of an invited paid map: the paywall, for the map it reads under map_id. */
    @JvmStatic
    fun newPricingFragment(version: PaywallVersion, mapId: String, fromOnboarding: Boolean): PaywallFragment =
        PaywallFragment().apply { arguments = bundleOf("map_id" to mapId) }

    /** The home screen, given the screen stack it opens under "OBJECT". */
    @JvmStatic
    fun openMainActivity(context: Context, screenStack: ScreenStack) =
        context.startActivity(Intent(context, MainActivity::class.java).putExtra("OBJECT", screenStack))

    /** Hands the work's end, while [fragment]'s view lives, to [onSuccess] when it succeeded, else to [onFailure]. */
    @JvmStatic
    fun observeWork(fragment: Fragment, id: UUID, onSuccess: (WorkInfo) -> Unit, onFailure: (WorkInfo) -> Unit) =
        WorkManager.getInstance(fragment.requireContext()).getWorkInfoByIdLiveData(id).observe(fragment.viewLifecycleOwner) { info ->
            if (info?.state == WorkInfo.State.SUCCEEDED) onSuccess(info) else if (info?.state?.isFinished == true) onFailure(info)
        }
}
