package errorhandling

/** Reports a failure with what the caller knew about it; TrackingErrorImpl is the app's one. */
interface TrackingErrorHandler {
    fun trackError(additionalInfo: String, error: Throwable)
}
