package Ae

/**
 * Stands for Compose's Color class (androidx.compose.ui.graphics.Color) under its shortened name;
 * x is its companion object, a_2 the companion's type.
 */
class z_2 {
    class a_2

    companion object {
        @JvmField
        val x = a_2()
    }
}
