package app.location2

/** Which location access the allow-location dialog asks for, from its MODE argument. */
enum class CreationKeys {
    FOREGROUND,
    BACKGROUND,
}
