package app.feedback

/** The safety-callback sheet was dismissed without sending. */
object Dismiss : FeedbackEvent
