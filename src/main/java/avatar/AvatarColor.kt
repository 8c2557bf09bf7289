package avatar

import androidx.annotation.ColorRes
import com.steps.app.steps.R

/** Colour pair of an avatar without a photo: [primary] paints the initials, [secondary] the background. */
enum class AvatarColor(@ColorRes val primary: Int, @ColorRes val secondary: Int) {
    GREEN(R.color.avatar_green_primary, R.color.avatar_green_secondary),
    RED(R.color.avatar_red_primary, R.color.avatar_red_secondary),
}
