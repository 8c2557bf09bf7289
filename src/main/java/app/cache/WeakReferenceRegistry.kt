/*
 * Implements the map lifecycle, listener-sink and size-listener callbacks around a list of weakly
 * held listeners. The style, initialize and delegate-provider callbacks do nothing, and
 * clearReferences empties the list.
 */
package app.cache

import app.map.listener.DelegateProvider
import app.map.listener.Lifecycle
import app.map.listener.ListenerSink
import app.map.listener.SizeListener
import com.mapbox.maps.MapboxStyleManager
import java.lang.ref.WeakReference

class WeakReferenceRegistry : Lifecycle, ListenerSink, SizeListener {
    /**
     * Entries are weak, so a listener can be collected while still listed, and its get() then
     * returns null.
     */
    val listeners = ArrayList<WeakReference<Any>>()

    override fun onStyleAttached(style: MapboxStyleManager) {
    }

    override fun initialize() {
    }

    override fun clearReferences() {
        listeners.forEach { it.get() }
        listeners.clear()
    }

    override fun attachDelegateProvider(delegateProvider: DelegateProvider) {
    }

    override fun onSizeChanged(width: Int, height: Int) {
        listeners.forEach { it.get() }
    }
}
