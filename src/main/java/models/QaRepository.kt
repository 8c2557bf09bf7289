package models

/**
 * The QA preferences store; PreferencesRepository keeps it in its own SharedPreferences file.
 */
interface QaRepository
