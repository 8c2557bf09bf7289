package models

/** A follower's role on a map; the name is the role the server sends and takes. */
enum class FollowerInfo {
    ADMIN, MANAGER, MEMBER, UNKNOWN;

    /** The role as the follower update request sends it. */
    val status: String
        get() = name

    fun isMember(): Boolean = this == MEMBER

    /** A member made admin of the map (the role the make-admin request gives). */
    fun isManager(): Boolean = this == MANAGER

    /** Admins and managers run the map and are listed first. */
    fun isOwner(): Boolean = this == ADMIN || this == MANAGER
}
