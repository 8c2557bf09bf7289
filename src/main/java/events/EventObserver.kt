package events

import androidx.lifecycle.Observer

/** Hands each event that a single-delivery live data posts to onEvent. */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        onEvent(value)
    }
}
