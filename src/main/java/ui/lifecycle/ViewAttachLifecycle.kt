/*
 * Gives a single View its own lifecycle. The registry copies the current state of the
 * LifecycleOwner found in the view tree, and an observer is added to that owner's lifecycle. init
 * registers an attach listener and binds at once if the view is already attached. The view is held
 * only through a weak reference.
 */
package ui.lifecycle

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.findViewTreeLifecycleOwner
import listeners.ViewAttachStateListener
import observers.ViewLifecycleObserver
import java.lang.ref.WeakReference

class ViewAttachLifecycle(view: View) : LifecycleOwner {
    val viewRef = WeakReference(view)
    val lifecycleRegistry = LifecycleRegistry(this)
    var attached = false
    var lifecycleOwner: LifecycleOwner? = null
    val observer = ViewLifecycleObserver(this, 2)
    val attachListener = ViewAttachStateListener(this, 4)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    init {
        view.addOnAttachStateChangeListener(attachListener)
        if (view.isAttachedToWindow) {
            bindLifecycle(view)
        }
    }

    fun bindLifecycle(view: View) {
        // Returns early once bound, so the observer is not added to an owner a second time.
        if (attached) return
        // Detaches the observer from any earlier owner before a new one is bound.
        lifecycleOwner?.lifecycle?.removeObserver(observer)

        val owner = view.findViewTreeLifecycleOwner()
            ?: throw IllegalStateException("Please ensure that the hosting activity/fragment is a valid LifecycleOwner")
        // Starts at the host's state, for example RESUMED if the host is already resumed.
        lifecycleRegistry.currentState = owner.lifecycle.currentState
        owner.lifecycle.addObserver(observer)
        lifecycleOwner = owner
        attached = true
    }
}
