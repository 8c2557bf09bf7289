package app.share2

/**
 * Where a share starts; [label] is the stage sent with the share-link request.
 */
enum class ShareStage(val label: String) {
    NONE(""),
    USER_PROFILE("user_profile"),
    LOCATION_PROFILE("location_profile"),
    STEP_PROFILE("step_profile")
}
