/*
 * Event carrying the work request built on submit, sent to the screen.
 */
package app.feedback

import androidx.work.OneTimeWorkRequest

data class Submit(val work: OneTimeWorkRequest) : FeedbackEvent
