package app.recommendation

/** The message shown once a recommendation is published. */
enum class MessageType {
    RECOMMENDED, DONE;

    /** Whether the plain message is shown: nothing was recommended. */
    fun isDefault(): Boolean = this == DONE
}
