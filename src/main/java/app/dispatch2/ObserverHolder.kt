package app.dispatch2

import androidx.lifecycle.Observer

/**
 * An Observer that hands each value on to [target]: a function of the value, or another Observer.
 * [kind] names the call site.
 */
class ObserverHolder(val kind: Int, private val target: Any) : Observer<Any?> {

    constructor(observer: Observer<*>, kind: Byte) : this(kind.toInt(), observer)

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (target) {
            is Observer<*> -> (target as Observer<Any?>).onChanged(value)
            else -> (target as (Any?) -> Unit).invoke(value)
        }
    }
}
