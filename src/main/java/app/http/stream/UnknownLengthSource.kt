package app.http.stream

import E8.a_2
import Ff.j_2
import java.io.IOException

/** An HTTP message body terminated by the end of the underlying stream. */
class UnknownLengthSource(connection: a_2) : AbstractSource(connection) {
    private var inputExhausted = false

    @Throws(IOException::class)
    override fun read(
        sink: j_2,
        byteCount: Long,
    ): Long {
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        // Once the end has been seen, read never touches the stream again.
        if (inputExhausted) return -1

        val read = super.read(sink, byteCount)
        // End of stream marks the end of this body; the timeout is detached exactly once.
        if (read == -1L) {
            inputExhausted = true
            detachTimeout()
            return -1
        }

        return read
    }

    override fun close() {
        if (closed) return

        if (!inputExhausted) {
            // Input not yet exhausted; finish the body without reading the rest.
            detachTimeout()
        }

        closed = true
    }
}
