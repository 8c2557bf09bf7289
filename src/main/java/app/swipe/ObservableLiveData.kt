package app.swipe

import app.dispatch2.ObserverHolder
import app.log.AppLog
import app.login.CaseDispatcher
import androidx.lifecycle.D
import androidx.lifecycle.L_2
import androidx.lifecycle.O_2
import androidx.lifecycle.P_2
import androidx.lifecycle.Q_2
import java.util.concurrent.atomic.AtomicBoolean

open class ObservableLiveData(val type: Int) : P_2<Any?>() {

    // Type 1 keeps its added sources; any other type keeps a flag that is set on each new value
    val state: Any? = when(type) {
        // Only type 1 holds a source map, so addSource, g and h throw ClassCastException on any
        // other type.
        1 -> r.f_2()
        else -> AtomicBoolean(false)
    }

    override fun e(owner: D, observer: Q_2<Any?>) {
        when(type) {
            0 -> {
                // Only a warning is logged; the observer is still registered.
                if (c > 0) {
                    AppLog.log("Multiple observers registered but only one will be notified of changes.")
                }
                
                val wrappedObserver = CaseDispatcher(0x6, this, observer)
                
                super.e(owner, ObserverHolder(wrappedObserver, 0.toByte()))
            }
            else -> super.e(owner, observer)
        }
    }

    override fun g() {
        when(type) {
            1 -> {
                // Each added source's wrapper is started here, which covers sources added while c
                // was 0.
                val iterator = (state as r.f_2).iterator()
                
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    val observerWrapper = entry.value as O_2<Any?>
                    observerWrapper.b()
                }
            }
            else -> {}
        }
    }

    override fun h() {
        when(type) {
            1 -> {
                val iterator = (state as r.f_2).iterator()
                
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    val observerWrapper = entry.value as O_2<Any?>
                    // Each added source's wrapper is handed to its own w.j.
                    observerWrapper.w.j(observerWrapper)
                }
            }
            else -> { }
        }
    }

    override fun k(value: Any?) {
        when(type) {
            0 -> {
                (state as AtomicBoolean).set(true)
                super.k(value)
            }
            else -> super.k(value)
        }
    }

    fun addSource(source: L_2<*>?, observer: Q_2<Any?>) {
        if (source == null) {
            throw NullPointerException("source cannot be null")
        }
        
        val wrapper = O_2(source, observer)
        val existing = (state as r.f_2).g(source, wrapper) as O_2<*>?

        if (existing != null) {
            // Re-adding the same source with the same observer is a no-op; a different observer
            // throws.
            if (existing.x !== observer) {
                throw IllegalArgumentException("This source was already added with the different observer")
            }
            return
        }

        // With c at 0 the wrapper is left unstarted until g runs.
        if (c > 0) {
            wrapper.b()
        }
    }
}
