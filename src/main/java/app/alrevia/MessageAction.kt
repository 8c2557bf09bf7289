package app.alrevia

/** A short message for the user list screen, shown as a snackbar. */
data class MessageAction(val message: Int) : ActionState()

/** The message action as the role changes send it. */
typealias ShowMessageAction = MessageAction
