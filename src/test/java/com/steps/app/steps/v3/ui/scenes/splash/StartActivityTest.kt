package com.steps.app.steps.v3.ui.scenes.splash

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.di2.AppComponent2
import com.steps.app.steps.v3.StepApp
import com.steps.app.steps.v3.data.model.apiResponse.UserResponse
import com.steps.app.steps.v3.ui.model.ScreenStack
import com.steps.app.steps.v3.ui.scenes.auth.welcome.OnBoardingWelcomeActivity
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.StepsApiServer

/**
 * J02: the launcher hands the start on: to the welcome flow, or with a stored login to the home
 * screen. J03: a link it is given routes the home screen to the screen the link names.
 */
@RunWith(RobolectricTestRunner::class)
class StartActivityTest {
    private fun startedAfterLaunch(intent: Intent? = null): Intent? {
        StepsApiServer.start()
        val activity = Robolectric.buildActivity(StartActivity::class.java, intent).setup().get()
        // The welcome flow is prepared on the IO dispatcher, so the main looper is run until it hands on.
        var next: Intent? = null
        for (attempt in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(activity).nextStartedActivity
            if (next != null) break
            Thread.sleep(50)
        }
        return next
    }

    private fun logIn() {
        val component = (RuntimeEnvironment.getApplication() as StepApp).generatedComponent() as AppComponent2
        component.sharedPreferencesHelperProvider.get().saveLoginState(UserResponse("user-1"))
    }

    @Test
    fun withoutLoginTheWelcomeFlowOpens() {
        assertEquals(OnBoardingWelcomeActivity::class.java.name, startedAfterLaunch()?.component?.className)
    }

    @Test
    fun aStoredLoginOpensTheHomeScreen() {
        logIn()

        assertEquals(MainActivity::class.java.name, startedAfterLaunch()?.component?.className)
    }

    @Test
    fun aMapLinkOpensTheHomeScreenOnThatMap() {
        logIn()

        val next = startedAfterLaunch(Intent(Intent.ACTION_VIEW, Uri.parse("steps://open/m/map-1")))
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertEquals(ScreenStack(mapId = "map-1"), next?.getParcelableExtra<ScreenStack>("OBJECT"))
    }
}
