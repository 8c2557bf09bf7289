package app.feedback

/**
 * What the feedback screen reports to its view model, such as FeedbackFieldUpdate when the text
 * changes.
 */
interface ErrorState
