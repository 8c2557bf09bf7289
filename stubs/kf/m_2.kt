package kf

import kotlinx.serialization.descriptors.StructureKind

/** Stands for kotlinx-serialization's StructureKind under its shortened name: h is CLASS. */
object m_2 {
    @JvmField
    val h: StructureKind = StructureKind.CLASS
}
