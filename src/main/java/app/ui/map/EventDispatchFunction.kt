package app.ui.map

/** Hands each event of a screen's content on to [onEvent] (a view model's onEvent, say). */
class EventDispatchFunction(private val onEvent: (Nothing) -> Unit) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: Any?) = (onEvent as (Any?) -> Unit)(event)
}
