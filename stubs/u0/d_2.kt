package u0

import androidx.compose.runtime.Applier

/** Stands for Compose's Applier under its shortened name; e is up(). */
interface d_2<N> : Applier<N> {
    fun e() = up()
}
