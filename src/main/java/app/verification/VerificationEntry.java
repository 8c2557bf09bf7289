package app.verification;

/**
 * Hilt entry point of the confirm-code screen. The app's SubComponent implements it; it has no members, since the
 * screens' Hilt bases set their injected fields themselves.
 */
public interface VerificationEntry {}
