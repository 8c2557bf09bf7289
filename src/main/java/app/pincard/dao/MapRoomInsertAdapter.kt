/*
 * Turns one StMapRoom into a row of map_table for Room's EntityInsertionAdapter, which takes the
 * SQL from createQuery and calls bind for each entity before executing the insert. Mode selects
 * only the conflict clause, so the same bind code serves both variants. Scalars are bound
 * directly. Lists become single TEXT values through the converters' mapCache and userCache
 * encoders or their JSON instance. The nested objects welcomeMessageSettings, gatesStatuses,
 * paywallData and viewportSettings are flattened into consecutive columns 30 to 42. Every column
 * listed in createQuery gets exactly one bind, 42 in all, so the SQL text and bind must change
 * together.
 */
package app.pincard.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.steps.app.steps.v3.data.model.room.StMapRoom
import com.steps.app.steps.v3.data.model.room.TagCategoriesRoom
import com.steps.app.steps.v3.data.model.room.TopRecommendersRoom
import com.steps.app.steps.v3.data.model.room.VisitStatusFilterRoom
import com.steps.app.steps.v3.data.room.AtlyDatabase
import kotlinx.serialization.builtins.ListSerializer

/**
 * Insert statement for `map_table`: mode 0 writes INSERT OR REPLACE, any other mode INSERT OR IGNORE.
 */
class MapRoomInsertAdapter(
    val converters: MapDao,
    database: AtlyDatabase,
    val mode: Int,
) : EntityInsertionAdapter<StMapRoom>(database) {
    /**
     * Both branches list the same columns in the same order and differ only in the conflict
     * clause. A column change must be made in both strings and in bind().
     */
    override fun createQuery(): String =
        when (mode) {
            // Mode 0 replaces a row that collides on a unique or primary key constraint. Any other
            // mode keeps the stored row and skips the new one without an error.
            0 ->
                "INSERT OR REPLACE INTO `map_table` (" +
                    "`id`,`createdAt`,`name`,`selectedTags`,`creator`,`description`,`image`,`permissionsGates`,`userImage`," +
                    "`stepsCount`,`membersCount`,`isFollowing`,`isSecret`,`tagsObjects`,`suggestedTagObjects`,`postsCount`," +
                    "`components`,`creatorDisplayName`,`isManage`,`localImage`,`topRecommenders`,`visitStatusFilter`,`categories`,`recommended`," +
                    "`blurhash`," +
                    "`isPremium`,`subscriptionProductIds`,`premiumMapWelcomeCopy`,`mapSubscriptionBypass`," +
                    "`body`,`sendAutomatically`," +
                    "`allowEdit`,`allowStepSuggestions`," +
                    "`copy`,`membersCopy`,`profilePhoto`,`trialMessage`," +
                    "`nearestStepDistanceKm`,`zoom`," +
                    "`stepId`,`lat`,`lon`" +
                    ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            else ->
                "INSERT OR IGNORE INTO `map_table` (" +
                    "`id`,`createdAt`,`name`,`selectedTags`,`creator`,`description`,`image`,`permissionsGates`,`userImage`," +
                    "`stepsCount`,`membersCount`,`isFollowing`,`isSecret`,`tagsObjects`,`suggestedTagObjects`,`postsCount`," +
                    "`components`,`creatorDisplayName`,`isManage`,`localImage`,`topRecommenders`,`visitStatusFilter`,`categories`,`recommended`," +
                    "`blurhash`," +
                    "`isPremium`,`subscriptionProductIds`,`premiumMapWelcomeCopy`,`mapSubscriptionBypass`," +
                    "`body`,`sendAutomatically`," +
                    "`allowEdit`,`allowStepSuggestions`," +
                    "`copy`,`membersCopy`,`profilePhoto`,`trialMessage`," +
                    "`nearestStepDistanceKm`,`zoom`," +
                    "`stepId`,`lat`,`lon`" +
                    ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }

    /**
     * Values are bound by 1-based position, so index n must match the nth column listed in createQuery().
     * Reordering or inserting a column means renumbering every bind below.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: StMapRoom) {
        val value = entity as StMapRoom
        statement.bindString(1, value.id)
        statement.bindLong(2, value.createdAt)
        // Nullable scalars all follow this pattern: bind SQL NULL when the field is null,
        // otherwise bind the value. A null field is stored as NULL and never as an empty string or
        // zero.
        if (value.name == null) statement.bindNull(3) else statement.bindString(3, value.name!!)
        // The whole selectedTags list is stored as one string produced by mapCache.encodeStrings.
        // Reading it back needs the matching decoder.
        statement.bindString(4, converters.mapCache.encodeStrings(value.selectedTags))
        if (value.creator == null) statement.bindNull(5) else statement.bindString(5, value.creator!!)
        if (value.description == null) statement.bindNull(6) else statement.bindString(6, value.description!!)
        if (value.image == null) statement.bindNull(7) else statement.bindString(7, value.image!!)
        statement.bindString(8, converters.userCache.encodePermissionsGates(value.permissionsGates))
        if (value.userImage == null) statement.bindNull(9) else statement.bindString(9, value.userImage!!)
        // The count is narrowed with toInt() before being widened to Long. A value outside the Int
        // range is not stored unchanged.
        val stepsCount = value.stepsCount?.toInt()
        if (stepsCount == null) statement.bindNull(10) else statement.bindLong(10, stepsCount.toLong())
        statement.bindLong(11, value.membersCount.toLong())
        // Nullable booleans map true to 1, false to 0 and null to NULL. Readers must treat NULL
        // apart from 0.
        val isFollowing = value.isFollowing?.let { if (it) 1 else 0 }
        if (isFollowing == null) statement.bindNull(12) else statement.bindLong(12, isFollowing.toLong())
        val isSecret = value.isSecret?.let { if (it) 1 else 0 }
        if (isSecret == null) statement.bindNull(13) else statement.bindLong(13, isSecret.toLong())

        // Both tag-object lists share userCache.encodeTagObjects, so their two columns use the
        // same text format.
        statement.bindString(14, converters.userCache.encodeTagObjects(value.tagsObjects))
        statement.bindString(15, converters.userCache.encodeTagObjects(value.suggestedTagObjects))
        val postsCount = value.postsCount?.toInt()
        if (postsCount == null) statement.bindNull(16) else statement.bindLong(16, postsCount.toLong())
        statement.bindString(17, converters.userCache.encodeComponents(value.components))

        if (value.creatorDisplayName == null) statement.bindNull(18) else statement.bindString(18, value.creatorDisplayName!!)
        val isManage = value.isManage?.let { if (it) 1 else 0 }
        if (isManage == null) statement.bindNull(19) else statement.bindLong(19, isManage.toLong())
        if (value.localImage == null) statement.bindNull(20) else statement.bindString(20, value.localImage!!)
        // Reusing userCache's Json instance keeps the three list columns below on the same
        // serializer configuration as that converter.
        val json = converters.userCache.json
        // Each list is written as a JSON array string. For example, an empty list is stored as
        // "[]", not NULL.
        val topRecommendersStr = json.encodeToString(ListSerializer(TopRecommendersRoom.serializer()), value.topRecommenders)
        statement.bindString(21, topRecommendersStr)
        val visitStatusFiltersStr = json.encodeToString(ListSerializer(VisitStatusFilterRoom.serializer()), value.visitStatusFilter)
        statement.bindString(22, visitStatusFiltersStr)

        val categoriesStr = json.encodeToString(ListSerializer(TagCategoriesRoom.serializer()), value.categories)
        statement.bindString(23, categoriesStr)

        if (value.recommended == null) statement.bindNull(24) else statement.bindLong(24, value.recommended.toLong())
        if (value.blurhash == null) statement.bindNull(25) else statement.bindString(25, value.blurhash!!)

        val isPremium = value.isPremium?.let { if (it) 1 else 0 }
        if (isPremium == null) statement.bindNull(26) else statement.bindLong(26, isPremium.toLong())
        statement.bindString(27, converters.mapCache.encodeStrings(value.subscriptionProductIds))
        if (value.premiumMapWelcomeCopy == null) statement.bindNull(28) else statement.bindString(28, value.premiumMapWelcomeCopy!!)
        val mapSubscriptionBypass = value.mapSubscriptionBypass?.let { if (it) 1 else 0 }
        if (mapSubscriptionBypass == null) statement.bindNull(29) else statement.bindLong(29, mapSubscriptionBypass.toLong())
        // The embedded settings fill columns 30 and 31. A null object and an object whose fields
        // are both null store the same two NULLs, so reading the row back cannot tell them apart.
        val box = value.welcomeMessageSettings
        if (box == null) {
            statement.bindNull(30)
            statement.bindNull(31)
        } else {
            if (box.body == null) {
                statement.bindNull(30)
            } else {
                statement.bindString(30, box.body)
            }
            val s = box.sendAutomatically?.let { if (it) 1 else 0 }
            if (s == null) {
                statement.bindNull(31)
            } else {
                statement.bindLong(31, s.toLong())
            }
        }
        // gatesStatuses is flattened the same way into columns 32 and 33, each converted from
        // boolean to 1, 0 or NULL.
        val box2 = value.gatesStatuses
        if (box2 == null) {
            statement.bindNull(32)
            statement.bindNull(33)
        } else {
            val allowEdit = box2.allowEdit?.let { if (it) 1 else 0 }
            if (allowEdit == null) {
                statement.bindNull(32)
            } else {
                statement.bindLong(32, allowEdit.toLong())
            }
            val s2 = box2.allowStepSuggestions?.let { if (it) 1 else 0 }
            if (s2 == null) {
                statement.bindNull(33)
            } else {
                statement.bindLong(33, s2.toLong())
            }
        }
        // paywallData fills columns 34 to 37. When it is present, all four columns are bound as
        // strings with no per-field null check, and copy is first encoded by
        // mapCache.encodeStrings.
        val paywall = value.paywallData
        if (paywall == null) {
            statement.bindNull(34); statement.bindNull(35); statement.bindNull(36); statement.bindNull(37)
        } else {
            statement.bindString(34, converters.mapCache.encodeStrings(paywall.copy))
            statement.bindString(35, paywall.membersCopy)
            statement.bindString(36, paywall.profilePhoto)
            statement.bindString(37, paywall.trialMessage)
        }
        // There are three cases. With no viewportSettings, columns 38 to 42 are all NULL. With
        // settings but no nearestStep, only 38 and 39 hold values. With both, all five are filled.
        val vs = value.viewportSettings
        if (vs == null) {
            statement.bindNull(38); statement.bindNull(39); statement.bindNull(40); statement.bindNull(41)
            statement.bindNull(42)
        } else {
            // Distance and zoom are stored as REAL values through bindDouble.
            statement.bindDouble(38, vs.nearestStepDistanceKm)
            statement.bindDouble(39, vs.zoom)
            // The nested nearestStep supplies the last three columns: stepId as text, and lat and
            // lon as doubles.
            val ns = vs.nearestStep
            if (ns == null) {
                statement.bindNull(40)
                statement.bindNull(41)
                statement.bindNull(42)
            } else {
                statement.bindString(40, ns.stepId)
                statement.bindDouble(41, ns.lat)
                statement.bindDouble(42, ns.lon)
            }
        }
    }
}
