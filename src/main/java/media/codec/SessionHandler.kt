/*
 * Android Handler that runs one of four message routines, chosen once by the mode in asyncStarted.
 * The routines drain queued broadcasts to receivers, deliver a platform service reply, drive codec
 * input and parameter calls, or forward session updates into a coroutine. The constructors set the
 * mode and owner together, and each routine casts owner to the type it expects, so a mismatched
 * pair fails with a ClassCastException on the first message.
 */
package media.codec

import buffers.CodecInputBuffer
import buffers.CodecWrapper
import safety.HandlerGuard
import platform.PlatformServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

    class SessionHandler : Handler {
        /**
         * Mode 1, bound to the looper of the thread that constructs it.
         */
        constructor(loggingService: PlatformServiceConnection) : super() {
            this.asyncStarted = 1
            this.owner = loggingService
        }

        /**
         * The caller chooses the mode here, and this is the only way to get modes 0 and 2.
         */
        constructor(receiver: Any, looper: Looper, callbackResult: Int) : super(looper) {
            this.asyncStarted = callbackResult
            owner = receiver
        }

        /**
         * Mode 3 always runs on the main looper, and any mode other than 0, 1 or 2 reaches the
         * session branch.
         */
        constructor(backgroundDispatcher: CoroutineContext) : super(Looper.getMainLooper()) {
            this.asyncStarted = 3
            this.owner = backgroundDispatcher
        }

        val asyncStarted: Int
        val owner: Any

        override fun handleMessage(msg: Message) {
            when (asyncStarted) {
                0 -> {
                    if (msg.what == 1) {
                        while (true) {
                            // Each pass snapshots and clears the pending queue under the lock,
                            // then delivers outside it so receivers can queue more events. The
                            // loop ends through the return once a pass finds the queue empty.
                            val manager = (owner as BroadcastRegistry)
                            val arr = synchronized(manager.lock) {
                                if (manager.pending.isEmpty()) return
                                val arr = manager.pending.toTypedArray()
                                manager.pending.clear()
                                return@synchronized arr
                            }
                            arr.forEach { event ->
                                event.receivers.forEach { entry ->
                                    if (!entry.disabled) {
                                        entry.receiver.onReceive(manager.context,event.intent)
                                    }
                                }
                            }
                        }
                    } else {
                        super.handleMessage(msg)
                    }
                }

                1 -> {
                    // The guard is checked before and inside the try, so a disabled handler does
                    // nothing. Any failure is reported rather than thrown back to the looper.
                    if (HandlerGuard.isDisabled(this)) {
                        return
                    }
                    try {
                        if (HandlerGuard.isDisabled(this)) {
                            return
                        }
                        val listener = owner as PlatformServiceConnection
                        // Only the reply type the connection waits for is handled; other replies
                        // are dropped without unbinding.
                        if (msg.what != listener.expectedWhat) {
                            return
                        }
                        val extras = msg.data
                        // Any error type in the reply is delivered as a null result; otherwise the
                        // whole extras bundle is delivered.
                        if (extras.getString("com.facebook.platform.status.ERROR_TYPE") != null) {
                            listener.onResult(null)
                        } else {
                            listener.onResult(extras)
                        }
                        try {
                            // Unbinds once the result is delivered, and ignores an
                            // IllegalArgumentException such as the one thrown when the service is
                            // no longer bound.
                            listener.context.unbindService(listener)
                        } catch (ignored: IllegalArgumentException) {
                        }
                    } catch (t: Throwable) {
                        HandlerGuard.report(t, this)
                    }
                }

                2 -> {
                    val c = owner as CodecWrapper
                    var b: CodecInputBuffer? = null
                    when (msg.what) {
                        // queue a plain input buffer
                        1 -> {
                            val input = msg.obj as CodecInputBuffer
                            b = input
                            try {
                                c.codec.queueInputBuffer(
                                    input.index,
                                    input.offset,
                                    input.size,
                                    input.presentationTimeUs,
                                    input.flags
                                )
                            } catch (e: RuntimeException) {
                                // Stores the failure only if no earlier error is recorded, so the
                                // first codec error is the one kept.
                                while(!c.error.compareAndSet(null, e)) {
                                    if(c.error.get()!=null) break
                                }
                            }
                        }
                        // queue an encrypted input buffer
                        2 -> {
                            val input = msg.obj as CodecInputBuffer
                            b = input
                            try {
                                // Secure queueing is serialised across all wrappers by the shared
                                // CodecWrapper.lock.
                                synchronized(CodecWrapper.lock) {
                                    c.codec.queueSecureInputBuffer(
                                        input.index,
                                        input.offset,
                                        input.cryptoInfo,
                                        input.presentationTimeUs,
                                        input.flags
                                    )
                                }
                            } catch (e: RuntimeException) {
                                while(!c.error.compareAndSet(null, e)) {
                                    if(c.error.get()!=null) break
                                }
                            }
                        }
                        3 -> {
                            // what 3 carries no payload and only calls signal on the output.
                            c.output.signal()
                        }
                        // apply codec parameters
                        4 -> {
                            val params = msg.obj as Bundle
                            try {
                                c.codec.setParameters(params)
                            } catch (e: RuntimeException) {
                                while(!c.error.compareAndSet(null, e)) {
                                    if(c.error.get()!=null) break
                                }
                            }
                        }
                        else -> {
                            // An unknown what is recorded as an IllegalStateException whose
                            // message is the number itself; for example, what 7 gives the message
                            // "7".
                            val e = msg.what.toString().let(::IllegalStateException)
                            while(!c.error.compareAndSet(null, e)) {
                                if(c.error.get()!=null) break
                            }
                        }
                    }
                    // Buffers from what 1 and 2 go back to the shared pool even when queueing
                    // failed.
                    b?.let { buffer ->
                        synchronized(CodecWrapper.bufferPool) {
                            CodecWrapper.bufferPool.add(buffer)
                        }
                    }
                }

                else -> {
                    if (msg.what == 3) {
                        // A missing bundle or key yields an empty session id, which is still
                        // logged and forwarded.
                        val updatedSessionId = msg.data?.getString("SessionUpdateExtra") ?: ""
                        Log.d(
                            "SessionLifecycleClient",
                            "Session update received: $updatedSessionId"
                        )
                        // A fresh scope is built on the owner context for each update, and the
                        // launch is not awaited.
                        CoroutineScope(owner as CoroutineContext).launch {
                            sessionUpdate(updatedSessionId)
                        }
                    } else {
                        Log.w(
                            "SessionLifecycleClient",
                            "Received unexpected event from the SessionLifecycleService: $msg"
                        )
                        super.handleMessage(msg)
                    }
                }
            }
        }
    }
