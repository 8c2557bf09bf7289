package app.events

/** Receives a named measurement. */
interface EventHook {
    fun record(name: String, value: Long)
}
