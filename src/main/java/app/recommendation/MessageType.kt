package app.recommendation

/** The message shown once a recommendation is published. */
enum class MessageType {
    RECOMMENDED, DONE;

    /** Nothing was recommended: the place stays to be checked again. */
    fun isMarkedToCheckAgain() = this == DONE
    /** Whether the plain message is shown: nothing was recommended. */
    fun isDefault(): Boolean = this == DONE
}
