package app.prefs

import android.content.Context

/** Whether the recommendation prompt may show; a sent recommendation turns it off. */
fun Context.setRecommendationsCanShow(canShow: Boolean) =
    getSharedPreferences("recommendations", Context.MODE_PRIVATE).edit().putBoolean("CAN_SHOW", canShow).apply()
