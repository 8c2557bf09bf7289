/*
 * Prefetches the start of a video into a media3 Cache. doWork reads "video_url" and does nothing
 * more when a cache key equals that URL; otherwise it calls preloadVideo. preloadVideo finds each
 * uncached gap in the first 10 MiB, opens the CacheDataSource over that gap and reads it through a
 * scratch buffer, discarding the bytes; what the CacheDataSource stores along the way is the only
 * lasting result. Any exception, including IOExceptions that preloadVideo rethrows, ends the work
 * as a plain failure.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.datasource.DataSourceUtil
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.ContentMetadata
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.io.IOException

class VideoPreloadWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val cache: Cache,
    private val cacheDataSource: CacheDataSource.Factory,
) :
    CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        try {
            val videoUrl = inputData.getString("video_url")
            val keys = cache.keys
            // Only whole keys are compared, so a partly cached video still reaches preloadVideo,
            // which skips the spans already cached.
            val contains = keys.contains(videoUrl ?: "")
            if (!contains) {
                preloadVideo(videoUrl)
            }
            return Result.success()
        } catch (e: Exception) {
            return Result.failure()
        }
    }

    // Writes the first 10 MiB of the video into the cache, reading only the parts not cached yet
    private fun preloadVideo(url: String?) {
        // No position is set, so the range starts at 0 and spans 10L * 1024 * 1024 = 10,485,760
        // bytes.
        val dataSpec = DataSpec.Builder()
            .setUri(Uri.parse(url))
            .setLength(10L * 1024 * 1024)
            .build()
        val dataSource = cacheDataSource.createDataSource()
        // This local shadows the injected cache; from here on every lookup uses the data source's
        // own cache.
        val cache = dataSource.cache
        val temporaryBuffer = ByteArray(128 * 1024)
        // No custom key is set on the spec, so the URI string serves as the lookup key.
        val key = dataSpec.key ?: dataSpec.uri.toString()
        var position = dataSpec.position
        val dataSpecLength = dataSpec.length

        // Walks the cached spans of the requested range
        synchronized(cache) {
            // With position 0 and length 10,485,760 the end is 10,485,760; an unset length, or a
            // sum that overflows to a negative value, means unbounded.
            var requestLength: Long = if (dataSpecLength == C.LENGTH_UNSET.toLong()) {
                Long.MAX_VALUE
            } else {
                dataSpecLength + position
            }
            if (requestLength < 0) {
                requestLength = Long.MAX_VALUE
            }
            var currentPosition = position
            while (currentPosition < requestLength) {
                // getCachedLength returns the length of a cached run, or minus the length of an
                // uncached hole, so negating moves the walk forward in either case.
                var read = cache.getCachedLength(key, currentPosition, requestLength - currentPosition)
                if (read <= 0) {
                    read = -read
                }
                currentPosition += read
            }
        }

        // The length was set just above, so this end is 10,485,760; the content-metadata branch
        // applies only to an unset length.
        var requestEndPosition = if (dataSpec.length != C.LENGTH_UNSET.toLong()) {
            dataSpec.position + dataSpec.length
        } else {
            val contentLength = ContentMetadata.getContentLength(cache.getContentMetadata(key))
            if (contentLength == C.LENGTH_UNSET.toLong()) C.LENGTH_UNSET.toLong() else contentLength
        }

        while (requestEndPosition == C.LENGTH_UNSET.toLong() || position < requestEndPosition) {
            val bytesToReadFromCache = if (requestEndPosition == C.LENGTH_UNSET.toLong()) {
                Long.MAX_VALUE
            } else {
                requestEndPosition - position
            }
            val cachedBytesHere = cache.getCachedLength(key, position, bytesToReadFromCache)
            // Example: with the first 4,194,304 bytes cached, position jumps to 4,194,304, and the
            // next lookup returns -6,291,456 for the rest.
            if (cachedBytesHere > 0) {
                position += cachedBytesHere
            } else {
                // A negative value is the length of the uncached hole starting at position
                var bytesToReadFromSource = -cachedBytesHere
                // A hole of Long.MAX_VALUE means unbounded, so the source is opened with no
                // length.
                if (bytesToReadFromSource == Long.MAX_VALUE) {
                    bytesToReadFromSource = C.LENGTH_UNSET.toLong()
                }
                var successfullyOpened = true
                // A gap that reaches the request end lets the source's reported length correct
                // requestEndPosition below.
                val isAtEndOfRequest = position + bytesToReadFromSource == requestEndPosition ||
                    bytesToReadFromSource == C.LENGTH_UNSET.toLong()
                var resolvedLength: Long
                if (bytesToReadFromSource != C.LENGTH_UNSET.toLong()) {
                    try {
                        resolvedLength = dataSource.open(
                            dataSpec.buildUpon()
                                .setPosition(position)
                                .setLength(bytesToReadFromSource)
                                .build()
                        )
                    } catch (e: IOException) {
                        DataSourceUtil.closeQuietly(dataSource)
                        successfullyOpened = false
                        resolvedLength = C.LENGTH_UNSET.toLong()
                    }
                } else {
                    successfullyOpened = false
                    resolvedLength = C.LENGTH_UNSET.toLong()
                }
                // Falls back to opening the source without a length
                if (!successfullyOpened) {
                    try {
                        resolvedLength = dataSource.open(
                            dataSpec.buildUpon()
                                .setPosition(position)
                                .setLength(C.LENGTH_UNSET.toLong())
                                .build()
                        )
                    } catch (e: IOException) {
                        DataSourceUtil.closeQuietly(dataSource)
                        throw e
                    }
                }
                // For example, if open at position 0 returns 3,000,000, the end becomes 3,000,000
                // instead of 10,485,760.
                if (isAtEndOfRequest && resolvedLength != C.LENGTH_UNSET.toLong()) {
                    val newEndPosition = resolvedLength + position
                    if (requestEndPosition != newEndPosition) {
                        requestEndPosition = newEndPosition
                    }
                }

                var inputStreamBytesRead = 0
                var totalBytesReadFromSource = 0
                // The end-of-input marker is never added to the total.
                while (inputStreamBytesRead != C.RESULT_END_OF_INPUT) {
                    try {
                        inputStreamBytesRead = dataSource.read(temporaryBuffer, 0, temporaryBuffer.size)
                    } catch (e: IOException) {
                        DataSourceUtil.closeQuietly(dataSource)
                        throw e
                    }
                    if (inputStreamBytesRead != C.RESULT_END_OF_INPUT) {
                        totalBytesReadFromSource += inputStreamBytesRead
                    }
                }

                // The bytes actually read fix the end, so a source that ends early still stops the
                // outer loop.
                if (isAtEndOfRequest) {
                    val finalEndPosition = position + totalBytesReadFromSource
                    if (requestEndPosition != finalEndPosition) {
                        requestEndPosition = finalEndPosition
                    }
                }
                // The source must be closed here because the next gap opens it again.
                dataSource.close()
                position += totalBytesReadFromSource.toLong()
            }
        }
    }
}
