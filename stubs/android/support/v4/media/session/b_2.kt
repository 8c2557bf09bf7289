// Thin class for the obfuscated helper name android.support.v4.media.session.b_2: hands on to
// androidx.activity's OnBackPressedDispatcher.addCallback.
package android.support.v4.media.session

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner

object b_2 {
    /** Runs [onBackPressed] on back presses while [owner] is at least started. */
    @JvmStatic
    fun z(activity: ComponentActivity, owner: LifecycleOwner, onBackPressed: OnBackPressedCallback.() -> Unit): OnBackPressedCallback =
        activity.onBackPressedDispatcher.addCallback(owner, onBackPressed = onBackPressed)
}

/** The extension form of [b_2.z]. */
fun ComponentActivity.z(owner: LifecycleOwner, onBackPressed: OnBackPressedCallback.() -> Unit): OnBackPressedCallback =
    b_2.z(this, owner, onBackPressed)
