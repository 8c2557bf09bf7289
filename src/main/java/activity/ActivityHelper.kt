package activity

import android.app.Activity
import com.steps.app.steps.R

/** Runs before an entry activity's super.onCreate. */
object ActivityHelper {
    // The theme must be set before the window is made.
    fun prepare(activity: Activity) {
        activity.setTheme(R.style.AppTheme)
    }
}
