/*
 * Buffers tracked items and sends them in batches as WorkManager work requests. Only items whose
 * first period has an end time are sent. When seen again, an item equal to a pending one adds its
 * periods to that pending entry. Without a lifecycle owner every onSeen tries to flush. With an
 * owner, a flush happens when the owner is set, when more than twenty items are pending, and on
 * onStop, which first closes open first periods. onDestroy drops everything still pending and
 * detaches from the owner.
 */
package com.steps.app.steps.v3.data.managers

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.work.WorkManager
import java.lang.ref.WeakReference
import java.util.Collections
import repository.UserRepository
import tracking.ItemEventCollector
import tracking.TrackedItem
import workrequests.createEventsWorkRequest

open class SeenEventCollector(
    private val workManager: WorkManager,
    private val userRepository: UserRepository,
) : ItemEventCollector, DefaultLifecycleObserver {
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null
    private val batchIdProvider = lazy { userRepository.getUserId() }
    private val flushThreshold = 20
    /**
     * The set is synchronized for single calls, but iterating calls such as find and filter still
     * need the explicit lock on it.
     */
    private val pendingEvents = Collections.synchronizedSet(mutableSetOf<TrackedItem>())

    override fun onSeen(item: TrackedItem) {
        if (pendingEvents.contains(item)) {
            synchronized(pendingEvents) {
                pendingEvents.find { it == item }?.periods?.addAll(item.periods)
            }
        } else {
            pendingEvents.add(item)
        }
        // With no owner there is no onStop to close periods, so each call flushes whatever already
        // has a closed first period.
        if (this.lifecycleOwnerRef == null) {
            flushBatch()
        }
        // The flush triggers only above the threshold: with 20 items pending nothing is sent, and
        // the 21st item triggers it.
        if (pendingEvents.size > this.flushThreshold) flushBatch()
    }

    // Sends only the items whose first period has already been closed
    private fun flushBatch() {
        if (pendingEvents.size <= 0) return
        val validEvents: ArrayList<TrackedItem> = arrayListOf()
        synchronized(pendingEvents) {
            pendingEvents.filter {
                it.periods.firstOrNull()?.endTime != null
            }.run {
                validEvents.addAll(this)
            }
        }
        if (validEvents.isEmpty()) return

        workManager.enqueue(
            createEventsWorkRequest(
                validEvents,
                batchIdProvider.value,
            )
        )
        // Only the sent items are removed; items whose first period is still open stay pending for
        // a later flush.
        pendingEvents.removeAll(validEvents.toSet())
    }

    fun setLifecycleOwner(owner: WeakReference<LifecycleOwner>?) {
        if (owner == null) {
            this.lifecycleOwnerRef = owner
            return
        }
        // Observation moves from the previous owner to the new one, and pending items are flushed
        // before the reference changes.
        this.lifecycleOwnerRef?.get()?.lifecycle?.removeObserver(this)
        owner.get()?.lifecycle?.addObserver(this)
        flushBatch()
        this.lifecycleOwnerRef = owner
    }

    override fun onDestroy(owner: LifecycleOwner) {
        pendingEvents.clear()
        this.lifecycleOwnerRef?.get()?.lifecycle?.removeObserver(this)
        // A null owner only clears the reference, with no flush, since pending items were just
        // cleared.
        this.setLifecycleOwner(null)
    }

    override fun onStop(owner: LifecycleOwner) {
        if (pendingEvents.size <= 0) return
        synchronized(pendingEvents) {
            pendingEvents.filter {
                // Items with no periods are skipped. An open first period gets the stop time as
                // its end, so the flush below can send it.
                it.periods.firstOrNull()?.run {
                    endTime == null
                } ?: false
            }.forEach { event ->
                event.periods.firstOrNull()?.endTime = System.currentTimeMillis()
            }
        }
        flushBatch()
    }

}
