package app.callback

/** A screen's listener as handed to a dialog or view, which reaches the screen through [owner]. */
open class ErrorSink(@JvmField val owner: Any)
