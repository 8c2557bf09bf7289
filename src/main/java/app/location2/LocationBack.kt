package app.location2

/** Sent by the location dialog's confirm button (EventDispatchLambda kind 17). */
object LocationBack
