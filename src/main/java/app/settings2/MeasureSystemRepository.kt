/*
 * Reads the stored measure system from private preferences, falling back to "metrics" when nothing
 * is stored.
 */
package app.settings2

import android.content.Context
import android.content.SharedPreferences

class MeasureSystemRepository(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("measure_system_rep", Context.MODE_PRIVATE)

    fun getMeasureSystem(): String {
        return prefs.getString("measure_system", "metrics") ?: ""
    }
}
