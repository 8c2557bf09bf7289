/*
 * Holds UI and background-work helpers as static members. Its functions share no state and need no
 * call order. EmojiButton draws a full-width button with an emoji before its label. enqueueReport
 * packs report fields into WorkManager input data and schedules one network-gated run of
 * ReportWorker. emitToFlow pushes a value into a channel, trying without waiting first.
 */
package app.utils

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.steps.app.steps.v3.data.worker.ReportWorker
import java.util.HashMap
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.runBlocking
import shadows.flatElevation
import theme.LocalAppColors

object ComposeAndroidHelpers {

    @JvmField
    public var names: Array<String>? = null

    @Composable
    @JvmStatic
    fun EmojiButton(text: String, emoji: String, onClick: () -> Unit) {
        // The width is reduced by 32dp of padding on each side. The Int given to
        // RoundedCornerShape is a percentage of the size. The background color comes from the
        // nearest provided LocalAppColors.
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
            elevation = flatElevation(),
            shape = RoundedCornerShape(12),
            colors = ButtonDefaults.buttonColors(backgroundColor = LocalAppColors.current.background.button)
        ) {
            Text(text = emoji)
            Text(text = text)
        }
    }

    @JvmStatic
    public fun areIntsEqual(a: Int, b: Int): Boolean {
        return a == b
    }

    public const val DEFAULT_FLAGS: Int = 0

    @JvmStatic
    public fun enqueueReport(
        workManager: WorkManager,
        id: String,
        message: String,
        type: String
    ): OneTimeWorkRequest {
        // ReportWorker receives three string values under the keys OBJECT_ID, TYPE and TEXT.
        val map = HashMap<String, Any>()
        map["OBJECT_ID"] = id
        map["TYPE"] = type
        map["TEXT"] = message
        val data = Data.Builder().putAll(map).build()
        // WorkManager holds the request until a connected network is available.
        val request = OneTimeWorkRequest.Builder(ReportWorker::class.java)
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .setInputData(data)
            .build()
        workManager.enqueue(request)
        // The caller can use the returned request's id to observe or cancel the work.
        return request
    }

    @JvmStatic
    public fun <T> emitToFlow(collector: SendChannel<T>, value: T) {
        val result = collector.trySend(value)
        if (!result.isFailure) return
        // The fallback blocks the calling thread until the channel accepts the value. On a closed
        // channel, send throws instead.
        runBlocking(EmptyCoroutineContext) {
            collector.send(value)
        }
    }
}
