/*
 * Keeps an untyped item list through engine lifecycle and listener callbacks; reset clears it, and
 * the other shown callbacks do nothing.
 */
package app.buffer

import engine.DelegateProvider
import engine.Lifecycle
import engine.ListenerSink

internal class ItemBuffer : Lifecycle, ListenerSink {
    val items = ArrayList<Any>()

    override fun reset() = items.clear()
    override fun rebind(delegateProvider: DelegateProvider) = Unit
    override fun initialize() = Unit
    override fun onSizeChanged(width: Int, height: Int) = Unit
}
