package app.recommendation

/** The message shown once a recommendation is published. */
enum class MessageType { RECOMMENDED, DONE }
