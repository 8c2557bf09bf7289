package app.http.stream

import E8.a_2
import Ff.N_2
import Ff.P_2
import Ff.j_2
import Ff.l
import Ff.u_2
import java.io.IOException
import wf.c_2

/**
 * Base source for an HTTP response body. When the body is done it detaches the timeout
 * and moves the exchange to the closed state.
 */
abstract class AbstractSource(
    private val exchange: a_2,
) : N_2 {
    private val timeout = u_2((exchange.d as l).timeout())
    var closed = false

    final override fun timeout(): P_2 = timeout

    @Throws(IOException::class)
    override fun read(
        sink: j_2,
        byteCount: Long,
    ): Long =
        try {
            (exchange.d as l).read(sink, byteCount)
        } catch (e: IOException) {
            (exchange.c as c_2).f()
            // Detach before rethrowing so the failed body cannot stay open.
            detachTimeout()
            throw e
        }

    /** Detaches the timeout and marks the exchange closed; does nothing if already closed. */
    fun detachTimeout() {
        // Only state 5 moves to 6; a repeat call in state 6 does nothing, and any other state
        // throws.
        if (exchange.a == 5) {
            a_2.j(exchange, timeout)
            exchange.a = 6
        } else if (exchange.a != 6) {
            throw IllegalStateException("state: ${exchange.a}")
        }
    }
}
