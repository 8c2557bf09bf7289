package u0

import androidx.compose.runtime.Composer

/** Stands for Compose's Composer companion under its shortened name: a is the empty slot marker. */
object k {
    @JvmField
    val a: Any = Composer.Empty
}
