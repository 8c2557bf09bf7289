package com.steps.app.steps.v3.ui.views.scroll

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ap.ScrollEventBuffer

class ScrollEventObserver(val collector: ScrollEventBuffer) : DefaultLifecycleObserver {
    // Reports the pending events before the screen goes to the background, then resets the collected state.
    override fun onPause(owner: LifecycleOwner) {
        // reportEvents is called with this same list before it and the tracked items are cleared,
        // so nothing pending is dropped.
        val pendingEvents = collector.pendingEvents
        collector.reportEvents(pendingEvents)
        pendingEvents.clear()
        collector.trackedItems.clear()
    }

    override fun onResume(owner: LifecycleOwner) {
        // onResume runs on every return to the foreground, including the first start.
        collector.resumeSignal.post(Unit)
    }
}
