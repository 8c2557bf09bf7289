package zf

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import u0.o_2

/**
 * Stands for Compose UI's resource statics under their shortened name: E reads a string resource;
 * b leaves room under a form for the soft keyboard.
 */
object l {
    @JvmStatic
    fun E(id: Int, composer: o_2): String = composer.m(LocalContext).resources.getString(id)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(changed: Int, composer: o_2) = composer.call { Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.ime)) }
}
