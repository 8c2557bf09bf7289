/*
 * Holds a feedback title plus an optional question and value, serializable with
 * kotlinx.serialization.
 */
package com.steps.app.steps.v3.data.worker.workerArgs

import kotlinx.serialization.Serializable

@Serializable
data class FeedbackWorkerParams(
    val title: String,
    val question: String?,
    val value: String?,
)
