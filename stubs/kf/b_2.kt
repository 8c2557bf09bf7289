package kf

/** Stands for kotlinx-serialization's SerialKind under its shortened name. */
typealias b_2 = kotlinx.serialization.descriptors.SerialKind
