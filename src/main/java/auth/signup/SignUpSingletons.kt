package auth.signup

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import u0.o_2

/** The sign-up screens' fixed composable pieces: iconContent is the back button's arrow. */
internal object SignUpSingletons {
    val iconContent: (Composer, Int) -> Unit = { composer, _ ->
        o_2(composer).call { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
    }
}
