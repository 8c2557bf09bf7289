/*
 * Checks that the video preload worker, given a video URL under the input key video_url, finishes
 * with success and leaves that exact URL as a key of the app's media Cache. The stub server serves
 * a 4096-byte file for the URL, whose bytes run 0 to 255 over and over because toByte wraps.
 */
package com.steps.app.steps.v3.data.worker

import androidx.media3.datasource.cache.Cache
import androidx.work.ListenableWorker
import androidx.work.workDataOf
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import testing.AppStart

/** J88: VideoPreloadWorker reads the start of a video into the app's media cache. */
@RunWith(RobolectricTestRunner::class)
class VideoPreloadWorkerTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun videoIsCached() {
        // start is called again here for its handle to the store and the URL.
        val server = StepsApiServer.start()
        server.store.files["welcome-video"] = ByteArray(4096) { it.toByte() }
        val url = server.url + "userthumbnail/welcome-video"

        assertTrue(AppStart.runWorker(VideoPreloadWorker::class.java, workDataOf("video_url" to url)) is ListenableWorker.Result.Success)
        // The cache key is the URL itself, unchanged.
        assertTrue(url in (AppStart.component.cache.get() as Cache).keys)
    }
}
