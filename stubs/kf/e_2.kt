package kf

import kotlinx.serialization.descriptors.PrimitiveKind

/** Stands for kotlinx-serialization's PrimitiveKind under its shortened name: p is STRING. */
object e_2 {
    @JvmField
    val p: PrimitiveKind = PrimitiveKind.STRING
}
