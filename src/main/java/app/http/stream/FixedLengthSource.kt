/*
 * Reads a response body of a known byte count and never asks the underlying source for more than
 * remains. It detaches the timeout as soon as the count reaches zero. A premature end of stream
 * calls f() on exchange.c and detaches before throwing.
 */
package app.http.stream

import E8.a_2
import Ff.j_2
import sf.h_2
import wf.c_2
import java.io.IOException
import java.net.ProtocolException
import java.util.concurrent.TimeUnit

/** An HTTP body with a fixed length known in advance. */
class FixedLengthSource(
    private val exchange: a_2,
    private var bytesRemaining: Long,
) : AbstractSource(exchange) {
    /**
     * An empty body detaches at once, since no read will ever bring the count down to zero.
     */
    init {
        if (bytesRemaining == 0L) {
            detachTimeout()
        }
    }

    @Throws(IOException::class)
    override fun read(
        sink: j_2,
        byteCount: Long,
    ): Long {
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        if (bytesRemaining == 0L) return -1

        // Capping the request leaves bytes beyond this body unread; e.g. with 10 remaining and
        // 8192 asked, at most 10 are read.
        val read = super.read(sink, minOf(bytesRemaining, byteCount))
        if (read == -1L) {
            (exchange.c as c_2).f() // The server didn't supply the promised content length.
            val e = ProtocolException("unexpected end of stream")
            detachTimeout()
            throw e
        }

        bytesRemaining -= read
        if (bytesRemaining == 0L) {
            detachTimeout()
        }
        return read
    }

    override fun close() {
        if (closed) return

        if (bytesRemaining != 0L && !h_2.d(this, TimeUnit.MILLISECONDS)) {
            (exchange.c as c_2).f() // Unread bytes remain on the stream.
            detachTimeout()
        }

        closed = true
    }
}
