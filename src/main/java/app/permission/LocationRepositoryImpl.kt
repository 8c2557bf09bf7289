package app.permission

/** Remembers for the app session which permissions were already asked for, so the map asks each once. */
class LocationRepositoryImpl {
    val askedPermissions: MutableSet<String> = HashSet()

    /** The home screen's name for [askedPermissions]. */
    val requestedPermissions: MutableSet<String> get() = askedPermissions
}
