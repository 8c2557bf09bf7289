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
import app.base.ScreenHolder
import mf.d_2
import mf.i0_2
import nf.t_2

/**
 * Turns the list columns below into strings and back. Each encode and its matching decode pass the
 * same d_2 argument, so a change to one must also be made to the other, or stored strings stop
 * reading back.
 */
class RoomListConverters(variant: Int) : ScreenHolder(variant) {

    /**
     * json must be a t_2. Any other type makes every method in this class throw
     * ClassCastException.
     */
    fun encodeAttachments(value: MutableList<AttachmentRoom>): String =
        (json as t_2).d(d_2(AttachmentRoom.serializer(), 0), value)

    fun decodeAttachments(value: String): MutableList<AttachmentRoom> {
        // This cast checks only the outer list type at runtime. The element type is erased, so a
        // string holding other elements fails later, when an element is read as AttachmentRoom.
        return (json as t_2).b(d_2(AttachmentRoom.serializer(), 0), value) as MutableList<AttachmentRoom>
    }

    fun encodePinAttachments(value: MutableList<PinAttachmentItemRoom>): String =
        (json as t_2).d(d_2(PinAttachmentItemRoom.serializer(), 0), value)

    fun decodePinAttachments(value: String): MutableList<PinAttachmentItemRoom> {
        return (json as t_2).b(d_2(PinAttachmentItemRoom.serializer(), 0), value) as MutableList<PinAttachmentItemRoom>
    }

    fun encodeFollowingUsers(value: MutableList<FollowingUserRoom>): String =
        (json as t_2).d(d_2(FollowingUserRoom.serializer(), 0), value)

    fun decodeFollowingUsers(value: String): MutableList<FollowingUserRoom> {
        return (json as t_2).b(d_2(FollowingUserRoom.serializer(), 0), value) as MutableList<FollowingUserRoom>
    }

    fun encodeRecommendationMaps(value: MutableList<RecommendationMapRoom>): String =
        (json as t_2).d(d_2(RecommendationMapRoom.serializer(), 0), value)

    fun decodeRecommendationMaps(value: String): MutableList<RecommendationMapRoom> {
        return (json as t_2).b(d_2(RecommendationMapRoom.serializer(), 0), value) as MutableList<RecommendationMapRoom>
    }

    fun encodeComponents(value: MutableList<ComponentRoom>): String =
        (json as t_2).d(d_2(ComponentRoom.serializer(), 0), value)

    fun decodeComponents(value: String): MutableList<ComponentRoom> {
        return (json as t_2).b(d_2(ComponentRoom.serializer(), 0), value) as MutableList<ComponentRoom>
    }

    fun encodePermissionsGates(value: MutableList<PermissionsGateRoom>): String =
        (json as t_2).d(d_2(PermissionsGateRoom.serializer(), 0), value)

    fun decodePermissionsGates(value: String): MutableList<PermissionsGateRoom> {
        return (json as t_2).b(d_2(PermissionsGateRoom.serializer(), 0), value) as MutableList<PermissionsGateRoom>
    }

    fun encodeTagObjects(value: MutableList<TagObjectRoom>): String =
        (json as t_2).d(d_2(TagObjectRoom.serializer(), 0), value)

    fun decodeTagObjects(value: String): MutableList<TagObjectRoom> {
        return (json as t_2).b(d_2(TagObjectRoom.serializer(), 0), value) as MutableList<TagObjectRoom>
    }

    /**
     * This type and the others without an encode here can only be read through this class.
     * Whatever writes them must use the same d_2 argument to stay readable.
     */
    fun decodeRecommendingUserPreviews(value: String): MutableList<RecommendingUserPreviewRoom> {
        return (json as t_2).b(d_2(RecommendingUserPreviewRoom.serializer(), 0), value) as MutableList<RecommendingUserPreviewRoom>
    }

    fun decodeGfIdentifyElements(value: String): MutableList<GfIdentifyElementItemRoom> {
        return (json as t_2).b(d_2(GfIdentifyElementItemRoom.serializer(), 0), value) as MutableList<GfIdentifyElementItemRoom>
    }

    fun decodeVisitStatusFilters(value: String): MutableList<VisitStatusFilterRoom> {
        return (json as t_2).b(d_2(VisitStatusFilterRoom.serializer(), 0), value) as MutableList<VisitStatusFilterRoom>
    }

    /**
     * Plain strings use i0_2.a where the other types use a model serializer. encodeStrings and
     * decodeStrings must keep passing the same value.
     */
    fun encodeStrings(value: MutableList<String>): String =
        (json as t_2).d(d_2(i0_2.a, 0), value)

    fun decodeStrings(value: String): MutableList<String> {
        return (json as t_2).b(d_2(i0_2.a, 0), value) as MutableList<String>
    }

    fun decodeTopRecommenders(value: String): MutableList<TopRecommendersRoom> {
        return (json as t_2).b(d_2(TopRecommendersRoom.serializer(), 0), value) as MutableList<TopRecommendersRoom>
    }

    fun decodeTagCategories(value: String): MutableList<TagCategoriesRoom> {
        return (json as t_2).b(d_2(TagCategoriesRoom.serializer(), 0), value) as MutableList<TagCategoriesRoom>
    }
}
