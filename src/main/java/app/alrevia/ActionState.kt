package app.alrevia

/** A one-time action of the user list screen, handled by UserListObserver. */
sealed class ActionState
