package callbacks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.revenuecat.purchases.Purchases

/**
 * Takes the Analytics app instance id when its task completes (kind 18, at start) and hands it to
 * RevenueCat as the user's Firebase attribute, beside the Mixpanel and Branch ids set before it.
 */
class CompletionListener(val kind: Int) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            Purchases.sharedInstance.setAttributes(mapOf("\$firebaseAppInstanceId" to task.result))
        }
    }
}
