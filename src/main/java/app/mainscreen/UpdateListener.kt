/*
 * Shared callback for MainActivity. A fragment result finishes the activity and its task affinity,
 * update-flow results report immediate-update events, a finished token task starts MainViewModel's
 * SearchCoroutine, and failures go to ErrorMapper.
 */
package app.mainscreen

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import errors.ErrorMapper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import kotlinx.coroutines.launch

class UpdateListener(private val activity: MainActivity) : ActivityResultCallback<ActivityResult>,
    FragmentResultListener, OnCompleteListener<String>, OnFailureListener {

    /**
     * The variant flag is ignored, so this builds the same listener.
     */
    constructor(activity: MainActivity, variant: Boolean) : this(activity)

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Sets result code 0, then finishAffinity closes this activity and those below it that
        // share its affinity.
        activity.setResult(0)
        activity.finishAffinity()
    }

    override fun onActivityResult(result: ActivityResult) {
        val collapsed = result.resultCode
        // Acts only while isForeground is set. Code -1 reports download start; codes 0 and 1 start
        // launchLogoutFlow(true) and report cancel or fail; other codes do nothing.
        if (activity.isForeground) {
            when (collapsed) {
                -1 -> activity.reportImmediateEvent("app_update_download_start")
                0 -> {
                    activity.launchLogoutFlow(true)
                    activity.reportImmediateEvent("app_update_cancel")
                }
                1 -> {
                    activity.launchLogoutFlow(true)
                    activity.reportImmediateEvent("app_update_fail")
                }
            }
        }
    }

    override fun onComplete(task: Task<String>) {
        // A failed task passes null, yet tokenReceived is still set to true.
        val result = if (task.isSuccessful) task.result else null
        val mainViewModel = activity.mainVm
        mainViewModel.tokenReceived.value = true
        mainViewModel.viewModelScope.launch {
            mainViewModel.SearchCoroutine(result)
        }
    }

    override fun onFailure(e: Exception) {
        val errorManager = activity.errorManager
        ErrorMapper.report(errorManager, e)
    }
}
