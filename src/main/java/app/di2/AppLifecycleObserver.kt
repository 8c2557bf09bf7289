/*
 * Ties app lifecycle events to session and billing work: onStart launches startTask and calls
 * startConnection, onPause launches pauseTask, and onDestroy ends the billing connection. Each
 * callback casts callback to StepApp, so any other ActivityCallbacks throws ClassCastException.
 */
package app.di2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.billing.BillingRepository
import com.steps.app.steps.v3.StepApp
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AppLifecycleObserver(val callback: ActivityCallbacks) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        val app = callback as StepApp
        MainScope().launch { app.startTask() }
        (app.paymentInApp as BillingRepository).startConnection()
    }

    override fun onPause(owner: LifecycleOwner) {
        val app = callback as StepApp
        MainScope().launch { app.pauseTask() }
    }

    /**
     * This ends the billing connection directly on destroy, with no coroutine.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        ((callback as StepApp).paymentInApp as BillingRepository).billingClient.endConnection()
    }
}
