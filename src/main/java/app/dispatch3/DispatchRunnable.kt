/*
 * Wraps a target, an integer type, an argument and a mode in a Runnable so that a cast-and-call
 * can be posted now and run later. The mode picks one of seven branches, modes 0 to 5 plus a
 * fallback for any other value, and fixes what target and argument are cast to. Each branch casts,
 * makes its call and returns. A target or argument of the wrong type for the mode throws
 * ClassCastException only once run() executes, not when the object is built.
 */
package app.dispatch3

import android.content.Intent
import android.content.IntentSender
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultRegistry
import contract.PendingResult
import events.Event
import handler.Dispatcher
import handler.Message
import remote.RemoteStream
import sink.Holder
import sink.Sink
import streams.StreamCallback
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

// Runs one of several deferred actions, selected by mode.
class DispatchRunnable(val target: Any?, val type: Int, val argument: Any?, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val holders = target as CopyOnWriteArraySet<ListenerHolder>
                // Iterating a CopyOnWriteArraySet walks a snapshot, so holders added or removed
                // while a listener runs do not change this pass; holders marked released are
                // skipped.
                for (holder in holders) {
                    if (!holder.released) {
                        // A type of -1 means no flag is recorded for this event.
                        if (type != -1) {
                            holder.flags.add(type)
                        }
                        holder.needsIterationFinishedEvent = true
                        (argument as ListenerEvent).invoke(holder.listener)
                    }
                }
                return
            }
            1 -> {
                ((target as Holder).sink as Sink).write(type, argument as Serializable)
                return
            }
            2 -> {
                val registry = target as ActivityResultRegistry
                val result = (argument as PendingResult).value
                // When registry.a has no key for this type, nothing is delivered or stored.
                val key = registry.a[type] as String?
                if (key != null) {
                    val entry = registry.e[key] as g.e_2?
                    val callback = entry?.a
                    // With no callback, the key is removed from registry.g and the result is
                    // stored in registry.f under that key.
                    if (callback == null) {
                        registry.g.remove(key)
                        registry.f[key] = result
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        val resultCallback = callback as ActivityResultCallback<Any?>
                        // The callback is invoked only when the key was present in registry.d and
                        // removed now, so that key delivers at most once until it is added again.
                        if (registry.d.remove(key)) {
                            resultCallback.onActivityResult(result)
                        }
                    }
                }
                return
            }
            3 -> {
                val registry = target as ActivityResultRegistry
                val exception = argument as IntentSender.SendIntentException
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                // Result code 0 is the value of Activity.RESULT_CANCELED, and the intent carries
                // the exception under the extra key set above.
                registry.dispatchResult(type, 0, intent)
                return
            }
            4 -> {
                (target as Dispatcher).dispatchEvent(type, argument as Event)
                return
            }
            5 -> {
                (target as Dispatcher).dispatchMessage(type, argument as Message)
                return
            }
            else -> {
                val stream = (target as StreamCallback).stream as RemoteStream
                val simpleName = stream.javaClass.simpleName
                com.bumptech.glide.d_2.P(
                    1,
                    simpleName,
                    "(%x) Stream received (%s): %s",
                    System.identityHashCode(stream),
                    type,
                    argument
                )
                // Type 1 goes to onFirstMessage, and every other type goes to onNextMessage;
                // before that, the stream's class name, identity hash, type and argument are
                // passed to d_2.P with a format string.
                if (type == 1) {
                    stream.onFirstMessage(argument as com.google.protobuf.a_2)
                } else {
                    stream.onNextMessage(argument as com.google.protobuf.a_2)
                }
                return
            }
        }
    }
}
