package app.inject

/** A value made on first request. */
interface LazyRef {
    fun obtain(): Any?
}
