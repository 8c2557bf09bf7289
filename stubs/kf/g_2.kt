package kf

/** Stands for kotlinx-serialization's SerialDescriptor under its shortened name. */
typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor
