package app.location2

/** Hilt entry point of the permission dialog (HiltFragmentBaseGeneric casts its component to it). The app's SubComponent implements it; it has no members. */
interface ErrorState
