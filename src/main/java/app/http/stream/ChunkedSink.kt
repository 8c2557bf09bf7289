/*
 * Frames an outgoing HTTP body with chunked transfer coding. Each nonempty write becomes one
 * chunk: the count, CRLF, the bytes, then CRLF. Close writes the zero-length terminating chunk
 * only once, passes the timeout to a_2.j and sets exchange.a to 3.
 */
package app.http.stream

import E8.a_2
import Ff.L_2
import Ff.P_2
import Ff.j_2
import Ff.k
import Ff.u_2

/** An HTTP body written in chunks; closing it writes the terminating empty chunk. */
class ChunkedSink(
    private val exchange: a_2
) : L_2 {
    private val timeout = u_2((exchange.e as k).timeout())
    private var closed: Boolean = false

    override fun timeout(): P_2 = timeout

    override fun H(source: j_2, byteCount: Long) {
        check(!closed) { "closed" }
        // An empty chunk would end the body early, so zero-byte writes are skipped.
        if (byteCount == 0L) return

        (exchange.e as k).K(byteCount)
        (exchange.e as k).E("\r\n")
        (exchange.e as k).H(source, byteCount)
        (exchange.e as k).E("\r\n")
    }

    @Synchronized override fun flush() {
        if (closed) return
        (exchange.e as k).flush()
    }

    @Synchronized override fun close() {
        if (closed) return
        closed = true
        (exchange.e as k).E("0\r\n\r\n")
        a_2.j(exchange, timeout)
        exchange.a = 3
    }
}
