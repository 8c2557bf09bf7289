/*
 * Backs QaRepository with a private SharedPreferences file, qa_preferences_repository, opened when
 * the repository is constructed.
 */
package app.preferences2

import android.content.Context
import android.content.SharedPreferences
import models.QaRepository

class PreferencesRepository(context: Context) : QaRepository {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("qa_preferences_repository", Context.MODE_PRIVATE)
}
