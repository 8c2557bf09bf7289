package v1

import androidx.compose.ui.text.style.TextAlign

/** Stands for Compose's TextAlign under its shortened name, by its number (1 left, 2 right, 3 centre, 4 justify, 5 start, 6 end). */
class i_2(val value: Int) {
    val align: TextAlign get() = TextAlign.values()[value - 1]
}
