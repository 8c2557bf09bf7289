package com.steps.app.steps.v3.ui.scenes.main

import android.content.Intent
import android.os.Looper
import app.explore.model.HomeFragment
import app.ui.base.CreateMapFragment
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.ScreenStack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

    /** The create-map link opens its screen once: a rotation restores it and stacks no second one. */
    @Test
    fun aLinksScreenIsNotOpenedAgainOnRotation() {
        val link = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("OBJECT", ScreenStack(target = "open_new_map_creation_screen"))
        val screen = Robolectric.buildActivity(MainActivity::class.java, link).setup()
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        val fragments = screen.get().supportFragmentManager
        assertTrue(fragments.fragments.any { it is CreateMapFragment })
        assertEquals(1, fragments.backStackEntryCount)
    }
}
