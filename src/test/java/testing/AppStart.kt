package testing

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.di2.AppComponent2
import app.preferences.LoginStatePreferences
import com.google.common.util.concurrent.Futures
import com.steps.app.steps.v3.StepApp
import com.steps.app.steps.v3.data.model.apiResponse.UserResponse
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.api.StepsApiServer
import java.util.UUID
import java.util.concurrent.Executors

/** The program as it starts (StepApp and its graph), signed in against the server stand-in. */
object AppStart {
    val app: StepApp get() = RuntimeEnvironment.getApplication() as StepApp
    val component: AppComponent2 get() = app.generatedComponent() as AppComponent2

    /** A user of the server stand-in, signed in the way a log-in leaves the app; returns its id. */
    fun signIn(server: StepsApiServer = StepsApiServer.start(), email: String = "me@example.org"): String {
        // WorkManager keeps its instance in a static, which outlives the application of an earlier test
        // (and its files): this application's work goes to a WorkManager of its own.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration, WorkManagerTaskExecutor(app.workManagerConfiguration.taskExecutor)))
        val userId = server.store.table("users").add("email" to email)["_id"].toString().trim('"')
        val (access, refresh) = server.store.issueTokens(userId)
        val prefs = component.sharedPreferencesHelperProvider.get()
        (prefs as LoginStatePreferences).preferences.edit()
            .putString("KEY_ACCESS_TOKEN", access).putString("KEY_REFRESH_TOKEN", refresh).commit()
        prefs.saveLoginState(UserResponse(userId, email = email))
        return userId
    }

    /** Runs one worker as WorkManager would: built by the app's own worker factory. */
    fun runWorker(workerClass: Class<out ListenableWorker>, input: Data = Data.EMPTY): ListenableWorker.Result {
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, executor,
            WorkManagerTaskExecutor(executor), app.workManagerConfiguration.workerFactory,
            { _, _, _ -> Futures.immediateFuture(null) }, { _, _, _ -> Futures.immediateFuture(null) },
        )
        val worker = app.workManagerConfiguration.workerFactory.createWorkerWithDefaultFallback(app, workerClass.name, params)
        return worker!!.startWork().get()
    }

    /** The device's network as WorkManager and the error messages read it: Wi-Fi, connected and validated. */
    fun online() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * Runs the main looper until [done] holds (work handed to IO threads comes back on it). [done] runs
     * under the server stand-in's lock, so that it reads the store between two answers.
     */
    fun idleUntil(done: () -> Boolean): Boolean {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (synchronized(StepsApiServer.start()) { done() }) return true
            Thread.sleep(25)
        }
        return false
    }
}
