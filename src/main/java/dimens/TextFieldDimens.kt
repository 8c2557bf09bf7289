package dimens

import androidx.compose.ui.unit.dp

/** Sizes of the app's text fields. */
object TextFieldDimens {
    val MinHeight = 56.dp
}
