/*
 * Serves c_2's read, skip, copy and slice calls from source and consumes the bytes as it goes.
 * Each method reads from the front of source, so calls act in sequence on one shared position.
 * Running out of data is reported as IndexOutOfBoundsException: the EOFException is converted, or
 * -1 from read is turned into one.
 */
package app.util7

import app.task.c_2

import java.io.EOFException
import java.io.OutputStream
import java.nio.ByteBuffer

internal class BufferSource(val source: Ff.j_2) : c_2() {

    override fun close() {
        val buffer = source
        buffer.a()
    }

    override fun e(length: Int): c_2 {
        val buffer = Ff.j_2()
        buffer.H(source, length.toLong())
        return BufferSource(buffer)
    }

    override fun f(stream: OutputStream, length: Int) {
        var remaining = length.toLong()
        val buffer = source
        Ff.b_2.f(buffer.x, 0L, remaining)
        var segment = buffer.w
        // Copies one segment at a time. Each pass writes the segment's unread part (b up to c),
        // capped by remaining. It then advances b and lowers the buffer size x and remaining by
        // the same count.
        while (remaining > 0L) {
            val current = segment!!
            val toCopy = minOf(remaining, (current.c - current.b).toLong()).toInt()
            stream.write(current.a, current.b, toCopy)
            current.b += toCopy
            val pos = current.b
            buffer.x -= toCopy.toLong()
            remaining -= toCopy.toLong()
            // When a segment is used up, the head w moves to the next segment and the spent one is
            // handed to Ff.J_2.a.
            if (pos == current.c) {
                val next = current.a()
                buffer.w = next
                Ff.J_2.a(current)
                segment = next
            }
        }
    }

    override fun x(nBytes: Int) {
        try {
            source.skip(nBytes.toLong())
        } catch (nb: EOFException) {
            throw IndexOutOfBoundsException(nb.message)
        }
    }

    override fun o(): Int = try {
        // Masking keeps the result in 0..255, so byte 0xFF reads as 255 rather than -1.
        source.readByte().toInt() and 255
    } catch (eof: EOFException) {
        throw IndexOutOfBoundsException(eof.message)
    }

    override fun i(buffer: ByteBuffer): Unit = throw UnsupportedOperationException()

    override fun l(data: ByteArray, offset: Int, length: Int) {
        var read = length
        var off = offset
        // read may return fewer bytes than asked for, so the loop advances off and lowers read
        // until length bytes are filled. For example, length 10 could come back as 6, then 4.
        while (read > 0) {
            val n = source.read(data, off, read)
            if (n == -1) {
                throw IndexOutOfBoundsException(y.p_2.d(read, "EOF trying to read ", " bytes"))
            }
            read -= n
            off += n
        }
    }

    /**
     * Reports the remaining byte count by narrowing the Long size x to Int.
     */
    override fun t(): Int = source.x.toInt()
}
