/*
 * Converts lists of stored model objects, and lists of plain strings, to JSON array text and back
 * with kotlinx.serialization. Each method wraps the element type's generated serializer in a
 * ListSerializer and hands it to the shared Json instance, so the stored text is whatever that
 * serializer writes for each element. An encode runs when a list is stored and the matching decode
 * runs when the text is read back. Some element types have only a decode here.
 */
package app.steps.converter

import com.steps.app.steps.v3.data.model.room.AttachmentRoom
import com.steps.app.steps.v3.data.model.room.ComponentRoom
import com.steps.app.steps.v3.data.model.room.FollowingUserRoom
import com.steps.app.steps.v3.data.model.room.GfIdentifyElementItemRoom
import com.steps.app.steps.v3.data.model.room.PermissionsGateRoom
import com.steps.app.steps.v3.data.model.room.PinAttachmentItemRoom
import com.steps.app.steps.v3.data.model.room.RecommendationMapRoom
import com.steps.app.steps.v3.data.model.room.RecommendingUserPreviewRoom
import com.steps.app.steps.v3.data.model.room.TagCategoriesRoom
import com.steps.app.steps.v3.data.model.room.TagObjectRoom
import com.steps.app.steps.v3.data.model.room.TopRecommendersRoom
import com.steps.app.steps.v3.data.model.room.VisitStatusFilterRoom
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Turns the list columns below into strings and back. Each encode and its matching decode pass the
 * same list serializer, so a change to one must also be made to the other, or stored strings stop
 * reading back.
 */
class RoomListConverters(variant: Int) {
    /**
     * The default Json configuration is strict. A stored string with a key the model no longer has
     * makes decode throw, and so does one missing a field that the model requires without a
     * default. Model field changes must therefore keep already stored strings readable.
     */
    val json = Json

    /**
     * An empty list encodes to "[]", and each element becomes one entry of the JSON array in list
     * order.
     */
    fun encodeAttachments(value: List<AttachmentRoom>): String =
        json.encodeToString(ListSerializer(AttachmentRoom.serializer()), value)

    /**
     * Decode throws on text that does not parse as a JSON array of this element type; it does not
     * fall back to an empty list. "[]" decodes to an empty list.
     */
    fun decodeAttachments(value: String): MutableList<AttachmentRoom> {
        return json.decodeFromString(ListSerializer(AttachmentRoom.serializer()), value) as MutableList<AttachmentRoom>
    }

    fun encodePinAttachments(value: List<PinAttachmentItemRoom>): String =
        json.encodeToString(ListSerializer(PinAttachmentItemRoom.serializer()), value)

    fun decodePinAttachments(value: String): MutableList<PinAttachmentItemRoom> {
        return json.decodeFromString(ListSerializer(PinAttachmentItemRoom.serializer()), value) as MutableList<PinAttachmentItemRoom>
    }

    /**
     * Same pattern as the pairs above: the serializer passed here and in decodeFollowingUsers must
     * stay identical.
     */
    fun encodeFollowingUsers(value: List<FollowingUserRoom>): String =
        json.encodeToString(ListSerializer(FollowingUserRoom.serializer()), value)

    fun decodeFollowingUsers(value: String): MutableList<FollowingUserRoom> {
        return json.decodeFromString(ListSerializer(FollowingUserRoom.serializer()), value) as MutableList<FollowingUserRoom>
    }

    fun encodeRecommendationMaps(value: List<RecommendationMapRoom>): String =
        json.encodeToString(ListSerializer(RecommendationMapRoom.serializer()), value)

    fun decodeRecommendationMaps(value: String): MutableList<RecommendationMapRoom> {
        return json.decodeFromString(ListSerializer(RecommendationMapRoom.serializer()), value) as MutableList<RecommendationMapRoom>
    }

    fun encodeComponents(value: List<ComponentRoom>): String =
        json.encodeToString(ListSerializer(ComponentRoom.serializer()), value)

    fun decodeComponents(value: String): MutableList<ComponentRoom> {
        return json.decodeFromString(ListSerializer(ComponentRoom.serializer()), value) as MutableList<ComponentRoom>
    }

    fun encodePermissionsGates(value: List<PermissionsGateRoom>): String =
        json.encodeToString(ListSerializer(PermissionsGateRoom.serializer()), value)

    fun decodePermissionsGates(value: String): MutableList<PermissionsGateRoom> {
        return json.decodeFromString(ListSerializer(PermissionsGateRoom.serializer()), value) as MutableList<PermissionsGateRoom>
    }

    fun encodeTagObjects(value: List<TagObjectRoom>): String =
        json.encodeToString(ListSerializer(TagObjectRoom.serializer()), value)

    fun decodeTagObjects(value: String): MutableList<TagObjectRoom> {
        return json.decodeFromString(ListSerializer(TagObjectRoom.serializer()), value) as MutableList<TagObjectRoom>
    }

    /**
     * This type and the others without an encode here can only be read through this class.
     * Whatever writes them must use the same list serializer to stay readable.
     */
    fun decodeRecommendingUserPreviews(value: String): MutableList<RecommendingUserPreviewRoom> {
        return json.decodeFromString(ListSerializer(RecommendingUserPreviewRoom.serializer()), value) as MutableList<RecommendingUserPreviewRoom>
    }

    fun decodeGfIdentifyElements(value: String): MutableList<GfIdentifyElementItemRoom> {
        return json.decodeFromString(ListSerializer(GfIdentifyElementItemRoom.serializer()), value) as MutableList<GfIdentifyElementItemRoom>
    }

    /**
     * Like the other decode-only methods, this reads text that some other writer produced, so a
     * format change there breaks reads here.
     */
    fun decodeVisitStatusFilters(value: String): MutableList<VisitStatusFilterRoom> {
        return json.decodeFromString(ListSerializer(VisitStatusFilterRoom.serializer()), value) as MutableList<VisitStatusFilterRoom>
    }

    /**
     * Plain strings use String.serializer() where the other types use a model serializer.
     * encodeStrings and decodeStrings must keep passing the same value.
     */
    fun encodeStrings(value: List<String>): String =
        json.encodeToString(ListSerializer(String.serializer()), value)

    /**
     * Round trip example: listOf("a", "b") encodes to ["a","b"] and decodes back to a two-element
     * list in the same order.
     */
    fun decodeStrings(value: String): MutableList<String> {
        return json.decodeFromString(ListSerializer(String.serializer()), value) as MutableList<String>
    }

    fun decodeTopRecommenders(value: String): MutableList<TopRecommendersRoom> {
        return json.decodeFromString(ListSerializer(TopRecommendersRoom.serializer()), value) as MutableList<TopRecommendersRoom>
    }

    /**
     * As with every decode here, the returned list keeps the order of the JSON array.
     */
    fun decodeTagCategories(value: String): MutableList<TagCategoriesRoom> {
        return json.decodeFromString(ListSerializer(TagCategoriesRoom.serializer()), value) as MutableList<TagCategoriesRoom>
    }
}
