package app.paywall

/** How a paywall screen may be left, read from its "SUBSCRIPTION_MODE" argument by name. */
enum class GalleryMode {
    REGULAR,

    /** The back arrow is hidden and a back press leaves the screen open. */
    BLOCKING_CLOSE,
}
