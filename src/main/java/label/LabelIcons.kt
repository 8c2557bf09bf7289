package label

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import u0.o_2

/** A label row's icons: badgeIcon beside a label with a badge, placeholderIcon where the badge is still to come. */
object LabelIcons {
    val badgeIcon: (o_2, Int) -> Unit = { composer, _ -> composer.call { Icon(Icons.Filled.Star, contentDescription = null) } }

    val placeholderIcon: (o_2, Int) -> Unit = { composer, _ -> composer.call { Icon(Icons.Filled.Info, contentDescription = null) } }
}
