package app.repository

// Variant of the welcome and signup screens, chosen by a remote feature flag ("A", "B", "C").
enum class ScreenVersion {
    A, B, C;

    companion object {
        // An unknown or empty flag value opens version A.
        fun fromValue(value: String): ScreenVersion = entries.firstOrNull { it.name == value } ?: A
    }
}
