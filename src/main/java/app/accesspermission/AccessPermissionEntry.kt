package app.accesspermission

/** Hilt entry point of the access-permission dialogs. The app's SubComponent implements it; it has no members. */
interface AccessPermissionEntry
