/*
 * Holds a final reference to one InviteFriendsByContactsFragment, fixed at construction.
 */
package app.invite;

public final class EventHolder {
    public final InviteFriendsByContactsFragment event;

    public EventHolder(InviteFriendsByContactsFragment inviteFriendsByContactsFragment) {
        this.event = inviteFriendsByContactsFragment;
    }
}
