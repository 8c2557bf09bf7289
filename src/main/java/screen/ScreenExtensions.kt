package screen

import android.content.Context
import android.graphics.Rect
import android.os.VibrationEffect
import android.os.Vibrator

/** The screen's bounds in pixels. */
fun Context.screenBounds(): Rect =
    Rect(0, 0, resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)

/** A short vibration on a tap: a heavy click when strong, else a light one. */
fun Context.hapticFeedback(strong: Boolean) {
    val vibrator = getSystemService(Vibrator::class.java) ?: return
    if (!vibrator.hasVibrator()) return
    vibrator.vibrate(
        VibrationEffect.createPredefined(if (strong) VibrationEffect.EFFECT_HEAVY_CLICK else VibrationEffect.EFFECT_CLICK)
    )
}
