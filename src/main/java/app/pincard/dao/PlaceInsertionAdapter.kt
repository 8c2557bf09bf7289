/*
 * Maps one PlaceRoom entity onto a single 56-column row of place_table for Room's insert
 * machinery. Room uses createQuery to compile the INSERT text, then calls bind with that compiled
 * statement for each entity, which fills placeholders 1 to 56 in the column order of that text.
 * Scalar fields bind directly and booleans become 0 or 1. List and object fields become strings
 * through the converters held on the PlaceDao passed in, or through the Json instance on its
 * attachmentConverter. Embedded objects are flattened into runs of consecutive columns, and a null
 * parent binds NULL to every column in its run.
 */
package app.pincard.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.steps.app.steps.v3.data.model.room.GfIdentifyElementItemRoom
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
import kotlinx.serialization.builtins.ListSerializer

/**
 * Inserts [PlaceRoom] rows into `place_table`; [conflictMode] 0 replaces on conflict,
 * any other value ignores the conflicting row.
 */
public class PlaceInsertionAdapter(
  public val converters: PlaceDao,
  database: AtlyDatabase,
  public val conflictMode: Int,
) : EntityInsertionAdapter<PlaceRoom>(database) {
  /**
   * Both SQL strings list the same 56 columns in the same order and differ only in the conflict
   * clause. A column's position in this list is the index that bind uses for it. Adding, removing
   * or reordering a column therefore means editing both strings and both bind branches together.
   */
  public override fun createQuery(): String = when (conflictMode) {
    // With REPLACE, a row that breaks a uniqueness constraint makes SQLite delete the existing row
    // and insert this one. Every column is overwritten, including those bound to NULL.
    0 -> "INSERT OR REPLACE INTO `place_table` (`id`,`website`,`lon`,`lat`,`mapId`,`mapName`,`title`,`description`,`address`,`openingHours`,`phone`,`businessStatus`,`components`,`placeId`,`postAttachments`,`postAttachmentCount`,`permissionGate`,`postCount`,`locationId`,`thumbnailImageId`,`archived`,`blurb`,`blurhash`,`isSaved`,`totalRecommendations`,`recommendingUsersPreview`,`isHighlighted`,`recContext`,`recCount`,`categoryName`,`categoryEmoji`,`isRecommendingInContext`,`recommendationCount`,`isRecommendingToMyMap`,`recBlurb`,`lcId`,`sliderBlurb`,`isRecommendedMap`,`isDisplayingAsRecommended`,`itemMaps`,`cursor`,`items`,`icon`,`headerTitle`,`subtitle`,`showButtonFutureNotImplement`,`text`,`userImageUrl`,`userImageBlurhash`,`userName`,`userFirstName`,`menuLink`,`copyTitle`,`copySubTitle`,`postsAttachments`,`totalResults`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    else -> "INSERT OR IGNORE INTO `place_table` (`id`,`website`,`lon`,`lat`,`mapId`,`mapName`,`title`,`description`,`address`,`openingHours`,`phone`,`businessStatus`,`components`,`placeId`,`postAttachments`,`postAttachmentCount`,`permissionGate`,`postCount`,`locationId`,`thumbnailImageId`,`archived`,`blurb`,`blurhash`,`isSaved`,`totalRecommendations`,`recommendingUsersPreview`,`isHighlighted`,`recContext`,`recCount`,`categoryName`,`categoryEmoji`,`isRecommendingInContext`,`recommendationCount`,`isRecommendingToMyMap`,`recBlurb`,`lcId`,`sliderBlurb`,`isRecommendedMap`,`isDisplayingAsRecommended`,`itemMaps`,`cursor`,`items`,`icon`,`headerTitle`,`subtitle`,`showButtonFutureNotImplement`,`text`,`userImageUrl`,`userImageBlurhash`,`userName`,`userFirstName`,`menuLink`,`copyTitle`,`copySubTitle`,`postsAttachments`,`totalResults`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
  }

  /**
   * Both branches of the when bind the same values to the same indices, so conflictMode only
   * changes which SQL text the statement was compiled from. Every path through each branch binds
   * each of the 56 indices exactly once, either to a value or to NULL.
   */
  public override fun bind(statement: SupportSQLiteStatement, entity: PlaceRoom) {
    when (conflictMode) {
      0 -> {
        // id is bound with bindString and no null check because its type here is non-null. It
        // fills the first column of the list.
        statement.bindString(1, entity.id)
        // Nullable fields follow one pattern: a Kotlin null becomes SQL NULL through bindNull, and
        // anything else goes through the matching typed bind call. An empty string is therefore
        // stored as an empty string, not as NULL.
        if (entity.website == null) statement.bindNull(2) else statement.bindString(2,
            entity.website!!)
        // lon and lat are bound as doubles and checked separately, so an entity with only one of
        // them set stores NULL in the other column.
        if (entity.lon == null) statement.bindNull(3) else statement.bindDouble(3, entity.lon!!)
        if (entity.lat == null) statement.bindNull(4) else statement.bindDouble(4, entity.lat!!)
        if (entity.mapId == null) statement.bindNull(5) else statement.bindString(5, entity.mapId!!)
        if (entity.mapName == null) statement.bindNull(6) else statement.bindString(6,
            entity.mapName!!)
        if (entity.title == null) statement.bindNull(7) else statement.bindString(7, entity.title!!)
        if (entity.description == null) statement.bindNull(8) else statement.bindString(8,
            entity.description!!)
        if (entity.address == null) statement.bindNull(9) else statement.bindString(9,
            entity.address!!)
        if (entity.openingHours == null) statement.bindNull(10) else statement.bindString(10,
            entity.openingHours!!)
        if (entity.phone == null) statement.bindNull(11) else statement.bindString(11,
            entity.phone!!)
        if (entity.businessStatus == null) statement.bindNull(12) else statement.bindString(12,
            entity.businessStatus!!)
        // components, postAttachments and permissionGate have no null checks. Each is turned into
        // a string by a PlaceDao converter and bound with bindString, so columns 13, 15 and 17
        // always receive that encoded text.
        statement.bindString(13, converters.componentConverter.encodeComponents(entity.components))
        if (entity.placeId == null) statement.bindNull(14) else statement.bindString(14,
            entity.placeId!!)
        statement.bindString(15,
            converters.attachmentConverter.encodeAttachments(entity.postAttachments))
        // Int counts are widened with toLong because SupportSQLiteStatement binds integers only
        // through bindLong. For example, postAttachmentCount 3 binds as 3L.
        statement.bindLong(16, entity.postAttachmentCount.toLong())
        statement.bindString(17,
            converters.componentConverter.encodePermissionsGates(entity.permissionGate))
        statement.bindLong(18, entity.postCount.toLong())
        if (entity.locationId == null) statement.bindNull(19) else statement.bindString(19,
            entity.locationId!!)
        if (entity.thumbnailImageId == null) statement.bindNull(20) else statement.bindString(20,
            entity.thumbnailImageId!!)
        // Booleans are stored as integers, so archived = true writes 1 to column 21 and false
        // writes 0.
        statement.bindLong(21, if (entity.archived) 1L else 0L)
        if (entity.blurb == null) statement.bindNull(22) else statement.bindString(22,
            entity.blurb!!)
        // Unlike blurb just above it, blurhash is bound without a null check, so column 23 always
        // gets a string.
        statement.bindString(23, entity.blurhash)
        statement.bindLong(24, if (entity.isSaved) 1L else 0L)
        if (entity.totalRecommendations == null) statement.bindNull(25) else statement.bindLong(25,
            entity.totalRecommendations!!.toLong())
        // The preview list is encoded to JSON text with kotlinx.serialization, using the Json
        // instance held by attachmentConverter. A null list gives a null string and NULL in column
        // 26. An empty list encodes as [] and is stored as that text, so an absent list and an
        // empty one stay distinct.
        val _tmpRecommendingUsersPreview: String? =
            entity.recommendingUsersPreview?.let {
                converters.attachmentConverter.json.encodeToString(ListSerializer(RecommendingUserPreviewRoom.serializer()),
                    entity.recommendingUsersPreview!!)
            }
        if (_tmpRecommendingUsersPreview == null) statement.bindNull(26) else statement.bindString(26,
            _tmpRecommendingUsersPreview)
        statement.bindLong(27, if (entity.isHighlighted) 1L else 0L)
        if (entity.recContext == null) statement.bindNull(28) else statement.bindString(28,
            entity.recContext!!)
        if (entity.recCount == null) statement.bindNull(29) else statement.bindLong(29,
            entity.recCount!!.toLong())
        if (entity.categoryName == null) statement.bindNull(30) else statement.bindString(30,
            entity.categoryName!!)
        if (entity.categoryEmoji == null) statement.bindNull(31) else statement.bindString(31,
            entity.categoryEmoji!!)
        // recommendationState is flattened into columns 32 to 35. When it is null, all four
        // columns are NULL. When it is present, 32 to 34 always get values and only recBlurb in 35
        // can still be NULL, so a stored NULL in 33 means the whole state was absent.
        val _tmpRecommendationState: RecommendationStateRoom? = entity.recommendationState
        if (_tmpRecommendationState != null) {
          statement.bindLong(32, if (_tmpRecommendationState.isRecommendingInContext) 1L else 0L)
          statement.bindLong(33, _tmpRecommendationState.recommendationCount.toLong())
          statement.bindLong(34, if (_tmpRecommendationState.isRecommendingToMyMap) 1L else 0L)
          if (_tmpRecommendationState.recBlurb == null) statement.bindNull(35) else
              statement.bindString(35, _tmpRecommendationState.recBlurb!!)
        } else {
          statement.bindNull(32); statement.bindNull(33); statement.bindNull(34); statement.bindNull(35)
        }
        // recommendationSliderData spans columns 36 to 41 and holds two non-null nested objects:
        // myMapState (38 and 39) and maps (40 and 41). Once the parent exists, only sliderBlurb
        // and cursor can be NULL.
        val _tmpRecommendationSliderData: RecommendationSliderDataRoom? =
            entity.recommendationSliderData
        if (_tmpRecommendationSliderData != null) {
          statement.bindString(36, _tmpRecommendationSliderData.lcId)
          if (_tmpRecommendationSliderData.sliderBlurb == null) statement.bindNull(37) else
              statement.bindString(37, _tmpRecommendationSliderData.sliderBlurb!!)
          val _tmpMyMapState: RecommendationSliderMapStateRoom = _tmpRecommendationSliderData.myMapState
          statement.bindLong(38, if (_tmpMyMapState.isRecommendedMap) 1L else 0L)
          statement.bindLong(39, if (_tmpMyMapState.isDisplayingAsRecommended) 1L else 0L)
          val _tmpMaps: RecommendationMapsRoom = _tmpRecommendationSliderData.maps
          // itemMaps is encoded through encodeRecommendationMaps rather than through the Json
          // instance directly. It is always bound as a string whenever the slider data exists.
          statement.bindString(40, converters.attachmentConverter.encodeRecommendationMaps(_tmpMaps.itemMaps))
          if (_tmpMaps.cursor == null) statement.bindNull(41) else statement.bindString(41,
              _tmpMaps.cursor!!)
        } else {
          // All six slider columns, including the ones from the nested myMapState and maps, are
          // nulled here because no other path reaches indices 36 to 41 when the parent is absent.
          statement.bindNull(36); statement.bindNull(37); statement.bindNull(38); statement.bindNull(39)
          statement.bindNull(40)
          statement.bindNull(41)
        }
        // placeProfileGfIdentify spans columns 42 to 47 and has three parts that can each be null
        // on its own: elements (42), header (43 to 45) and footer (46 and 47). Each part nulls
        // only its own columns. A profile with a header but no footer, for example, writes header
        // strings to 43 to 45 and NULL to 46 and 47.
        val _tmpPlaceProfileGfIdentify: PlaceProfileGfIdentifyRoom? =
            entity.placeProfileGfIdentify
        if (_tmpPlaceProfileGfIdentify != null) {
          val _tmpElements: GfIdentifyElementsRoom? = _tmpPlaceProfileGfIdentify.elements
          if (_tmpElements != null) {
            val _tmpItems: List<GfIdentifyElementItemRoom> = _tmpElements.items
            // Only the items list inside elements is stored, encoded as JSON with the
            // GfIdentifyElementItemRoom serializer. An empty items list stores [], while a missing
            // elements object stores NULL.
            statement.bindString(42,
                converters.attachmentConverter.json.encodeToString(ListSerializer(GfIdentifyElementItemRoom.serializer()),
                _tmpItems))
          } else {
            statement.bindNull(42)
          }
          val _tmpHeader: GfIdentifyHeaderRoom? = _tmpPlaceProfileGfIdentify.header
          if (_tmpHeader != null) {
            if (_tmpHeader.icon == null) statement.bindNull(43) else statement.bindString(43,
                _tmpHeader.icon!!)
            if (_tmpHeader.headerTitle == null) statement.bindNull(44) else statement.bindString(44,
                _tmpHeader.headerTitle!!)
            if (_tmpHeader.subtitle == null) statement.bindNull(45) else statement.bindString(45,
                _tmpHeader.subtitle!!)
          } else {
            statement.bindNull(43)
            statement.bindNull(44)
            statement.bindNull(45)
          }
          val _tmpFooter: GfIdentifyFooterRoom? = _tmpPlaceProfileGfIdentify.footer
          if (_tmpFooter != null) {
            // The nullable Boolean is first mapped to an Int: true becomes 1, false becomes 0 and
            // null stays null. Column 46 can therefore hold three states rather than two.
            val _tmpShowButton: Int? = _tmpFooter.showButtonFutureNotImplement?.let {
              if (it) 1 else 0
            }
            if (_tmpShowButton == null) statement.bindNull(46) else statement.bindLong(46, _tmpShowButton.toLong())
            if (_tmpFooter.text == null) statement.bindNull(47) else statement.bindString(47,
                _tmpFooter.text!!)
          } else {
            statement.bindNull(46)
            statement.bindNull(47)
          }
        } else {
          // With no profile at all, the six columns that its three parts would fill are nulled
          // together.
          statement.bindNull(42); statement.bindNull(43); statement.bindNull(44); statement.bindNull(45)
          statement.bindNull(46)
          statement.bindNull(47)
        }
        // recommendingUserPreview is a single embedded object flattened into columns 48 to 51. It
        // is separate from the recommendingUsersPreview list serialized into column 26, and the
        // two are read independently, so both can be set on the same entity.
        val _tmpRecommendingUserPreview: RecommendingUserPreviewRoom? =
            entity.recommendingUserPreview
        if (_tmpRecommendingUserPreview != null) {
          if (_tmpRecommendingUserPreview.userImageUrl == null) statement.bindNull(48) else
              statement.bindString(48, _tmpRecommendingUserPreview.userImageUrl!!)
          if (_tmpRecommendingUserPreview.userImageBlurhash == null) statement.bindNull(49) else
              statement.bindString(49, _tmpRecommendingUserPreview.userImageBlurhash!!)
          if (_tmpRecommendingUserPreview.userName == null) statement.bindNull(50) else
              statement.bindString(50, _tmpRecommendingUserPreview.userName!!)
          if (_tmpRecommendingUserPreview.userFirstName == null) statement.bindNull(51) else
              statement.bindString(51, _tmpRecommendingUserPreview.userFirstName!!)
        } else {
          statement.bindNull(48); statement.bindNull(49); statement.bindNull(50); statement.bindNull(51)
        }
        // menuData covers columns 52 to 56: menuLink directly, then copy (53 and 54) and
        // menuImagesList (55 and 56), each of which can be null on its own.
        val _tmpMenuData: MenuDataRoom? = entity.menuData
        if (_tmpMenuData != null) {
          if (_tmpMenuData.menuLink == null) statement.bindNull(52) else statement.bindString(52,
              _tmpMenuData.menuLink!!)
          val _tmpCopy: MenuComponentCopyRoom? = _tmpMenuData.copy
          if (_tmpCopy != null) {
            if (_tmpCopy.copyTitle == null) statement.bindNull(53) else statement.bindString(53,
                _tmpCopy.copyTitle!!)
            if (_tmpCopy.copySubTitle == null) statement.bindNull(54) else statement.bindString(54,
                _tmpCopy.copySubTitle!!)
          } else {
            statement.bindNull(53)
            statement.bindNull(54)
          }
          val _tmpMenuImagesList: MenuImagesListRoom? = _tmpMenuData.menuImagesList
          if (_tmpMenuImagesList != null) {
            // postsAttachments uses the same encodeAttachments call as column 15. Here, though,
            // the list itself may be null, and a null list stores NULL.
            val _tmpPostsAttachments: String? = _tmpMenuImagesList.postsAttachments?.let {
              converters.attachmentConverter.encodeAttachments(_tmpMenuImagesList.postsAttachments!!)
            }
            if (_tmpPostsAttachments == null) statement.bindNull(55) else statement.bindString(55, _tmpPostsAttachments)
            // totalResults is a nullable Int widened to Long, so 40 binds as 40L.
            if (_tmpMenuImagesList.totalResults == null) statement.bindNull(56) else
                statement.bindLong(56, _tmpMenuImagesList.totalResults!!.toLong())
          } else {
            statement.bindNull(55)
            statement.bindNull(56)
          }
        } else {
          // Without menuData, all five menu columns are NULL. This is the last group, so at this
          // point indices 1 to 56 have each been bound once.
          statement.bindNull(52); statement.bindNull(53); statement.bindNull(54); statement.bindNull(55)
          statement.bindNull(56)
        }
      }
      else -> {
        // This branch runs for every conflictMode other than 0 and pairs with the INSERT OR IGNORE
        // text. It binds exactly what the REPLACE branch binds, index for index. The _1 suffixes
        // only keep its local names apart from the ones above.
        statement.bindString(1, entity.id)
        if (entity.website == null) statement.bindNull(2) else statement.bindString(2,
            entity.website!!)
        if (entity.lon == null) statement.bindNull(3) else statement.bindDouble(3, entity.lon!!)
        if (entity.lat == null) statement.bindNull(4) else statement.bindDouble(4, entity.lat!!)
        if (entity.mapId == null) statement.bindNull(5) else statement.bindString(5, entity.mapId!!)
        if (entity.mapName == null) statement.bindNull(6) else statement.bindString(6,
            entity.mapName!!)
        if (entity.title == null) statement.bindNull(7) else statement.bindString(7, entity.title!!)
        if (entity.description == null) statement.bindNull(8) else statement.bindString(8,
            entity.description!!)
        if (entity.address == null) statement.bindNull(9) else statement.bindString(9,
            entity.address!!)
        if (entity.openingHours == null) statement.bindNull(10) else statement.bindString(10,
            entity.openingHours!!)
        if (entity.phone == null) statement.bindNull(11) else statement.bindString(11,
            entity.phone!!)
        if (entity.businessStatus == null) statement.bindNull(12) else statement.bindString(12,
            entity.businessStatus!!)
        // These are the same converter calls as in the REPLACE branch. Any change to how
        // components, attachments or permission gates are encoded has to be made in both places so
        // that the two modes write the same text.
        statement.bindString(13, converters.componentConverter.encodeComponents(entity.components))
        if (entity.placeId == null) statement.bindNull(14) else statement.bindString(14,
            entity.placeId!!)
        statement.bindString(15,
            converters.attachmentConverter.encodeAttachments(entity.postAttachments))
        statement.bindLong(16, entity.postAttachmentCount.toLong())
        statement.bindString(17,
            converters.componentConverter.encodePermissionsGates(entity.permissionGate))
        statement.bindLong(18, entity.postCount.toLong())
        if (entity.locationId == null) statement.bindNull(19) else statement.bindString(19,
            entity.locationId!!)
        if (entity.thumbnailImageId == null) statement.bindNull(20) else statement.bindString(20,
            entity.thumbnailImageId!!)
        statement.bindLong(21, if (entity.archived) 1L else 0L)
        if (entity.blurb == null) statement.bindNull(22) else statement.bindString(22,
            entity.blurb!!)
        // blurhash again binds without a null check, matching column 23 in the other branch.
        statement.bindString(23, entity.blurhash)
        statement.bindLong(24, if (entity.isSaved) 1L else 0L)
        if (entity.totalRecommendations == null) statement.bindNull(25) else statement.bindLong(25,
            entity.totalRecommendations!!.toLong())
        // As above, a list of two previews becomes a JSON array of two objects in column 26, and a
        // null list gives NULL.
        val _tmpRecommendingUsersPreview_1: String? =
            entity.recommendingUsersPreview?.let {
                converters.attachmentConverter.json.encodeToString(ListSerializer(RecommendingUserPreviewRoom.serializer()),
                    entity.recommendingUsersPreview!!)
            }
        if (_tmpRecommendingUsersPreview_1 == null) statement.bindNull(26) else statement.bindString(26,
            _tmpRecommendingUsersPreview_1)
        statement.bindLong(27, if (entity.isHighlighted) 1L else 0L)
        if (entity.recContext == null) statement.bindNull(28) else statement.bindString(28,
            entity.recContext!!)
        if (entity.recCount == null) statement.bindNull(29) else statement.bindLong(29,
            entity.recCount!!.toLong())
        if (entity.categoryName == null) statement.bindNull(30) else statement.bindString(30,
            entity.categoryName!!)
        if (entity.categoryEmoji == null) statement.bindNull(31) else statement.bindString(31,
            entity.categoryEmoji!!)
        // Columns 32 to 35 follow the same rule as before: all NULL without recommendationState,
        // otherwise only recBlurb may be NULL.
        val _tmpRecommendationState_1: RecommendationStateRoom? = entity.recommendationState
        if (_tmpRecommendationState_1 != null) {
          statement.bindLong(32, if (_tmpRecommendationState_1.isRecommendingInContext) 1L else 0L)
          statement.bindLong(33, _tmpRecommendationState_1.recommendationCount.toLong())
          statement.bindLong(34, if (_tmpRecommendationState_1.isRecommendingToMyMap) 1L else 0L)
          if (_tmpRecommendationState_1.recBlurb == null) statement.bindNull(35) else
              statement.bindString(35, _tmpRecommendationState_1.recBlurb!!)
        } else {
          statement.bindNull(32); statement.bindNull(33); statement.bindNull(34); statement.bindNull(35)
        }
        // lcId, myMapState and maps are read without null checks. Only the slider object itself,
        // sliderBlurb and cursor decide where NULL appears in columns 36 to 41.
        val _tmpRecommendationSliderData_1: RecommendationSliderDataRoom? =
            entity.recommendationSliderData
        if (_tmpRecommendationSliderData_1 != null) {
          statement.bindString(36, _tmpRecommendationSliderData_1.lcId)
          if (_tmpRecommendationSliderData_1.sliderBlurb == null) statement.bindNull(37) else
              statement.bindString(37, _tmpRecommendationSliderData_1.sliderBlurb!!)
          val _tmpMyMapState_1: RecommendationSliderMapStateRoom = _tmpRecommendationSliderData_1.myMapState
          statement.bindLong(38, if (_tmpMyMapState_1.isRecommendedMap) 1L else 0L)
          statement.bindLong(39, if (_tmpMyMapState_1.isDisplayingAsRecommended) 1L else 0L)
          val _tmpMaps_1: RecommendationMapsRoom = _tmpRecommendationSliderData_1.maps
          statement.bindString(40, converters.attachmentConverter.encodeRecommendationMaps(_tmpMaps_1.itemMaps))
          if (_tmpMaps_1.cursor == null) statement.bindNull(41) else statement.bindString(41,
              _tmpMaps_1.cursor!!)
        } else {
          statement.bindNull(36); statement.bindNull(37); statement.bindNull(38); statement.bindNull(39)
          statement.bindNull(40)
          statement.bindNull(41)
        }
        // The profile has the same three-part split as in the REPLACE branch. For example,
        // elements with an empty items list, a null header and a footer with only text set gives
        // [] in 42, NULL in 43 to 46 and the text in 47.
        val _tmpPlaceProfileGfIdentify_1: PlaceProfileGfIdentifyRoom? =
            entity.placeProfileGfIdentify
        if (_tmpPlaceProfileGfIdentify_1 != null) {
          val _tmpElements_1: GfIdentifyElementsRoom? = _tmpPlaceProfileGfIdentify_1.elements
          if (_tmpElements_1 != null) {
            val _tmpItems_1: List<GfIdentifyElementItemRoom> = _tmpElements_1.items
            statement.bindString(42,
                converters.attachmentConverter.json.encodeToString(ListSerializer(GfIdentifyElementItemRoom.serializer()),
                _tmpItems_1))
          } else {
            statement.bindNull(42)
          }
          val _tmpHeader_1: GfIdentifyHeaderRoom? = _tmpPlaceProfileGfIdentify_1.header
          if (_tmpHeader_1 != null) {
            if (_tmpHeader_1.icon == null) statement.bindNull(43) else statement.bindString(43,
                _tmpHeader_1.icon!!)
            if (_tmpHeader_1.headerTitle == null) statement.bindNull(44) else statement.bindString(44,
                _tmpHeader_1.headerTitle!!)
            if (_tmpHeader_1.subtitle == null) statement.bindNull(45) else statement.bindString(45,
                _tmpHeader_1.subtitle!!)
          } else {
            statement.bindNull(43)
            statement.bindNull(44)
            statement.bindNull(45)
          }
          val _tmpFooter_1: GfIdentifyFooterRoom? = _tmpPlaceProfileGfIdentify_1.footer
          if (_tmpFooter_1 != null) {
            // A null Boolean stays null here as well, so column 46 can be NULL even when the
            // footer exists.
            val _tmpShowButton_1: Int? = _tmpFooter_1.showButtonFutureNotImplement?.let {
              if (it) 1 else 0
            }
            if (_tmpShowButton_1 == null) statement.bindNull(46) else statement.bindLong(46, _tmpShowButton_1.toLong())
            if (_tmpFooter_1.text == null) statement.bindNull(47) else statement.bindString(47,
                _tmpFooter_1.text!!)
          } else {
            statement.bindNull(46)
            statement.bindNull(47)
          }
        } else {
          statement.bindNull(42); statement.bindNull(43); statement.bindNull(44); statement.bindNull(45)
          statement.bindNull(46)
          statement.bindNull(47)
        }
        // Columns 48 to 51 are written field by field from the embedded preview, and any one of
        // them can be NULL independently of the others.
        val _tmpRecommendingUserPreview_1: RecommendingUserPreviewRoom? =
            entity.recommendingUserPreview
        if (_tmpRecommendingUserPreview_1 != null) {
          if (_tmpRecommendingUserPreview_1.userImageUrl == null) statement.bindNull(48) else
              statement.bindString(48, _tmpRecommendingUserPreview_1.userImageUrl!!)
          if (_tmpRecommendingUserPreview_1.userImageBlurhash == null) statement.bindNull(49) else
              statement.bindString(49, _tmpRecommendingUserPreview_1.userImageBlurhash!!)
          if (_tmpRecommendingUserPreview_1.userName == null) statement.bindNull(50) else
              statement.bindString(50, _tmpRecommendingUserPreview_1.userName!!)
          if (_tmpRecommendingUserPreview_1.userFirstName == null) statement.bindNull(51) else
              statement.bindString(51, _tmpRecommendingUserPreview_1.userFirstName!!)
        } else {
          statement.bindNull(48); statement.bindNull(49); statement.bindNull(50); statement.bindNull(51)
        }
        // For example, menuData with a link, no copy, and a menuImagesList holding null
        // postsAttachments and totalResults 5 writes the link to 52, NULL to 53 to 55 and 5 to 56.
        val _tmpMenuData_1: MenuDataRoom? = entity.menuData
        if (_tmpMenuData_1 != null) {
          if (_tmpMenuData_1.menuLink == null) statement.bindNull(52) else statement.bindString(52,
              _tmpMenuData_1.menuLink!!)
          val _tmpCopy_1: MenuComponentCopyRoom? = _tmpMenuData_1.copy
          if (_tmpCopy_1 != null) {
            if (_tmpCopy_1.copyTitle == null) statement.bindNull(53) else statement.bindString(53,
                _tmpCopy_1.copyTitle!!)
            if (_tmpCopy_1.copySubTitle == null) statement.bindNull(54) else statement.bindString(54,
                _tmpCopy_1.copySubTitle!!)
          } else {
            statement.bindNull(53)
            statement.bindNull(54)
          }
          val _tmpMenuImagesList_1: MenuImagesListRoom? = _tmpMenuData_1.menuImagesList
          if (_tmpMenuImagesList_1 != null) {
            // A null postsAttachments list skips the encoder entirely and leaves column 55 NULL.
            val _tmpPostsAttachments_1: String? = _tmpMenuImagesList_1.postsAttachments?.let {
              converters.attachmentConverter.encodeAttachments(_tmpMenuImagesList_1.postsAttachments!!)
            }
            if (_tmpPostsAttachments_1 == null) statement.bindNull(55) else statement.bindString(55, _tmpPostsAttachments_1)
            if (_tmpMenuImagesList_1.totalResults == null) statement.bindNull(56) else
                statement.bindLong(56, _tmpMenuImagesList_1.totalResults!!.toLong())
          } else {
            statement.bindNull(55)
            statement.bindNull(56)
          }
        } else {
          // This is the final group in this branch too. Keeping these index ranges in step with
          // the column list in the IGNORE text is what makes each value land in its intended
          // column.
          statement.bindNull(52); statement.bindNull(53); statement.bindNull(54); statement.bindNull(55)
          statement.bindNull(56)
        }
      }
    }
  }
}
