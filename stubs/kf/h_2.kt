package kf

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.CompositeDecoder

/**
 * Stands for kotlinx-serialization's SerialDescriptorImpl under its shortened name (the served
 * one is the library's own): a descriptor of the elements that the builder [builder] gathered.
 */
@OptIn(ExperimentalSerializationApi::class)
class h_2(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    val typeParameters: List<SerialDescriptor>,
    builder: a_2
) : SerialDescriptor {
    private val names = builder.c.toList()
    private val descriptors = builder.elementDescriptors.toList()

    override fun getElementName(index: Int): String = names[index]

    override fun getElementIndex(name: String): Int = names.indexOf(name).let { if (it < 0) CompositeDecoder.UNKNOWN_NAME else it }

    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()

    override fun getElementDescriptor(index: Int): SerialDescriptor = descriptors[index]

    override fun isElementOptional(index: Int): Boolean = false
}
