package app.invite;

/**
 * Hilt entry point of the invite-friends screens. The app's SubComponent implements it; it has no members, since the
 * screens' Hilt bases set their injected fields themselves.
 */
public interface InviteEntry {}
