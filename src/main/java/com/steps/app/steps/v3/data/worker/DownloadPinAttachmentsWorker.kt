/*
 * Preloads the image URLs listed under "ATTACHMENTS". Each URL is passed to DbUtil.preload with a
 * Glide download-only request builder and a fixed label, and the work always reports success.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.bumptech.glide.Glide
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.image.DbUtil

@HiltWorker
class DownloadPinAttachmentsWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // A missing array is treated as empty, which gives no preloads and an immediate success.
        val urls = inputData.getStringArray("ATTACHMENTS") ?: arrayOf()
        urls.forEach {
            DbUtil.preload(Glide.with(context).downloadOnly(), it,
                "preload_images_for_place_profile")
        }
        return Result.success()
    }
}
