package kf

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Stands for kotlinx-serialization's ClassSerialDescriptorBuilder under its shortened name (the
 * served one can only be made by the library): c holds the element names, elementDescriptors
 * their descriptors, in order.
 */
class a_2(val serialName: String) {
    @JvmField
    val c: MutableList<String> = mutableListOf()

    @JvmField
    val elementDescriptors: MutableList<SerialDescriptor> = mutableListOf()
}
