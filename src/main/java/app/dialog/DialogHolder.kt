package app.dialog

/** Hilt entry point of the dialogs' hosts. The app's SubComponent implements it; it has no members. */
interface DialogHolder
