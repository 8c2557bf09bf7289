/*
 * One controller class covers five constraint kinds by switching on kind in every method: 0 is
 * charging, 1 device idle, 2 a connected network, 3 an unmetered network, and any other value
 * storage not low. The constructor sets kind and schedulingLimit together. isConstrained then
 * tests a work spec's constraints, and isConstraintMet reads a tracker value of the matching
 * shape.
 */
package app.constraints

import android.os.Build
import app.work.constraints.AuthMethod
import q4.NetworkType
import x4.BalloonPopupWindow
import x4.PreferencesLock
import z4.AdminMenuItem

/**
 * Checks one of several work constraints, chosen by [kind]; the values are booleans
 * except for the network kinds 2 and 3.
 */
class NetworkConstraintController : ConstraintController<Any> {

    val kind: Int

    override val schedulingLimit: Int

    /**
     * This constructor always gives kind 1 a limit of 5, while the general constructor would give
     * kind 1 a limit of 6.
     */
    constructor(tracker: PreferencesLock) : super(tracker) {
        kind = 1
        schedulingLimit = 5
    }

    constructor(tracker: BalloonPopupWindow<Any>, kind: Int) : super(tracker) {
        this.kind = kind
        // For example, kind 4 gets a limit of 9 and, in isConstrained, falls to the
        // requiresStorageNotLow branch.
        schedulingLimit = when (kind) {
            2 -> 7
            3 -> 7
            4 -> 9
            else -> 6
        }
    }

    override fun isConstrained(workSpec: AdminMenuItem): Boolean {
        return when (kind) {
            0 -> workSpec.constraints.requiresCharging
            1 -> workSpec.constraints.requiresDeviceIdle
            2 -> workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED
            3 -> {
                val networkType = workSpec.constraints.requiredNetworkType
                // TEMPORARILY_UNMETERED counts only from API level 30; on older devices only
                // UNMETERED selects the work.
                networkType == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED)
            }
            else -> workSpec.constraints.requiresStorageNotLow
        }
    }

    override fun isConstraintMet(value: Any): Boolean {
        return when (kind) {
            // Returns true when the state is disconnected or not validated; a value of any other
            // type throws ClassCastException at the cast.
            2 -> {
                val state = (value as AuthMethod)
                !state.isConnected || !state.isValidated
            }
            3 -> {
                val state = (value as AuthMethod)
                // Here true means disconnected or metered.
                !state.isConnected || state.isMetered
            }
            else -> !(value as Boolean)
        }
    }
}
