package app.preferences

/** The name some callers give SettingsRepository, the PreferencesHelper they cast to. */
typealias PreferencesHelperImpl = SettingsRepository
