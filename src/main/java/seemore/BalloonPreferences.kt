package seemore

import android.util.Patterns
import java.util.regex.Pattern

/** What a see-more text marks as links. */
object BalloonPreferences {
    /** Web addresses, with or without a scheme. */
    @JvmField
    val urlPattern: Pattern = Patterns.WEB_URL
}
