package invite

/**
 * A row of the invite-friends contacts list.
 */
abstract class InviteListItem {
    /** A placeholder row shown while the contacts load. */
    object Loading : InviteListItem()
}
