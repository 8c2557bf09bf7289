/*
 * Selects work whose required network type is METERED, with a scheduling limit of 7. For each
 * tracked network state it returns true when the network is disconnected or not metered.
 */
package app.constraints

import app.work.constraints.AuthMethod
import q4.ErrorState
import q4.NetworkType
import x4.BalloonPopupWindow
import z4.AdminMenuItem

class NetworkMeteredController(
    tracker: BalloonPopupWindow<AuthMethod>,
) : ConstraintController<AuthMethod>(tracker) {

    companion object {
        private val TAG = ErrorState.tagWithPrefix("NetworkMeteredCtrlr")
    }

    override val schedulingLimit = 7

    override fun isConstrained(workSpec: AdminMenuItem): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED
    }

    override fun isConstraintMet(value: AuthMethod): Boolean {
        return !value.isConnected || !value.isMetered
    }
}
