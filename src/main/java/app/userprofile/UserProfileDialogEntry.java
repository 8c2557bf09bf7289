package app.userprofile;

/**
 * Hilt entry point of the user profile dialog. The app's SubComponent implements it; it has no members, since the
 * screens' Hilt bases set their injected fields themselves.
 */
public interface UserProfileDialogEntry {}
