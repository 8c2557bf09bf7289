package app.whatsnew;

/**
 * Hilt entry point of the what's-new sheet. The app's SubComponent implements it; it has no members, since the
 * screens' Hilt bases set their injected fields themselves.
 */
public interface WhatsNewEntry {}
