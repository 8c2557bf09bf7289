/*
 * Checks that ClaimAskAroundWorker turns a cursor into a row in the stub server's
 * ask_around_claims table owned by the signed-in user. The first test passes the cursor to the
 * worker directly. The second starts StartActivity and hands it link JSON. It then waits until
 * work tagged with the worker's class name is enqueued, reads that work's stored input from
 * WorkManager's database, and runs the worker with it. Sign-in happens before the worker runs,
 * because the asserted owner is the id that sign-in returns.
 */
package com.steps.app.steps.v3.data.worker

import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.work.workDataOf
import com.steps.app.steps.v3.ui.scenes.splash.StartActivity
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import testing.AppStart

/** J87: the ask-around cursor a link carried is claimed on the server for the signed-in user. */
@RunWith(RobolectricTestRunner::class)
class ClaimAskAroundWorkerTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun cursorIsClaimedForTheUser() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server)

        val result = AppStart.runWorker(ClaimAskAroundWorker::class.java, workDataOf("CURSOR_FOR_REQUEST" to "cursor-7"))

        assertTrue(result is ListenableWorker.Result.Success)
        val claims = server.store.table("ask_around_claims").where("claim_recommendations_cursor", "cursor-7")
        // The stored user_id is a JSON string, whose toString keeps the quotes. trim('"') strips
        // them before comparing with the plain id.
        assertEquals(userId, claims.single()["user_id"].toString().trim('"'))
    }

    @Test
    fun aLinksCursorIsClaimedForTheSignedInUser() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server)
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // The link data Branch hands over for a clicked ask-around link.
        start.handleJson(JSONObject().put("+clicked_branch_link", true).put("claim_recommendations_cursor", "cursor-8"))

        // The claim waits for a connected network, which Robolectric never reports: run it as WorkManager would.
        var work: WorkInfo? = null
        // idleUntil keeps idling until the lambda returns true. singleOrNull stays null both while
        // nothing is enqueued and if more than one request carries the tag.
        assertTrue(AppStart.idleUntil { work = WorkManager.getInstance(AppStart.app).getWorkInfosByTag(ClaimAskAroundWorker::class.java.name).get().singleOrNull(); work != null })
        val dao = WorkManagerImpl.getInstance(AppStart.app).workDatabase.workSpecDao()
        // The WorkSpec is read through WorkManager's Room DAO on a separate thread, because Room
        // rejects queries on the main thread by default.
        val spec = Executors.newSingleThreadExecutor().submit<WorkSpec> { dao.getWorkSpec(work!!.id.toString()) }.get()
        // Running the worker on the enqueued spec's own input proves the activity stored cursor-8
        // under the key the worker reads.
        assertTrue(AppStart.runWorker(ClaimAskAroundWorker::class.java, spec.input) is ListenableWorker.Result.Success)
        val claims = server.store.table("ask_around_claims").where("claim_recommendations_cursor", "cursor-8")
        assertEquals(userId, claims.single()["user_id"].toString().trim('"'))
    }
}
