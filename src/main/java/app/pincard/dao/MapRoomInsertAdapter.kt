package app.pincard.dao

import com.steps.app.steps.v3.data.model.room.StMapRoom
import com.steps.app.steps.v3.data.model.room.TagCategoriesRoom
import com.steps.app.steps.v3.data.model.room.TopRecommendersRoom
import com.steps.app.steps.v3.data.model.room.VisitStatusFilterRoom
import com.steps.app.steps.v3.data.room.AtlyDatabase

/**
 * Insert statement for `map_table`: mode 0 writes INSERT OR REPLACE, any other mode INSERT OR IGNORE.
 */
class MapRoomInsertAdapter(
    val converters: MapDao,
    database: AtlyDatabase,
    val mode: Int,
) : Z3.j_2(database, 1) {
    /**
     * Both branches list the same columns in the same order and differ only in the conflict
     * clause. A column change must be made in both strings and in o().
     */
    override fun g(): String =
        when (mode) {
            // In SQLite, OR REPLACE deletes any row with a conflicting key and inserts this one.
            // OR IGNORE keeps the existing row and skips the new one.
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
     * Values are bound by 1-based position, so index n must match the nth column listed in g().
     * Reordering or inserting a column means renumbering every bind below.
     */
    override fun o(statement: e4.k, entity: Any) {
        // Any entity other than StMapRoom fails here with a ClassCastException.
        val value = entity as StMapRoom
        statement.j(1, value.id)
        statement.z(2, value.createdAt)
        if (value.name == null) statement.U(3) else statement.j(3, value.name)
        statement.j(4, converters.mapCache.encodeStrings(value.selectedTags))
        if (value.creator == null) statement.U(5) else statement.j(5, value.creator)
        if (value.description == null) statement.U(6) else statement.j(6, value.description)
        if (value.image == null) statement.U(7) else statement.j(7, value.image)
        statement.j(8, converters.userCache.encodePermissionsGates(value.permissionsGates))
        if (value.userImage == null) statement.U(9) else statement.j(9, value.userImage)
        val stepsCount = value.stepsCount?.toInt()
        if (stepsCount == null) statement.U(10) else statement.z(10, stepsCount.toLong())
        statement.z(11, value.membersCount.toLong())
        // Nullable Booleans are stored as 1 or 0, and null is handled separately so it stays
        // distinct from false.
        val isFollowing = value.isFollowing?.let { if (it) 1 else 0 }
        if (isFollowing == null) statement.U(12) else statement.z(12, isFollowing.toLong())
        val isSecret = value.isSecret?.let { if (it) 1 else 0 }
        if (isSecret == null) statement.U(13) else statement.z(13, isSecret.toLong())

        statement.j(14, converters.userCache.encodeTagObjects(value.tagsObjects))
        statement.j(15, converters.userCache.encodeTagObjects(value.suggestedTagObjects))
        val postsCount = value.postsCount?.toInt()
        if (postsCount == null) statement.U(16) else statement.z(16, postsCount.toLong())
        statement.j(17, converters.userCache.encodeComponents(value.components))

        if (value.creatorDisplayName == null) statement.U(18) else statement.j(18, value.creatorDisplayName)
        val isManage = value.isManage?.let { if (it) 1 else 0 }
        if (isManage == null) statement.U(19) else statement.z(19, isManage.toLong())
        if (value.localImage == null) statement.U(20) else statement.j(20, value.localImage)
        val json: nf.c_2 = converters.userCache.json as nf.t_2
        // Each of the three lists in columns 21 to 23 is encoded with its element type's
        // serializer before binding.
        val topRecommendersStr = json.d(mf.d_2(TopRecommendersRoom.serializer(), 0), value.topRecommenders)
        statement.j(21, topRecommendersStr)
        val visitStatusFiltersStr = json.d(mf.d_2(VisitStatusFilterRoom.serializer(), 0), value.visitStatusFilter)
        statement.j(22, visitStatusFiltersStr)

        val categoriesStr = json.d(mf.d_2(TagCategoriesRoom.serializer(), 0), value.categories)
        statement.j(23, categoriesStr)

        if (value.recommended == null) statement.U(24) else statement.z(24, value.recommended.toLong())
        if (value.blurhash == null) statement.U(25) else statement.j(25, value.blurhash)

        val isPremium = value.isPremium?.let { if (it) 1 else 0 }
        if (isPremium == null) statement.U(26) else statement.z(26, isPremium.toLong())
        statement.j(27, converters.mapCache.encodeStrings(value.subscriptionProductIds))
        if (value.premiumMapWelcomeCopy == null) statement.U(28) else statement.j(28, value.premiumMapWelcomeCopy)
        val mapSubscriptionBypass = value.mapSubscriptionBypass?.let { if (it) 1 else 0 }
        if (mapSubscriptionBypass == null) statement.U(29) else statement.z(29, mapSubscriptionBypass.toLong())
        // Embedded objects are flattened into their own columns: welcomeMessageSettings fills 30
        // and 31, gatesStatuses 32 and 33, paywallData 34 to 37, and viewportSettings 38 to 42.
        // When an object is missing, every one of its indexes still gets bound.
        val box = value.welcomeMessageSettings
        if (box == null) {
            statement.U(30)
            statement.U(31)
        } else {
            if (box.body == null) {
                statement.U(30)
            } else {
                statement.j(30, box.body)
            }
            val s = box.sendAutomatically?.let { if (it) 1 else 0 }
            if (s == null) {
                statement.U(31)
            } else {
                statement.z(31, s.toLong())
            }
        }
        val box2 = value.gatesStatuses
        if (box2 == null) {
            statement.U(32)
            statement.U(33)
        } else {
            val allowEdit = box2.allowEdit?.let { if (it) 1 else 0 }
            if (allowEdit == null) {
                statement.U(32)
            } else {
                statement.z(32, allowEdit.toLong())
            }
            val s2 = box2.allowStepSuggestions?.let { if (it) 1 else 0 }
            if (s2 == null) {
                statement.U(33)
            } else {
                statement.z(33, s2.toLong())
            }
        }
        val paywall = value.paywallData
        if (paywall == null) {
            r0.h_2.l(statement, 34, 35, 36, 37)
        } else {
            statement.j(34, converters.mapCache.encodeStrings(paywall.copy))
            statement.j(35, paywall.membersCopy)
            statement.j(36, paywall.profilePhoto)
            statement.j(37, paywall.trialMessage)
        }
        val vs = value.viewportSettings
        if (vs == null) {
            // The grouped call takes only four indexes, so 42, the fifth viewport column, is
            // handled on its own.
            r0.h_2.l(statement, 38, 39, 40, 41)
            statement.U(42)
        } else {
            statement.R(vs.nearestStepDistanceKm, 38)
            statement.R(vs.zoom, 39)
            val ns = vs.nearestStep
            // Without nearestStep, columns 40 to 42 take the null path, while 38 and 39 still come
            // from vs.
            if (ns == null) {
                statement.U(40)
                statement.U(41)
                statement.U(42)
            } else {
                statement.j(40, ns.stepId)
                statement.R(ns.lat, 41)
                statement.R(ns.lon, 42)
            }
        }
    }
}
