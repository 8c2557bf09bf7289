package app.pincard.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import kotlinx.coroutines.flow.Flow
import com.steps.app.steps.v3.data.model.room.GfIdentifyElementsRoom
import com.steps.app.steps.v3.data.model.room.GfIdentifyFooterRoom
import com.steps.app.steps.v3.data.model.room.GfIdentifyHeaderRoom
import com.steps.app.steps.v3.data.model.room.MenuComponentCopyRoom
import com.steps.app.steps.v3.data.model.room.MenuDataRoom
import com.steps.app.steps.v3.data.model.room.MenuImagesListRoom
import com.steps.app.steps.v3.data.model.room.PlaceProfileGfIdentifyRoom
import com.steps.app.steps.v3.data.model.room.PlaceRoom
import com.steps.app.steps.v3.data.model.room.RecommendationMapsRoom
import com.steps.app.steps.v3.data.model.room.RecommendationSliderDataRoom
import com.steps.app.steps.v3.data.model.room.RecommendationSliderMapStateRoom
import com.steps.app.steps.v3.data.model.room.RecommendationStateRoom
import com.steps.app.steps.v3.data.model.room.RecommendingUserPreviewRoom
import com.steps.app.steps.v3.data.room.AtlyDatabase
import app.steps.converter.RoomListConverters

/**
 * Data Access Object for PlaceRoom entities.
 * Provides methods to interact with the place_table in the Room database.
 */
class PlaceDao(db: AtlyDatabase) {
    /**
     * Decodes the components and permissionGate columns in cursorToPlace. It is built with the
     * same constructor argument as attachmentConverter.
     */
    @JvmField val componentConverter = RoomListConverters(4)
    /**
     * Decodes the list-valued columns in cursorToPlace: postAttachments, recommendingUsersPreview,
     * itemMaps, items and postsAttachments.
     */
    @JvmField val attachmentConverter = RoomListConverters(4)
    /**
     * Every query method passes this handle to CoroutinesRoom, so all reads and writes of this DAO
     * go through the same AtlyDatabase passed to the constructor.
     */
    @JvmField val database: RoomDatabase = db
    /**
     * Both insertion adapters get this DAO and the database. The trailing integer, 0 here and 1
     * below, is the only difference between them.
     */
    @JvmField val insertAdapter = PlaceInsertionAdapter(this, db, 0)
    @JvmField val replaceAdapter = PlaceInsertionAdapter(this, db, 1)
    /**
     * Deletion matches on the primary key alone, so only the entity's id matters. All its other
     * fields are ignored when a row is removed.
     */
    @JvmField val deleteAdapter = object : EntityDeletionOrUpdateAdapter<PlaceRoom>(db) {
        override fun createQuery() = "DELETE FROM `place_table` WHERE `id` = ?"
        // SQLite placeholders are 1-based, so index 1 binds the single "?" in the DELETE statement
        // above.
        override fun bind(statement: SupportSQLiteStatement, entity: PlaceRoom) = statement.bindString(1, entity.id)
    }

    /**
     * Placed in the companion object so the cursor tasks can map rows without their own converter
     * instances. They pass the DAO in explicitly, and its converters are reused.
     */
    companion object {
        /**
         * Builds a PlaceRoom from the current cursor row.
         */
        @JvmStatic
        fun cursorToPlace(placeDao: PlaceDao, cursor: Cursor): PlaceRoom {
            // The converters are taken from the given DAO, not created here, so every mapped row
            // decodes its lists with that DAO's two RoomListConverters.
            val componentConverter = placeDao.componentConverter
            val attachmentConverter = placeDao.attachmentConverter
            // getColumnIndex returns -1 when the result set lacks a column. Every field below
            // tests for -1, so a narrower projection still maps. For example, a row with only id
            // and title gives null for the other nullable fields, 0 for the counts, false for the
            // flags and empty lists.
            val idIdx = cursor.getColumnIndex("id")
            val website = cursor.getColumnIndex("website")
            val lonIdx = cursor.getColumnIndex("lon")
            val latIdx = cursor.getColumnIndex("lat")
            val mapIdIdx = cursor.getColumnIndex("mapId")
            val mapNameIdx = cursor.getColumnIndex("mapName")
            val titleIdx = cursor.getColumnIndex("title")
            val descriptionIdx = cursor.getColumnIndex("description")
            val addressIdx = cursor.getColumnIndex("address")
            val openingHoursIdx = cursor.getColumnIndex("openingHours")
            val phoneIdx = cursor.getColumnIndex("phone")
            val businessStatusIdx = cursor.getColumnIndex("businessStatus")
            val componentsIdx = cursor.getColumnIndex("components")
            val placeIdIdx = cursor.getColumnIndex("placeId")
            val postAttachmentsIdx = cursor.getColumnIndex("postAttachments")
            val postAttachmentCountIdx = cursor.getColumnIndex("postAttachmentCount")
            val permissionGateIdx = cursor.getColumnIndex("permissionGate")
            val postCountIdx = cursor.getColumnIndex("postCount")
            val locationIdIdx = cursor.getColumnIndex("locationId")
            val thumbnailImageIdIdx = cursor.getColumnIndex("thumbnailImageId")
            val archivedIdx = cursor.getColumnIndex("archived")
            val blurbIdx = cursor.getColumnIndex("blurb")
            val blurhashIdx = cursor.getColumnIndex("blurhash")
            val isSavedIdx = cursor.getColumnIndex("isSaved")
            val totalRecommendationsIdx = cursor.getColumnIndex("totalRecommendations")
            val recommendingUsersPreviewIdx = cursor.getColumnIndex("recommendingUsersPreview")
            val isHighlightedIdx = cursor.getColumnIndex("isHighlighted")
            val recContextIdx = cursor.getColumnIndex("recContext")
            val recCountIdx = cursor.getColumnIndex("recCount")
            val categoryNameIdx = cursor.getColumnIndex("categoryName")
            val categoryEmojiIdx = cursor.getColumnIndex("categoryEmoji")
            val isRecommendingInContextIdx = cursor.getColumnIndex("isRecommendingInContext")
            val recommendationCountIdx = cursor.getColumnIndex("recommendationCount")
            val isRecommendingToMyMapIdx = cursor.getColumnIndex("isRecommendingToMyMap")
            val recBlurbIdx = cursor.getColumnIndex("recBlurb")
            val lcIdIdx = cursor.getColumnIndex("lcId")
            val sliderBlurbIdx = cursor.getColumnIndex("sliderBlurb")
            val isRecommendedMapIdx = cursor.getColumnIndex("isRecommendedMap")
            val isDisplayingAsRecommendedIdx = cursor.getColumnIndex("isDisplayingAsRecommended")
            val itemMapsIdx = cursor.getColumnIndex("itemMaps")
            val cursorIdx = cursor.getColumnIndex("cursor")
            val itemsIdx = cursor.getColumnIndex("items")
            val iconIdx = cursor.getColumnIndex("icon")
            val headerTitleIdx = cursor.getColumnIndex("headerTitle")
            val subtitleIdx = cursor.getColumnIndex("subtitle")
            // The variable name is shortened, but the column read is
            // "showButtonFutureNotImplement". It feeds the footer's field of the same name.
            val showButtonIdx = cursor.getColumnIndex("showButtonFutureNotImplement")
            val textIdx = cursor.getColumnIndex("text")
            val userImageUrlIdx = cursor.getColumnIndex("userImageUrl")
            val userImageBlurhashIdx = cursor.getColumnIndex("userImageBlurhash")
            val userNameIdx = cursor.getColumnIndex("userName")
            val userFirstNameIdx = cursor.getColumnIndex("userFirstName")
            val menuLinkIdx = cursor.getColumnIndex("menuLink")
            val copyTitleIdx = cursor.getColumnIndex("copyTitle")
            val copySubTitleIdx = cursor.getColumnIndex("copySubTitle")
            val postsAttachmentsIdx = cursor.getColumnIndex("postsAttachments")
            val totalResultsIdx = cursor.getColumnIndex("totalResults")

            // Fields follow three patterns. Nullable scalars need the column to be present and
            // non-NULL, else null. Non-null fields (id, blurhash, the counts, the flags, the
            // lists) check only presence and fall back to "", 0, false or an empty list. Each
            // nested object is built only when at least one of its columns is present and
            // non-NULL; otherwise the whole object is null. Integer flags map any non-zero value
            // to true.
            return PlaceRoom(
                id = if (idIdx != -1) cursor.getString(idIdx) else "",
                website = if (website != -1 && !cursor.isNull(website)) cursor.getString(website) else null,
                lon = if (lonIdx != -1 && !cursor.isNull(lonIdx)) cursor.getDouble(lonIdx) else null,
                lat = if (latIdx != -1 && !cursor.isNull(latIdx)) cursor.getDouble(latIdx) else null,
                mapId = if (mapIdIdx != -1 && !cursor.isNull(mapIdIdx)) cursor.getString(mapIdIdx) else null,
                mapName = if (mapNameIdx != -1 && !cursor.isNull(mapNameIdx)) cursor.getString(mapNameIdx) else null,
                title = if (titleIdx != -1 && !cursor.isNull(titleIdx)) cursor.getString(titleIdx) else null,
                description = if (descriptionIdx != -1 && !cursor.isNull(descriptionIdx)) cursor.getString(descriptionIdx) else null,
                address = if (addressIdx != -1 && !cursor.isNull(addressIdx)) cursor.getString(addressIdx) else null,
                openingHours = if (openingHoursIdx != -1 && !cursor.isNull(openingHoursIdx)) cursor.getString(openingHoursIdx) else null,
                phone = if (phoneIdx != -1 && !cursor.isNull(phoneIdx)) cursor.getString(phoneIdx) else null,
                businessStatus = if (businessStatusIdx != -1 && !cursor.isNull(businessStatusIdx)) cursor.getString(businessStatusIdx) else null,
                components = if (componentsIdx != -1) componentConverter.decodeComponents(cursor.getString(componentsIdx)) else listOf(),
                placeId = if (placeIdIdx != -1 && !cursor.isNull(placeIdIdx)) cursor.getString(placeIdIdx) else null,
                postAttachments = if (postAttachmentsIdx != -1) attachmentConverter.decodeAttachments(cursor.getString(postAttachmentsIdx)) else listOf(),
                postAttachmentCount = if (postAttachmentCountIdx != -1) cursor.getInt(postAttachmentCountIdx) else 0,
                permissionGate = if (permissionGateIdx != -1) componentConverter.decodePermissionsGates(cursor.getString(permissionGateIdx)) else listOf(),
                postCount = if (postCountIdx != -1) cursor.getInt(postCountIdx) else 0,
                locationId = if (locationIdIdx != -1 && !cursor.isNull(locationIdIdx)) cursor.getString(locationIdIdx) else null,
                thumbnailImageId = if (thumbnailImageIdIdx != -1 && !cursor.isNull(thumbnailImageIdIdx)) cursor.getString(thumbnailImageIdIdx) else null,
                archived = if (archivedIdx != -1) cursor.getInt(archivedIdx) != 0 else false,
                blurb = if (blurbIdx != -1 && !cursor.isNull(blurbIdx)) cursor.getString(blurbIdx) else null,
                blurhash = if (blurhashIdx != -1) cursor.getString(blurhashIdx) else "",
                isSaved = if (isSavedIdx != -1) cursor.getInt(isSavedIdx) != 0 else false,
                totalRecommendations = if (totalRecommendationsIdx != -1 && !cursor.isNull(totalRecommendationsIdx)) cursor.getInt(totalRecommendationsIdx) else null,
                recommendingUsersPreview = if (recommendingUsersPreviewIdx != -1 && !cursor.isNull(recommendingUsersPreviewIdx)) attachmentConverter.decodeRecommendingUserPreviews(cursor.getString(recommendingUsersPreviewIdx)) else null,
                isHighlighted = if (isHighlightedIdx != -1) cursor.getInt(isHighlightedIdx) != 0 else false,
                recContext = if (recContextIdx != -1 && !cursor.isNull(recContextIdx)) cursor.getString(recContextIdx) else null,
                recCount = if (recCountIdx != -1 && !cursor.isNull(recCountIdx)) cursor.getInt(recCountIdx) else null,
                categoryName = if (categoryNameIdx != -1 && !cursor.isNull(categoryNameIdx)) cursor.getString(categoryNameIdx) else null,
                categoryEmoji = if (categoryEmojiIdx != -1 && !cursor.isNull(categoryEmojiIdx)) cursor.getString(categoryEmojiIdx) else null,
                recommendationState = if ((isRecommendingInContextIdx != -1 && !cursor.isNull(isRecommendingInContextIdx)) ||
                    (recommendationCountIdx != -1 && !cursor.isNull(recommendationCountIdx)) ||
                    (isRecommendingToMyMapIdx != -1 && !cursor.isNull(isRecommendingToMyMapIdx)) ||
                    (recBlurbIdx != -1 && !cursor.isNull(recBlurbIdx))) {
                    // Built when any one of its four columns holds a value. For example, a
                    // non-NULL recBlurb with the other three NULL still yields a state object.
                    // Inside, the two flags and recommendationCount check only column presence,
                    // not NULL.
                    RecommendationStateRoom(
                        isRecommendingInContext = isRecommendingInContextIdx != -1 && cursor.getInt(isRecommendingInContextIdx) != 0,
                        recommendationCount = if (recommendationCountIdx != -1) cursor.getInt(recommendationCountIdx) else 0,
                        isRecommendingToMyMap = isRecommendingToMyMapIdx != -1 && cursor.getInt(isRecommendingToMyMapIdx) != 0,
                        recBlurb = if (recBlurbIdx != -1 && !cursor.isNull(recBlurbIdx)) cursor.getString(recBlurbIdx) else null
                    )
                } else null,
                recommendationSliderData = if ((lcIdIdx != -1 && !cursor.isNull(lcIdIdx)) ||
                    (sliderBlurbIdx != -1 && !cursor.isNull(sliderBlurbIdx)) ||
                    (isRecommendedMapIdx != -1 && !cursor.isNull(isRecommendedMapIdx)) ||
                    (isDisplayingAsRecommendedIdx != -1 && !cursor.isNull(isDisplayingAsRecommendedIdx)) ||
                    (itemMapsIdx != -1 && !cursor.isNull(itemMapsIdx)) ||
                    (cursorIdx != -1 && !cursor.isNull(cursorIdx))) {
                    // The outer test covers six columns, but once it passes, myMapState and maps
                    // are always created, even when all their own columns are NULL. Only lcId,
                    // sliderBlurb and cursor can be missing inside. lcId falls back to "" only
                    // when its column is absent.
                    RecommendationSliderDataRoom(
                        lcId = if (lcIdIdx != -1) cursor.getString(lcIdIdx) else "",
                        myMapState = RecommendationSliderMapStateRoom(
                            isRecommendedMap = isRecommendedMapIdx != -1 && cursor.getInt(isRecommendedMapIdx) != 0,
                            isDisplayingAsRecommended = isDisplayingAsRecommendedIdx != -1 && cursor.getInt(isDisplayingAsRecommendedIdx) != 0
                        ),
                        maps = RecommendationMapsRoom(
                            itemMaps = if (itemMapsIdx != -1) attachmentConverter.decodeRecommendationMaps(cursor.getString(itemMapsIdx)) else emptyList(),
                            cursor = if (cursorIdx != -1 && !cursor.isNull(cursorIdx)) cursor.getString(cursorIdx) else null
                        ),
                        sliderBlurb = if (sliderBlurbIdx != -1 && !cursor.isNull(sliderBlurbIdx)) cursor.getString(sliderBlurbIdx) else null
                    )
                } else null,
                placeProfileGfIdentify = if ((itemsIdx != -1 && !cursor.isNull(itemsIdx)) ||
                    (iconIdx != -1 && !cursor.isNull(iconIdx)) ||
                    (headerTitleIdx != -1 && !cursor.isNull(headerTitleIdx)) ||
                    (subtitleIdx != -1 && !cursor.isNull(subtitleIdx)) ||
                    (showButtonIdx != -1 && !cursor.isNull(showButtonIdx)) ||
                    (textIdx != -1 && !cursor.isNull(textIdx))) {
                    // Each of elements, header and footer repeats its own any-column-non-NULL
                    // test. So a row whose only value among these six columns is text yields
                    // elements and header as null and a footer holding just that text.
                    PlaceProfileGfIdentifyRoom(
                        elements = if (itemsIdx != -1 && !cursor.isNull(itemsIdx)) {
                            // Reached only when items is present and non-NULL, so the list is
                            // decoded from a real value. The empty-list fallback inside is not
                            // reached from this path.
                            GfIdentifyElementsRoom(
                                items = if (itemsIdx != -1) attachmentConverter.decodeGfIdentifyElements(cursor.getString(itemsIdx)) else listOf()
                            )
                        } else null,
                        header = if ((iconIdx != -1 && !cursor.isNull(iconIdx)) ||
                            (headerTitleIdx != -1 && !cursor.isNull(headerTitleIdx)) ||
                            (subtitleIdx != -1 && !cursor.isNull(subtitleIdx))) {
                            // The "headerTitle" column fills the header's headerTitle field. It is a
                            // separate column from the place-level "title" read above.
                            GfIdentifyHeaderRoom(
                                icon = if (iconIdx != -1 && !cursor.isNull(iconIdx)) cursor.getString(iconIdx) else null,
                                headerTitle = if (headerTitleIdx != -1 && !cursor.isNull(headerTitleIdx)) cursor.getString(headerTitleIdx) else null,
                                subtitle = if (subtitleIdx != -1 && !cursor.isNull(subtitleIdx)) cursor.getString(subtitleIdx) else null
                            )
                        } else null,
                        footer = if ((showButtonIdx != -1 && !cursor.isNull(showButtonIdx)) ||
                            (textIdx != -1 && !cursor.isNull(textIdx))) {
                            // The footer flag has three states: null when the column is NULL or
                            // absent, otherwise true for any non-zero integer and false for 0.
                            GfIdentifyFooterRoom(
                                showButtonFutureNotImplement = if (showButtonIdx != -1 && !cursor.isNull(showButtonIdx)) cursor.getInt(showButtonIdx) != 0 else null,
                                text = if (textIdx != -1 && !cursor.isNull(textIdx)) cursor.getString(textIdx) else null
                            )
                        } else null
                    )
                } else null,
                recommendingUserPreview = if ((userImageUrlIdx != -1 && !cursor.isNull(userImageUrlIdx)) ||
                    (userImageBlurhashIdx != -1 && !cursor.isNull(userImageBlurhashIdx)) ||
                    (userNameIdx != -1 && !cursor.isNull(userNameIdx)) ||
                    (userFirstNameIdx != -1 && !cursor.isNull(userFirstNameIdx))) {
                    // A single preview object assembled from four scalar columns. It is separate
                    // from the recommendingUsersPreview list decoded above from one serialized
                    // column.
                    RecommendingUserPreviewRoom(
                        userImageUrl = if (userImageUrlIdx != -1 && !cursor.isNull(userImageUrlIdx)) cursor.getString(userImageUrlIdx) else null,
                        userImageBlurhash = if (userImageBlurhashIdx != -1 && !cursor.isNull(userImageBlurhashIdx)) cursor.getString(userImageBlurhashIdx) else null,
                        userName = if (userNameIdx != -1 && !cursor.isNull(userNameIdx)) cursor.getString(userNameIdx) else null,
                        userFirstName = if (userFirstNameIdx != -1 && !cursor.isNull(userFirstNameIdx)) cursor.getString(userFirstNameIdx) else null
                    )
                } else null,
                menuData = if ((menuLinkIdx != -1 && !cursor.isNull(menuLinkIdx)) ||
                    (copyTitleIdx != -1 && !cursor.isNull(copyTitleIdx)) ||
                    (copySubTitleIdx != -1 && !cursor.isNull(copySubTitleIdx)) ||
                    (postsAttachmentsIdx != -1 && !cursor.isNull(postsAttachmentsIdx)) ||
                    (totalResultsIdx != -1 && !cursor.isNull(totalResultsIdx))) {
                    // menuData splits into copy, from copyTitle and copySubTitle, and
                    // menuImagesList, from postsAttachments and totalResults. menuLink alone
                    // is enough to build menuData with both parts null.
                    MenuDataRoom(
                        menuLink = if (menuLinkIdx != -1 && !cursor.isNull(menuLinkIdx)) cursor.getString(menuLinkIdx) else null,
                        copy = if ((copyTitleIdx != -1 && !cursor.isNull(copyTitleIdx)) ||
                            (copySubTitleIdx != -1 && !cursor.isNull(copySubTitleIdx))) {
                            // Needs copyTitle or copySubTitle to be non-NULL. A row carrying only
                            // menuLink leaves copy null.
                            MenuComponentCopyRoom(
                                copyTitle = if (copyTitleIdx != -1 && !cursor.isNull(copyTitleIdx)) cursor.getString(copyTitleIdx) else null,
                                copySubTitle = if (copySubTitleIdx != -1 && !cursor.isNull(copySubTitleIdx)) cursor.getString(copySubTitleIdx) else null
                            )
                        } else null,
                        menuImagesList = if ((postsAttachmentsIdx != -1 && !cursor.isNull(postsAttachmentsIdx)) ||
                            (totalResultsIdx != -1 && !cursor.isNull(totalResultsIdx))) {
                            // Needs postsAttachments or totalResults to be non-NULL. For example,
                            // totalResults 3 with NULL postsAttachments gives postsAttachments
                            // null and totalResults 3.
                            MenuImagesListRoom(
                                postsAttachments = if (postsAttachmentsIdx != -1) {
                                    // Unlike the place-level postAttachments, which falls back to
                                    // an empty list, a NULL here stays null. Callers must tell "no
                                    // list" apart from "empty list".
                                    if (!cursor.isNull(postsAttachmentsIdx)) {
                                        attachmentConverter.decodeAttachments(cursor.getString(postsAttachmentsIdx))
                                    } else null
                                } else null,
                                totalResults = if (totalResultsIdx != -1 && !cursor.isNull(totalResultsIdx)) cursor.getInt(totalResultsIdx) else null
                            )
                        } else null
                    )
                } else null
            )
        }
    }

    /**
     * Finds a place by its ID.
     */
    suspend fun findPlaceById(id: String): PlaceRoom? {
        // The second argument is the number of bind arguments and must match the single "?"
        // placeholder.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM place_table WHERE id = ?", 1)
        query.bindString(1, id)
        // The signal lets Room cancel the running cursor read if the calling coroutine is
        // cancelled before the query finishes.
        val signal = CancellationSignal()
        // Mode 0 is passed here, while observePlace passes mode 1 to the same task type with the
        // same SQL. The two differ only in that integer.
        val callable = PlaceRoomCursorTask(this, query, 0)
        // The read runs outside a transaction (false). The task's result is cast to a nullable
        // PlaceRoom, so a missing id surfaces as null to the caller.
        return CoroutinesRoom.execute(database, false, signal, callable) as PlaceRoom?
    }

    /**
     * Finds the first place by locationId, or by id when no locationId is given, optionally filtered by mapId.
     * Returns null when neither locationId nor id is given.
     */
    suspend fun findPlaces(locationId: String?, id: String?, mapId: String?): PlaceRoom? {
        // isNullOrEmpty treats "" the same as null. For example, findPlaces("", null, "m1")
        // returns null without touching the database, even though mapId is set.
        if (locationId.isNullOrEmpty() && id.isNullOrEmpty()) {
            return null
        }

        // The WHERE clause and the args list are built side by side. Each appended "?" is matched
        // by exactly one added argument in the same order.
        val query = StringBuilder("SELECT * FROM place_table WHERE ")
        val args = mutableListOf<Any>()

        // locationId takes priority. With locationId "L1" and id "P1", the query filters on
        // locationId only and id is ignored. id is used only when locationId is null or "".
        if (!locationId.isNullOrEmpty()) {
            query.append("locationId = ?")
            args.add(locationId)
        } else if (!id.isNullOrEmpty()) {
            query.append("id = ?")
            args.add(id)
        }

        // mapId only narrows the query further. For example, (null, "P1", "M1") yields "SELECT *
        // FROM place_table WHERE id = ? AND mapId = ?" with args [P1, M1].
        if (!mapId.isNullOrEmpty()) {
            query.append(" AND mapId = ?")
            args.add(mapId)
        }

        // SimpleSQLiteQuery binds the array positionally. Its order must stay aligned with the
        // placeholders appended above, so any new condition has to add its "?" and its argument
        // together.
        val sqlStatement = SimpleSQLiteQuery(query.toString(), args.toTypedArray())
        val signal = CancellationSignal()
        // Kind 4 is given the built query. saveMaps uses kind 5 with a list instead, so the
        // integer selects what the callable does with its third argument.
        val callable = DaoCallable(4, this, sqlStatement)
        // Like findPlaceById, this is a non-transactional read whose result is cast to a nullable
        // PlaceRoom.
        return CoroutinesRoom.execute(database, false, signal, callable) as PlaceRoom?
    }

    /**
     * Writes a PlaceRoom inside a transaction; the flag selects which of the two write tasks runs.
     */
    suspend fun upsertPlace(item: PlaceRoom, longOpt: Boolean) {
        // true selects write task 0 and false selects task 1. Both branches run with the
        // transaction flag set, so either write commits or rolls back as one unit.
        if (longOpt) {
            CoroutinesRoom.execute(database, true, PinCardWriteTask2(this, item, 0))
        } else {
            CoroutinesRoom.execute(database, true, PinCardWriteTask2(this, item, 1))
        }
    }

    /**
     * Emits the stored place, and again whenever place_table changes (PlaceRoomCursorTask mode 1).
     */
    fun observePlace(id: String): Flow<PlaceRoom?> {
        // The query is bound once here and handed to the task, so every re-emission after a change
        // to place_table reads the same id.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM place_table WHERE id = ?", 1)
        query.bindString(1, id)
        // place_table is the only table watched, so changes elsewhere do not trigger a new
        // emission. The flow runs outside a transaction, and each emission is cast to a nullable
        // PlaceRoom.
        return CoroutinesRoom.createFlow(database, false, arrayOf("place_table"), PlaceRoomCursorTask(this, query, 1)) as Flow<PlaceRoom?>
    }

    /**
     * Inserts every place in one transaction (DaoCallable kind 5).
     */
    suspend fun saveMaps(items: List<PlaceRoom>) {
        // The transaction flag is true, so the whole list is written as one unit rather than one
        // commit per place.
        CoroutinesRoom.execute(database, true, DaoCallable(5, this, items))
    }
}
