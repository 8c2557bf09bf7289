package app.feedback

/**
 * What the feedback view model tells its screen to do next, such as Submit with the enqueued work.
 */
interface FeedbackEvent
