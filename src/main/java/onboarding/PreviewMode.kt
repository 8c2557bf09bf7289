package onboarding

/** Which welcome video the onboarding player loads: the plain preview or a map invite's. */
enum class PreviewMode {
    PREVIEW,
    MAP_INVITE,
}
