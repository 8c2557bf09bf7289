package app.dialog

/** Hilt entry point of the dialogs. The app's SubComponent implements it; it has no members. */
interface DialogEntry
