package app.alrevia

import androidx.core.os.bundleOf
import app.sheet2.FragmentTransactions
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import testing.AppStart

/** J38: a map's member list shows the users who follow the map. */
@RunWith(RobolectricTestRunner::class)
class UserListFragmentTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun memberListShowsTheFollowers() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "members@example.org")
        val mapId = server.store.table("maps").add("name" to "Vegan Lyon", "creator" to userId)["_id"].toString().trim('"')
        val member = server.store.table("users").add("email" to "member@example.org", "first_name" to "Ana")["_id"].toString().trim('"')
        server.store.link("follow_map", userId, mapId, true)
        server.store.link("follow_map", member, mapId, true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val members = UserListFragment().apply { arguments = bundleOf("ARGS" to FollowersUserList(mapId)) }
        FragmentTransactions().replaceFragment(members, activity.supportFragmentManager)

        assertTrue(AppStart.idleUntil { members.isResumed && members.viewModel.currentState.items.size == 2 })
        assertEquals(2, members.binding.recyclerView.adapter!!.itemCount)
    }
}
