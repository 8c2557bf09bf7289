package mf

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

/** Stands for kotlinx-serialization's PrimitiveSerialDescriptor under its shortened name. */
typealias a0_2 = SerialDescriptor

fun a0_2(serialName: String, kind: PrimitiveKind): a0_2 = PrimitiveSerialDescriptor(serialName, kind)
