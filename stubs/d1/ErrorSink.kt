package d1

/**
 * Stands for the Kotlin standard library's initialized Lazy (lazyOf) under a shortened name: value
 * is the object it was built with.
 */
class ErrorSink(override val value: Any?) : Lazy<Any?> {
    override fun isInitialized(): Boolean = true
}
