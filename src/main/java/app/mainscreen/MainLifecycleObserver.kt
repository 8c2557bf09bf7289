/*
 * When the observed lifecycle is destroyed, drops the activity's logoutDialog reference by setting
 * it to null.
 */
package app.mainscreen

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.steps.app.steps.v3.ui.scenes.main.MainActivity

class MainLifecycleObserver(private val activity: MainActivity) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        activity.logoutDialog = null
    }
}
