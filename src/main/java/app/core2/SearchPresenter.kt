/*
 * Serves as several listener types at once, and each override casts target to the object that its
 * callback needs: a latch or a registration Bundle for task continuations, an activity for
 * referral init, a fragment for keyboard visibility, a view holder for flings and a
 * ScheduledFuture for task completion. then() is the only method whose behaviour depends on kind;
 * onComplete cancels the future for every kind. setPagerInputEnabled toggles swiping on an
 * ImageViewerFragment's pager, either at once or later.
 */
package app.core2

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import enterphone.EnterPhoneFragment
import app.binding.EnterPhoneBinding
import app.binding.ImageViewerBinding
import app.deeplink.BranchSessionActivity
import app.errors.handleError
import app.imageviewer.ImageViewerFragment
import com.github.chrisbanes.photoview.OnSingleFlingListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import io.branch.referral.Branch
import io.branch.referral.BranchError
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import kotlinx.coroutines.launch
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import org.json.JSONObject

/**
 * Bundles several small callbacks in one class; [kind] selects the behaviour where one
 * callback type is shared by several uses.
 */
class SearchPresenter(
    val target: Any?,
    val kind: Int
) : Continuation<Any?, Any?>, Branch.BranchReferralInitListener, OnCompleteListener<Any?>, KeyboardVisibilityEventListener, OnSingleFlingListener {

    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            // Kind 4 only releases a thread waiting on the latch; the task's own result and
            // failure are ignored, and null is returned.
            4 -> {
                (target as CountDownLatch).countDown()
                null
            }
            else -> {
                // getResult rethrows an IOException failure of the task unchanged; a null Bundle
                // is treated like an unavailable service.
                val result = task.getResult(IOException::class.java) as Bundle?
                    ?: throw IOException("SERVICE_NOT_AVAILABLE")
                // The token is taken from registration_id, or else from unregistered; e.g. a
                // Bundle with only unregistered set returns that value.
                var token = result.getString("registration_id")
                if (token == null) {
                    token = result.getString("unregistered")
                    if (token == null) {
                        val error = result.getString("error")
                        // With neither key present, error decides the exception: "RST" becomes
                        // INSTANCE_ID_RESET, any other non-null text is thrown as it is, and a
                        // Bundle with none of the three keys is logged and reported as
                        // SERVICE_NOT_AVAILABLE.
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                token
            }
        }
    }

    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        val activity = target as BranchSessionActivity
        // The error is reported but the params still go to the event sink, possibly null.
        if (error != null) {
            activity.errorManager.handleError(
                (activity.errorManager as ErrorManagerImpl).createError(AppError.UnknownError::class, error.message)
            )
        }
        activity.eventSink.handleJson(referringParams)
    }

    override fun onVisibilityChanged(isOpen: Boolean) {
        val fragment = target as EnterPhoneFragment
        val tvPolicy: View = (fragment.binding!! as EnterPhoneBinding).tvPolicy
        // The policy text shows while the keyboard is closed and is removed from the layout while
        // it is open.
        tvPolicy.visibility = if (!isOpen) View.VISIBLE else View.GONE
    }

    fun setPagerInputEnabled(enabled: Boolean, deferred: Boolean) {
        val fragment = target as ImageViewerFragment
        // Only a change is applied, so a repeated call with the same value does nothing, whether
        // deferred or not.
        if ((fragment.binding!! as ImageViewerBinding).pager.isUserInputEnabled != enabled) {
            if (!deferred) {
                (fragment.binding!! as ImageViewerBinding).pager.isUserInputEnabled = enabled
            } else {
                // A deferred update runs in a coroutine of the fragment's lifecycleScope, which is
                // cancelled when that lifecycle is destroyed; the binding is read again when the
                // coroutine runs.
                fragment.lifecycleScope.launch {
                    (fragment.binding!! as ImageViewerBinding).pager.isUserInputEnabled = enabled
                }
            }
        }
    }

    /**
     * Kind 8, a photo's fling in the image viewer: a photo at its smallest scale hands the swipe
     * back to the pager, as a matrix change does. The fling itself is not consumed.
     */
    override fun onFling(e1: android.view.MotionEvent?, e2: android.view.MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val holder = target as app.imageviewer.ImageViewHolder
        // E.g. scale 1.0 with minimum 1.0 enables pager swiping, and scale 2.5 disables it; this
        // call always defers the change.
        holder.onSlidingEnableListener.setPagerInputEnabled(holder.binding.ivImage.scale <= holder.binding.ivImage.minimumScale, true)
        return false
    }

    override fun onComplete(task: Task<Any?>) {
        // The future is cancelled whenever the task completes, whether it succeeded or not;
        // passing false lets a run already in progress finish rather than interrupting it.
        when (kind) {
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }
}
