/*
 * Implements all three ListenerSink methods shown as no-ops, so clearing, registering or
 * initializing has no effect.
 */
package ui.lifecycle

import delegates.DelegateProvider
import delegates.ListenerSink

class EmptyInitializer : ListenerSink {
    override fun clearState() {
        // No-op
    }

    override fun registerDelegate(delegateProvider: DelegateProvider) {
        // No-op
    }

    override fun initialize() {
        // No-op
    }
}
