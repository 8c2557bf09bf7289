// Branch SDK's InitSessionBuilder under its shortened name (ke.f_2): k(activity) makes one, y is
// its init listener, x asks for a new session (reInit) and a() starts it. Hands on to the Branch
// stand-in's session builder (io.branch.referral.Branch), with the activity's intent data.
package ke

import android.app.Activity
import io.branch.referral.Branch

class f_2 private constructor(private val activity: Activity) {
    @JvmField var y: Branch.BranchReferralInitListener? = null
    @JvmField var x: Boolean = false

    fun a() {
        val listener = y
        Branch.sessionBuilder(activity)
            .withCallback { referringParams, error -> listener?.onInitFinished(referringParams, error) }
            .withData(activity.intent?.data)
            .init()
    }

    companion object {
        @JvmStatic
        fun k(activity: Activity): f_2 = f_2(activity)
    }
}
