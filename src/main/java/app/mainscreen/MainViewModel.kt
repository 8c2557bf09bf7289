package app.mainscreen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import errorhandling.ErrorManager
import logging.AppLog
import app.repository.UserSessionManager as AuthRepository
import app.repository.AppConfigRepository
import app.sheet2.BaseViewModel
import app.swipe.ObservableLiveData
import analytics.MixpanelHelper
import com.google.android.gms.tasks.Task
import com.steps.app.steps.v3.data.model.request.SendFirebaseTokenRequest
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.ui.model.ScreenStack
import kotlinx.coroutines.Job as CoroutineJob
import kotlinx.coroutines.launch
import models.LocationRepository
import models.MapRepository
import models.UserRepository
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds main screen state and events. Repositories are public so top-level jobs in this package
 * can reach them.
 */
class MainViewModel(
    val userRepository: UserRepository,
    val authRepository: AuthRepository,
    val additionalRepository: LocationRepository,
    val mixpanelHelper: MixpanelHelper,
    val mapRepository: MapRepository,
    val featureFlagsRepository: AppConfigRepository,
    val errorManager: ErrorManager
) : BaseViewModel() {

    var job: CoroutineJob? = null

    /**
     * Both coroutines live in viewModelScope and are cancelled when the ViewModel is cleared.
     */
    init {
        viewModelScope.launch { UnauthorizedCheckCoroutine() }
        viewModelScope.launch { AwaitResultCoroutine() }
    }

    // State
    var screenStack: ScreenStack = ScreenStack()

    // Events/UI State
    val screenEvent = ObservableLiveData<Any>()

    /**
     * Only ConfigFetchJob writes this, and only on a successful result.
     */
    val appConfig = MutableLiveData<Any?>()

    val errorEvent = ObservableLiveData<ErrorState>()

    /** What the unauthorized check and the session calls report: an error or the purchase visibility. */
    val errorRequest = ObservableLiveData<NavigationEvent>()

    val dialogEvent = ObservableLiveData<Any>()

    /**
     * UpdateListener sets this to true whenever the token task completes, even when the task
     * failed.
     */
    val tokenReceived = MutableLiveData<Boolean>()

    /** Set when the signed-in user's name is not supplied yet (ScreenEventHandler kind 17). */
    val nameRequired = MutableLiveData<Boolean>()

    /**
     * True while the logout or the unauthorized check runs; MainActivity checks for an update on
     * each value.
     */
    val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * True once the session is cleared and the app is to be left; MainActivity shows the logout
     * animation for it.
     */
    val leaveAppRequest = MutableLiveData<Boolean>()


    /**
     * Public method to start loading the app config
     */
    fun fetchAppConfig() {
        launchConfigRefreshJob()
    }

    /**
     * Launches the coroutine job
     */
    private fun launchConfigRefreshJob() {
        // Every call starts an independent fetch. Overlapping calls both write appConfig, and the
        // last to finish wins.
        viewModelScope.launch { ConfigFetchJob(this@MainViewModel) }
    }

    /**
     * The push token task finished (as CallbackDispatcher's token branch does it): the token is
     * registered with the session event, LOGIN_FINISHED after login or sign-up, otherwise
     * SESSION_STARTED. A failed task is shown as an error and registers nothing.
     */
    fun onPushTokenResult(task: Task<String>, sessionEvent: String) {
        if (!task.isSuccessful) {
            errorEvent.value = ErrorState(errorManager.toAppError("push token", task.exception ?: IllegalStateException()))
            return
        }
        val token = task.result
        viewModelScope.launch { registerToken(token, sessionEvent) }
    }

    /** Sends the push token to the server with the context it is registered in. */
    suspend fun registerToken(token: String, context: String) =
        authRepository.safeApiCall { sendFirebaseToken(SendFirebaseTokenRequest(token, context)) }

    fun sendUpdateEvent(currentVersion: Long, newVersion: Long, type: String, status: String) {

        // JSON failures are caught inside the coroutine, so a tracking problem never cancels
        // viewModelScope.
        viewModelScope.launch {
            try {
                val properties = JSONObject()
                properties.put("update screen", "MainActivity")
                properties.put("type", type)
                properties.put("current_version", currentVersion)
                properties.put("new_version", newVersion)
                mixpanelHelper.track(status, properties)
            } catch (error: JSONException) {
                if ("".length > 0) {
                    AppLog.e(AppError.ApiCallError(error.message ?: "", ""))
                } else {
                    AppLog.e(error)
                }
            }
        }
    }


}
