package app.place

/** Which screen a place profile was opened from: the home map or a group (community) map. */
enum class LogGroup {
    HOME,
    GROUP_MAP,
}
