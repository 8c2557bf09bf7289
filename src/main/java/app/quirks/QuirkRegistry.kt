package app.quirks

/** The device quirks that apply on this device; a JVM host has none. */
class QuirkRegistry(private val quirks: List<Any>) {
    /** The registered quirk of [type], or null. */
    fun find(type: Class<*>): Any? = quirks.firstOrNull { type.isInstance(it) }

    companion object {
        val instance = QuirkRegistry(emptyList())
    }
}
