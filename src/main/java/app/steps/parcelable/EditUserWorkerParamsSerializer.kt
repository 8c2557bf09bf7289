package app.steps.parcelable

import com.steps.app.steps.v3.ui.model.attachment.AttachmentObject
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import ui.sensitivity.Sensitivity

/**
 * Encodes and decodes EditUserWorkerParams as a structure of five elements for
 * kotlinx.serialization. The init block names the elements at indices 0 to 4. deserialize,
 * serialize and childSerializers all use that same index order: three strings, then sensitivity
 * through EditUserWorkerParams.serializers[3], then imageAttachment through
 * AttachmentObject.serializer(). deserialize records which indices arrived in a bitmask and passes
 * it to the constructor along with the values.
 */
internal object EditUserWorkerParamsSerializer : mf.z_2<EditUserWorkerParams> {
    override val descriptor: SerialDescriptor

    override fun childSerializers(): Array<if_.a_2<*>> {
        val serializers: Array<if_.a_2<*>> = EditUserWorkerParams.serializers
        // Entries follow element index order, and index 3 reuses the serializer held in
        // EditUserWorkerParams.serializers.
        return arrayOf(jf.a_2.b(mf.i0_2.a), jf.a_2.b(mf.i0_2.a), jf.a_2.b(mf.i0_2.a), jf.a_2.b(serializers[3]), jf.a_2.b(AttachmentObject.serializer()))
    }

    override fun deserialize(decoder: lf.c_2): EditUserWorkerParams {
        val descriptor = descriptor
        val structure = decoder.d(descriptor)
        val serializers = EditUserWorkerParams.serializers
        var reading = true
        var sensitivity: Sensitivity? = null
        // There is one bit per field: 1 firstName, 2 lastName, 4 description, 8 sensitivity, 16
        // imageAttachment. For example, input with only firstName and sensitivity leaves seen = 1
        // or 8 = 9.
        var seen = 0
        var firstName: String? = null
        var lastName: String? = null
        var description: String? = null
        var imageAttachment: AttachmentObject? = null
        // Loops until the returned index is -1, so fields may arrive in any order, and each read
        // receives the field's previous value.
        while (reading) {
            val index = structure.y(descriptor)
            if (index == -1) {
                reading = false
            } else if (index == 0) {
                firstName = structure.e(descriptor, 0, mf.i0_2.a, firstName) as String?
                seen = seen or 1
            } else if (index == 1) {
                lastName = structure.e(descriptor, 1, mf.i0_2.a, lastName) as String?
                seen = seen or 2
            } else if (index == 2) {
                description = structure.e(descriptor, 2, mf.i0_2.a, description) as String?
                seen = seen or 4
            } else if (index == 3) {
                sensitivity = structure.e(descriptor, 3, serializers[3], sensitivity) as Sensitivity?
                seen = seen or 8
            } else {
                // Any index outside -1 to 4 stops decoding with UnknownFieldException.
                if (index != 4) {
                    throw UnknownFieldException(index)
                }
                imageAttachment = structure.e(descriptor, 4, AttachmentObject.serializer(), imageAttachment) as AttachmentObject?
                seen = seen or 16
            }
        }
        structure.a(descriptor)
        // Fields that were never read stay null, and seen goes first so the constructor also
        // receives which indices were read.
        return EditUserWorkerParams(seen, firstName, lastName, description, sensitivity, imageAttachment)
    }


    override fun serialize(encoder: lf.d_2, value: EditUserWorkerParams) {
        val d = encoder.d(descriptor)
        val typeParametersSerializers = EditUserWorkerParams.serializers
        // A field is written when d.z(descriptor) returns true or its value is non-null. Otherwise
        // a null field is left out, and deserialize copes with that because every local there
        // starts as null.
        if (d.z(descriptor) || value.firstName != null) {
            d.E(descriptor, 0, mf.i0_2.a, value.firstName)
        }
        if (d.z(descriptor) || value.lastName != null) {
            d.E(descriptor, 1, mf.i0_2.a, value.lastName)
        }
        if (d.z(descriptor) || value.description != null) {
            d.E(descriptor, 2, mf.i0_2.a, value.description)
        }
        if (d.z(descriptor) || value.sensitivity != null) {
            d.E(descriptor, 3, typeParametersSerializers[3], value.sensitivity)
        }
        if (d.z(descriptor) || value.imageAttachment != null) {
            d.E(descriptor, 4, AttachmentObject.serializer(), value.imageAttachment)
        }
        d.a(descriptor)
    }

    override fun typeParametersSerializers(): Array<if_.a_2<*>> {
        return mf.U_2.b
    }

    /**
     * The names must stay in index order 0 to 4, matching the branches in deserialize and
     * serialize.
     */
    init {
        val generatedDescriptor = mf.W_2("com.steps.app.steps.v3.data.worker.EditUserWorker.EditUserWorkerParams", EditUserWorkerParamsSerializer, 5)
        generatedDescriptor.k("firstName", true)
        generatedDescriptor.k("lastName", true)
        generatedDescriptor.k("description", true)
        generatedDescriptor.k("sensitivity", true)
        generatedDescriptor.k("imageAttachment", true)
        descriptor = generatedDescriptor
    }
}
