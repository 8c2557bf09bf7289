package models

/**
 * Where the app keeps what it knows of the user's location; LocationPreferences keeps it in
 * SharedPreferences.
 */
interface LocationPermissionDataSource
