/*
 * A trailer supplier whose call always throws, because no trailers can be read.
 */
package app.http.stream

object EmptyTrailers : () -> Nothing {
    override fun invoke(): Nothing = throw IllegalStateException("trailers not available")
}
