/*
 * Routes a delivered value by kind: kind 0 forwards it to the consumer in target, kind 1 passes it
 * as a Result to the RoomSqlQuery in target, and any other kind uses target as a String key and
 * hands the value to every callback queued under it in ResultCache.
 */
package app.tasks2

import functional.Consumer
import relay.RoomSqlQuery
import status.Result
import status.ResultCache

/**
 * Consumer whose behaviour is selected by [kind].
 */
class CreationKeys(
    @JvmField
    var target: Any?,
    @JvmField
    val kind: Int
) : Consumer<Any?> {

    /**
     * Leaves target null with kind 0, so target must be assigned before accept is called, or
     * accept throws.
     */
    constructor() : this(null, 0)

    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                val listener = target as Consumer<Any?>? ?: throw NullPointerException("Listener is not set.")
                listener.accept(value)
            }
            1 -> {
                // A null value becomes Result(-3), so onResult is never handed null.
                val listener: Result = value as Result? ?: Result(-3)
                (target as RoomSqlQuery).onResult(listener)
            }
            else -> {
                val result = value as Result?
                // Take the callbacks waiting for this key and notify them outside the lock.
                val pending = synchronized(ResultCache.lock) {
                    val map = ResultCache.pendingCallbacks
                    // With no list under the key there is nothing to notify. The entry is removed
                    // so that the same callbacks are not delivered again.
                    val list = map.get(target as String) as ArrayList<*>? ?: return
                    map.remove(target as String)
                    list
                }
                for (i in 0 until pending.size) {
                    (pending.get(i) as Consumer<Any?>).accept(result)
                }
            }
        }
    }
}
