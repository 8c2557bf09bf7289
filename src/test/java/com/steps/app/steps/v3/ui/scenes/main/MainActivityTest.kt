package com.steps.app.steps.v3.ui.scenes.main

import android.os.Looper
import app.explore.model.HomeFragment
import com.steps.app.steps.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J06: the home host screen puts the home map in its home container, even with no server to answer. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun theHomeMapOpensInTheHomeContainer() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fl_home_container) is HomeFragment)
    }
}
