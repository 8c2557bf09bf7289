package models

/** Where the location permission state and the last locations are kept; app.storage2.LocationPreferences. */
interface LocationPermissionDataSource
