package invite

/**
 * A row of the invite-friends contacts list.
 */
abstract class InviteListItem
