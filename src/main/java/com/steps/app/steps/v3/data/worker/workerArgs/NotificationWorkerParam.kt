/*
 * Holds serializable notification arguments in which the notificationType string selects both a
 * delay length from duration() and its unit from timeUnits(). The two results are only meaningful
 * read together.
 */
package com.steps.app.steps.v3.data.worker.workerArgs

import kotlinx.serialization.Serializable
import java.util.concurrent.TimeUnit

@Serializable
data class NotificationWorkerParam(
    val notificationType: String,
    val mapId: String,
    val categoryName: String,
    val notificationId: Int
) {
    /**
     * Any unrecognised type yields 0. For example, SUGGESTION_BASED_ON_SAVE gives 3, which
     * timeUnits() turns into 3 days.
     */
    fun duration(): Long = when (notificationType) {
        SUGGESTION_BASED_ON_REC -> DURATION_REC
        SUGGESTION_BASED_ON_SAVE -> DURATION_SAVE
        HIDDEN_GEM_BASED_ON_CATEGORY -> DURATION_HIDDEN_GEM
        START_TRIAL_PUSH_REMINDER -> DURATION_TRIAL_REMINDER
        else -> 0L
    }

    /**
     * Only the trial reminder is counted in minutes, so its 15 means 15 minutes. Every other type,
     * including unknown ones, is counted in days.
     */
    fun timeUnits() = when (notificationType) {
        START_TRIAL_PUSH_REMINDER -> TimeUnit.MINUTES
        else -> TimeUnit.DAYS
    }

    companion object {
        /**
         * Each type string equals its constant's name and is paired with its own notification ID
         * and private delay.
         */
        const val SUGGESTION_BASED_ON_REC = "SUGGESTION_BASED_ON_REC"
        const val NOTIF_ID_REC = 11111
        private const val DURATION_REC = 5L

        const val SUGGESTION_BASED_ON_SAVE = "SUGGESTION_BASED_ON_SAVE"
        const val NOTIF_ID_SAVE = 11112
        private const val DURATION_SAVE = 3L

        const val HIDDEN_GEM_BASED_ON_CATEGORY = "HIDDEN_GEM_BASED_ON_CATEGORY"
        const val NOTIF_ID_HIDDEN_GEM = 11113
        private const val DURATION_HIDDEN_GEM = 8L

        const val START_TRIAL_PUSH_REMINDER = "START_TRIAL_PUSH_REMINDER"
        const val NOTIF_ID_TRIAL = 11114
        private const val DURATION_TRIAL_REMINDER = 15L
    }
}
