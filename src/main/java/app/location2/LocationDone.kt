package app.location2

/** Sent by the location dialog's link under the button (EventDispatchLambda kind 18). */
object LocationDone
