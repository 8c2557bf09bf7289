/*
 * Reports each tracked item at most once per window of more than an hour. The first sighting
 * enqueues a single-item events work request and records the item. The record set is emptied once
 * more than an hour has passed since the last reset.
 */
package com.steps.app.steps.v3.data.managers

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.work.WorkManager
import repository.UserRepository
import tracking.ItemEventCollector
import tracking.TrackedItem
import workrequests.createEventsWorkRequest

class ViewEventCollector(
    private val workManager: WorkManager,
    private val userRepository: UserRepository,
): ItemEventCollector, DefaultLifecycleObserver {
    private val batchIdProvider = lazy { userRepository.getUserId() }
    /**
     * 3,600,000 ms, i.e. one hour.
     */
    private val sessionTimeoutMs =  3600 * 1000
    private var lastResetTime= System.currentTimeMillis()
    private val seenItems = mutableSetOf<TrackedItem>()

    override fun onSeen(item: TrackedItem) {
        trackItem(item)
    }

    fun trackItem(item: TrackedItem) {
        val currentTime = System.currentTimeMillis()
        // Items may be reported again once the session window has passed
        if (currentTime - lastResetTime > sessionTimeoutMs) {
            lastResetTime = System.currentTimeMillis()
            seenItems.clear()
        }
        // Membership uses TrackedItem equality, so an equal item seen again within the window
        // sends nothing.
        if (seenItems.contains(item)) return
        workManager.enqueue(
            createEventsWorkRequest(
                listOf(item),
                batchIdProvider.value,
            )
        )
        seenItems.add(item)
    }
}
