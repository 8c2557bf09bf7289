package app.swipe

import app.dispatch2.ObserverHolder
import logging.AppLog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Type 0 delivers each value once, to one observer; type 1 is a plain MediatorLiveData (its
 * added sources are started and stopped with it).
 */
open class ObservableLiveData<T>(val type: Int = 0) : MediatorLiveData<T>() {

    // Set on each new value and cleared when the observer takes it
    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        when(type) {
            0 -> {
                // Only a warning is logged; the observer is still registered.
                if (hasActiveObservers()) {
                    AppLog.log("Multiple observers registered but only one will be notified of changes.")
                }
                
                // Delivers the value only once per pending update
                val wrappedObserver = Observer<T> { if (pending.compareAndSet(true, false)) observer.onChanged(it) }
                
                super.observe(owner, ObserverHolder(wrappedObserver, 0.toByte()))
            }
            else -> super.observe(owner, observer)
        }
    }

    override fun setValue(value: T?) {
        when(type) {
            0 -> {
                pending.set(true)
                super.setValue(value)
            }
            else -> super.setValue(value)
        }
    }
}
