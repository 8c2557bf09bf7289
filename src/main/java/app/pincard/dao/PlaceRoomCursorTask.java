/*
 * Runs a Room query against the database held by a PlaceDao and turns the first row of the
 * resulting cursor into a PlaceRoom, or returns null when the cursor has no rows. The mode field
 * chooses between two paths. In mode 0, readPlace reads the row and then both closes the cursor
 * and releases the query. In every other mode, the inline path in call reads the same columns but
 * only closes the cursor, which leaves the query usable for later calls until finalize releases
 * it. Both paths look up all 56 columns by name and check each nullable scalar with isNull. They
 * decode list-valued string columns through the DAO's componentConverter and attachmentConverter.
 * A nested embedded object is built only when at least one of its columns is non-null.
 */
package app.pincard.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import com.steps.app.steps.v3.data.model.room.GfIdentifyElementsRoom;
import com.steps.app.steps.v3.data.model.room.GfIdentifyFooterRoom;
import com.steps.app.steps.v3.data.model.room.GfIdentifyHeaderRoom;
import com.steps.app.steps.v3.data.model.room.MenuComponentCopyRoom;
import com.steps.app.steps.v3.data.model.room.MenuDataRoom;
import com.steps.app.steps.v3.data.model.room.MenuImagesListRoom;
import com.steps.app.steps.v3.data.model.room.PlaceProfileGfIdentifyRoom;
import com.steps.app.steps.v3.data.model.room.PlaceRoom;
import com.steps.app.steps.v3.data.model.room.RecommendationMapsRoom;
import com.steps.app.steps.v3.data.model.room.RecommendationSliderDataRoom;
import com.steps.app.steps.v3.data.model.room.RecommendationSliderMapStateRoom;
import com.steps.app.steps.v3.data.model.room.RecommendationStateRoom;
import com.steps.app.steps.v3.data.model.room.RecommendingUserPreviewRoom;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Its call returns either a PlaceRoom built from the first cursor row or null. Because the
 * Callable is raw, callers receive a plain Object and must cast it themselves.
 */
public final class PlaceRoomCursorTask implements Callable {
   // 0 releases the query right after reading, 1 releases it when this task is finalized
   public final int mode;

   /**
    * Supplies the database that the query runs on. It also supplies the componentConverter and
    * attachmentConverter that turn stored strings into lists. Both reading paths reach all three
    * through this one reference.
    */
   public final PlaceDao holder;

   /**
    * The prepared statement that every call of this task runs. Only readPlace and finalize release
    * it. The inline path in call leaves it unreleased, so the same statement can run again on a
    * later call.
    */
   public final RoomSQLiteQuery query;

   /**
    * Stores the three values as given. No query runs and nothing is released until call or
    * finalize is invoked.
    */
   public PlaceRoomCursorTask(PlaceDao dao, RoomSQLiteQuery statement, int variant) {
      this.mode    = variant;
      this.holder  = dao;
      this.query   = statement;
   }

   @Override
   public void finalize() throws Throwable {
      // In mode 1 the query is released once the task is being finalized, and the method returns
      // without reaching super.finalize. In every other mode it only defers to Object's finalize
      // and does not touch the query.
      switch (this.mode) {
         case 1:
            query.release();
            return;
         default:
            super.finalize();
            return;
      }
   }

   /**
    * The mode 0 path. It runs the query, maps at most the first row, and in its finally block
    * closes the cursor and also releases the query. The query is therefore handed back to Room
    * when this returns, whether it returns normally or by exception.
    */
   private final Object readPlace() {
      PlaceDao placeDao = this.holder;

      // The false argument asks Room not to copy the cursor into memory, so the cursor must stay
      // open until every column is read. The null argument means no cancellation signal is
      // attached.
      final Cursor cursor = DBUtil.query(placeDao.database, this.query, false, null);

      // Assigned only on the empty-cursor path, because the row path returns straight from inside
      // the try. The finally block still runs in both cases.
      Object result;
      try {
         // Indices are resolved by name once, before any row is read, so the mapping holds
         // whatever order the SELECT lists its columns in. If a column is missing, the lookup
         // throws, and the finally block still closes the cursor and releases the query.
         final int idx1 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         final int idx2 = CursorUtil.getColumnIndexOrThrow(cursor, "website");
         final int idx3 = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
         final int idx4 = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
         final int idx5 = CursorUtil.getColumnIndexOrThrow(cursor, "mapId");
         final int idx6 = CursorUtil.getColumnIndexOrThrow(cursor, "mapName");
         final int idx7 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
         final int idx8 = CursorUtil.getColumnIndexOrThrow(cursor, "description");
         final int idx9 = CursorUtil.getColumnIndexOrThrow(cursor, "address");
         final int idx10 = CursorUtil.getColumnIndexOrThrow(cursor, "openingHours");
         final int idx11 = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
         final int idx12 = CursorUtil.getColumnIndexOrThrow(cursor, "businessStatus");
         final int idx13 = CursorUtil.getColumnIndexOrThrow(cursor, "components");
         final int idx14 = CursorUtil.getColumnIndexOrThrow(cursor, "placeId");
         final int idx15 = CursorUtil.getColumnIndexOrThrow(cursor, "postAttachments");
         final int idx16 = CursorUtil.getColumnIndexOrThrow(cursor, "postAttachmentCount");
         final int idx17 = CursorUtil.getColumnIndexOrThrow(cursor, "permissionGate");
         final int idx18 = CursorUtil.getColumnIndexOrThrow(cursor, "postCount");
         final int idx19 = CursorUtil.getColumnIndexOrThrow(cursor, "locationId");
         final int idx20 = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailImageId");
         final int idx21 = CursorUtil.getColumnIndexOrThrow(cursor, "archived");
         final int idx22 = CursorUtil.getColumnIndexOrThrow(cursor, "blurb");
         final int idx23 = CursorUtil.getColumnIndexOrThrow(cursor, "blurhash");
         final int idx24 = CursorUtil.getColumnIndexOrThrow(cursor, "isSaved");
         final int idx25 = CursorUtil.getColumnIndexOrThrow(cursor, "totalRecommendations");
         final int idx26 = CursorUtil.getColumnIndexOrThrow(cursor, "recommendingUsersPreview");
         final int idx27 = CursorUtil.getColumnIndexOrThrow(cursor, "isHighlighted");
         final int idx28 = CursorUtil.getColumnIndexOrThrow(cursor, "recContext");
         final int idx29 = CursorUtil.getColumnIndexOrThrow(cursor, "recCount");
         final int idx30 = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
         final int idx31 = CursorUtil.getColumnIndexOrThrow(cursor, "categoryEmoji");
         final int idx32 = CursorUtil.getColumnIndexOrThrow(cursor, "isRecommendingInContext");
         final int idx33 = CursorUtil.getColumnIndexOrThrow(cursor, "recommendationCount");
         final int idx34 = CursorUtil.getColumnIndexOrThrow(cursor, "isRecommendingToMyMap");
         final int idx35 = CursorUtil.getColumnIndexOrThrow(cursor, "recBlurb");
         final int idx36 = CursorUtil.getColumnIndexOrThrow(cursor, "lcId");
         final int idx37 = CursorUtil.getColumnIndexOrThrow(cursor, "sliderBlurb");
         final int idx38 = CursorUtil.getColumnIndexOrThrow(cursor, "isRecommendedMap");
         final int idx39 = CursorUtil.getColumnIndexOrThrow(cursor, "isDisplayingAsRecommended");
         final int idx40 = CursorUtil.getColumnIndexOrThrow(cursor, "itemMaps");
         final int idx41 = CursorUtil.getColumnIndexOrThrow(cursor, "cursor");
         final int idx42 = CursorUtil.getColumnIndexOrThrow(cursor, "items");
         final int idx43 = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
         final int idx44 = CursorUtil.getColumnIndexOrThrow(cursor, "headerTitle");
         final int idx45 = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
         final int idx46 = CursorUtil.getColumnIndexOrThrow(cursor, "showButtonFutureNotImplement");
         final int idx47 = CursorUtil.getColumnIndexOrThrow(cursor, "text");
         final int idx48 = CursorUtil.getColumnIndexOrThrow(cursor, "userImageUrl");
         final int idx49 = CursorUtil.getColumnIndexOrThrow(cursor, "userImageBlurhash");
         final int idx50 = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
         final int idx51 = CursorUtil.getColumnIndexOrThrow(cursor, "userFirstName");
         final int idx52 = CursorUtil.getColumnIndexOrThrow(cursor, "menuLink");
         final int idx53 = CursorUtil.getColumnIndexOrThrow(cursor, "copyTitle");
         final int idx54 = CursorUtil.getColumnIndexOrThrow(cursor, "copySubTitle");
         final int idx55 = CursorUtil.getColumnIndexOrThrow(cursor, "postsAttachments");
         final int idx56 = CursorUtil.getColumnIndexOrThrow(cursor, "totalResults");
         // Only the first row is mapped; any later rows are ignored. An empty cursor skips
         // straight past this block to the null result.
         if (cursor.moveToFirst()) {
            // id is read without an isNull check, unlike the optional text columns beside it, so
            // the code treats it as always present.
            final String id = cursor.getString(idx1);
            final String website = cursor.isNull(idx2) ? null : cursor.getString(idx2);
            // lon and lat are boxed Doubles, so a NULL coordinate stays null instead of becoming
            // 0.0.
            final Double lon = cursor.isNull(idx3) ? null : cursor.getDouble(idx3);
            final Double lat = cursor.isNull(idx4) ? null : cursor.getDouble(idx4);
            final String mapId = cursor.isNull(idx5) ? null : cursor.getString(idx5);
            final String mapName = cursor.isNull(idx6) ? null : cursor.getString(idx6);
            final String title = cursor.isNull(idx7) ? null : cursor.getString(idx7);
            final String description = cursor.isNull(idx8) ? null : cursor.getString(idx8);
            final String address = cursor.isNull(idx9) ? null : cursor.getString(idx9);
            final String openingHours = cursor.isNull(idx10) ? null : cursor.getString(idx10);
            final String phone = cursor.isNull(idx11) ? null : cursor.getString(idx11);
            final String businessStatus = cursor.isNull(idx12) ? null : cursor.getString(idx12);
            // components, postAttachments and permissionGate are handed to the converters as raw
            // strings with no isNull check. How a NULL column turns into a list is therefore
            // decided inside the converter.
            final List components = placeDao.componentConverter.decodeComponents(cursor.getString(idx13));
            final String placeId = cursor.isNull(idx14) ? null : cursor.getString(idx14);
            final List postAttachments = placeDao.attachmentConverter.decodeAttachments(cursor.getString(idx15));
            // postAttachmentCount and postCount are plain ints read with no isNull check, so they
            // have no null state, unlike totalRecommendations below.
            final int postAttachmentCount = cursor.getInt(idx16);
            final List permissionGate = placeDao.componentConverter.decodePermissionsGates(cursor.getString(idx17));
            final int postCount = cursor.getInt(idx18);
            final String locationId = cursor.isNull(idx19) ? null : cursor.getString(idx19);
            final String thumbnailImageId = cursor.isNull(idx20) ? null : cursor.getString(idx20);
            // Booleans are stored as integers, and any non-zero value counts as true. A stored 1
            // or 2 gives true; 0 gives false.
            final boolean archived = cursor.getInt(idx21) != 0;
            final String blurb = cursor.isNull(idx22) ? null : cursor.getString(idx22);
            // blurhash, like id, is read without a null guard, although it sits among optional
            // columns.
            final String blurhash = cursor.getString(idx23);
            final boolean isSaved = cursor.getInt(idx24) != 0;
            // Boxed so that a NULL count stays null and is not confused with a real count of 0.
            final Integer totalRecommendations = cursor.isNull(idx25) ? null : cursor.getInt(idx25);
            final String recommendingUsersPreviewRaw = cursor.isNull(idx26) ? null : cursor.getString(idx26);
            // Unlike components, this list goes through the converter only when the column is
            // non-null. A NULL column gives a null list without calling
            // decodeRecommendingUserPreviews.
            List recommendingUsersPreview = recommendingUsersPreviewRaw == null
                    ? null
                    : placeDao.attachmentConverter.decodeRecommendingUserPreviews(recommendingUsersPreviewRaw);
            final boolean isHighlighted = cursor.getInt(idx27) != 0;
            String recContext = cursor.isNull(idx28) ? null : cursor.getString(idx28);
            Integer recCount = cursor.isNull(idx29) ? null : cursor.getInt(idx29);
            String categoryName = cursor.isNull(idx30) ? null : cursor.getString(idx30);
            String categoryEmoji = cursor.isNull(idx31) ? null : cursor.getString(idx31);
            // Embedded objects stay null when all of their columns are null
            RecommendationStateRoom recommendationState = null;
            // Any one of the four columns being non-null is enough to build the state. For
            // example, if only recBlurb holds text, the state is still created: its two flags and
            // its count are read with getInt from columns that are NULL, and recBlurb carries the
            // text.
            if (!cursor.isNull(idx32) || !cursor.isNull(idx33) || !cursor.isNull(idx34) || !cursor.isNull(idx35)) {
               boolean isRecommendingInContext = cursor.getInt(idx32) != 0;
               int recommendationCount = cursor.getInt(idx33);
               boolean isRecommendingToMyMap = cursor.getInt(idx34) != 0;
               String recBlurb = cursor.isNull(idx35) ? null : cursor.getString(idx35);
               recommendationState = new RecommendationStateRoom(isRecommendingInContext, recommendationCount, isRecommendingToMyMap, recBlurb);
            }

            RecommendationSliderDataRoom recommendationSlider = null;
            // The slider group covers six columns, and a non-null value in any of them builds the
            // whole slider, including its map state and map list.
            if ((!cursor.isNull(idx36)
                    || !cursor.isNull(idx37)
                    || !cursor.isNull(idx38)
                    || !cursor.isNull(idx39)
                    || !cursor.isNull(idx40)
                    || !cursor.isNull(idx41))) {
               // lcId is read without a null guard, even when a different column in the group is
               // what triggered this block.
               String lcId = cursor.getString(idx36);
               String sliderBlurb = cursor.isNull(idx37) ? null : cursor.getString(idx37);
               boolean isRecommendedMap = cursor.getInt(idx38) != 0;
               boolean isDisplayingAsRecommended = cursor.getInt(idx39) != 0;
               // Once a slider exists, its map state and its maps wrapper are always constructed.
               // A slider built here therefore never has a null mapState or maps, only possibly
               // null inner values.
               RecommendationSliderMapStateRoom mapState = new RecommendationSliderMapStateRoom(isRecommendedMap, isDisplayingAsRecommended);
               // The itemMaps string reaches decodeRecommendationMaps even if that column is NULL,
               // in the same way as components above.
               List itemMaps = placeDao.attachmentConverter.decodeRecommendationMaps(cursor.getString(idx40));
               String mapsCursor = cursor.isNull(idx41) ? null : cursor.getString(idx41);
               RecommendationMapsRoom maps = new RecommendationMapsRoom(itemMaps, mapsCursor);
               recommendationSlider = new RecommendationSliderDataRoom(lcId, mapState, maps, sliderBlurb);
            }

            PlaceProfileGfIdentifyRoom gfIdentify = null;
            // The outer condition is exactly the union of the three inner checks below. So when
            // gfIdentify is built, at least one of elements, header or footer is non-null.
            if (!cursor.isNull(idx42)
                    || !cursor.isNull(idx43)
                    || !cursor.isNull(idx44)
                    || !cursor.isNull(idx45)
                    || !cursor.isNull(idx46)
                    || !cursor.isNull(idx47)) {

               GfIdentifyElementsRoom elements = null;
               if (!cursor.isNull(idx42)) {
                  // this.holder is the same DAO as placeDao, so the same attachmentConverter
                  // decodes the items list.
                  elements = new GfIdentifyElementsRoom(this.holder.attachmentConverter.decodeGfIdentifyElements(cursor.getString(idx42)));
               }

               GfIdentifyHeaderRoom header = null;
               // The header needs at least one of icon, headerTitle or subtitle. The fields it
               // lacks stay null, so a row with only a subtitle gives a header whose icon and
               // title are null.
               if (!cursor.isNull(idx43) || !cursor.isNull(idx44) || !cursor.isNull(idx45)) {
                  String icon = cursor.isNull(idx43) ? null : cursor.getString(idx43);
                  String headerTitle = cursor.isNull(idx44) ? null : cursor.getString(idx44);
                  String subtitle = cursor.isNull(idx45) ? null : cursor.getString(idx45);
                  header = new GfIdentifyHeaderRoom(icon, headerTitle, subtitle);
               }

               GfIdentifyFooterRoom footer = null;
               if (!cursor.isNull(idx46) || !cursor.isNull(idx47)) {
                  // The footer flag has three states. A NULL column gives null, a stored 0 gives
                  // false, and any other value such as 1 gives true, which keeps "not set" apart
                  // from "off".
                  Integer showButtonInt = cursor.isNull(idx46) ? null : cursor.getInt(idx46);
                  Boolean showButton = showButtonInt == null ? null : showButtonInt != 0;
                  String text = cursor.isNull(idx47) ? null : cursor.getString(idx47);
                  footer = new GfIdentifyFooterRoom(showButton, text);
               }
               gfIdentify = new PlaceProfileGfIdentifyRoom(elements, header, footer);
            }

            RecommendingUserPreviewRoom userPreview = null;
            // Each of the four user fields is null-guarded. A row with only userName set gives a
            // preview whose other three fields are null.
            if (!cursor.isNull(idx48) || !cursor.isNull(idx49) || !cursor.isNull(idx50) || !cursor.isNull(idx51)) {
               String userImageUrl = cursor.isNull(idx48) ? null : cursor.getString(idx48);
               String userImageBlurhash = cursor.isNull(idx49) ? null : cursor.getString(idx49);
               String userName = cursor.isNull(idx50) ? null : cursor.getString(idx50);
               String userFirstName = cursor.isNull(idx51) ? null : cursor.getString(idx51);
               userPreview = new RecommendingUserPreviewRoom(userImageUrl, userImageBlurhash, userName, userFirstName);
            }

            MenuDataRoom menuData = null;
            // The menu is built whenever any of its five columns is set. For example, a row with
            // only menuLink gives a MenuDataRoom whose copy and images are both null.
            if (!cursor.isNull(idx52) || !cursor.isNull(idx53) || !cursor.isNull(idx54) || !cursor.isNull(idx55) || !cursor.isNull(idx56)) {
               String menuLink = cursor.isNull(idx52) ? null : cursor.getString(idx52);

               MenuComponentCopyRoom copy = null;
               // The copy part exists only when its title or subtitle is set, independently of the
               // images part below.
               if (!cursor.isNull(idx53) || !cursor.isNull(idx54)) {
                  String copyTitle = cursor.isNull(idx53) ? null : cursor.getString(idx53);
                  String copySubTitle = cursor.isNull(idx54) ? null : cursor.getString(idx54);
                  copy = new MenuComponentCopyRoom(copyTitle, copySubTitle);
               }

               MenuImagesListRoom images = null;
               if (!cursor.isNull(idx55) || !cursor.isNull(idx56)) {
                  String postsAttachmentsRaw = cursor.isNull(idx55) ? null : cursor.getString(idx55);
                  // Uses the same decodeAttachments as postAttachments. Here it runs only on a
                  // non-null string, so a NULL column gives a null list rather than a converter
                  // result.
                  List postsAttachments = postsAttachmentsRaw == null
                          ? null
                          : this.holder.attachmentConverter.decodeAttachments(postsAttachmentsRaw);
                  // Boxed so that a missing total stays null instead of 0.
                  Integer totalResults = cursor.isNull(idx56) ? null : cursor.getInt(idx56);
                  images = new MenuImagesListRoom(postsAttachments, totalResults);
               }

               menuData = new MenuDataRoom(menuLink, copy, images);
            }

            // The arguments follow the PlaceRoom constructor, not the column order.
            // recommendationState sits between blurb and blurhash, and recommendationSlider sits
            // between isSaved and totalRecommendations. Reordering them would pass values into the
            // wrong fields, and the compiler would not catch it where the types match.
            return new PlaceRoom(id, website, lon, lat, mapId, mapName, title, description, address, openingHours, phone, businessStatus,
                    components, placeId, postAttachments, postAttachmentCount, permissionGate, postCount, locationId, thumbnailImageId,
                    archived, blurb, recommendationState, blurhash, isSaved, recommendationSlider, totalRecommendations,
                    recommendingUsersPreview, gfIdentify, isHighlighted, recContext, recCount, userPreview, categoryName, categoryEmoji, menuData);
         }

         // Reached only when moveToFirst finds no row.
         result = null;
      } finally {
         // The cursor is closed before the query is released. Both steps run on the row return, on
         // the null result and when an exception is thrown.
         cursor.close();
         this.query.release();
      }

      // Only the empty-cursor null reaches this line, because the row case has already returned
      // inside the try.
      return result;
   }

   @Override
   public final Object call() {
      switch(this.mode) {
      case 0:
         return this.readPlace();
      default:
         // This branch reads the same columns, with the same null rules, as readPlace. A change to
         // the column set or to the PlaceRoom constructor has to be made in both places to keep
         // the two modes producing equal results.
         PlaceDao placeDao = this.holder;

         // The query arguments are the same as in readPlace: no cursor copy and no cancellation
         // signal, so the cursor must stay open while the row is read.
         final Cursor cursor = DBUtil.query(placeDao.database, this.query, false, null);

         Object result;
         try {
            // The same 56 columns as in readPlace, in the same order. A missing column throws
            // here, and the finally block below only closes the cursor.
            final int idIdx                         = CursorUtil.getColumnIndexOrThrow(cursor,                   "id");
            final int websiteIdx                    = CursorUtil.getColumnIndexOrThrow(cursor,                   "website");
            final int lonIdx                        = CursorUtil.getColumnIndexOrThrow(cursor,                   "lon");
            final int latIdx                        = CursorUtil.getColumnIndexOrThrow(cursor,                   "lat");
            final int mapIdIdx                      = CursorUtil.getColumnIndexOrThrow(cursor,                   "mapId");
            final int mapNameIdx                    = CursorUtil.getColumnIndexOrThrow(cursor,                   "mapName");
            final int titleIdx                      = CursorUtil.getColumnIndexOrThrow(cursor,                   "title");
            final int descriptionIdx                = CursorUtil.getColumnIndexOrThrow(cursor,                   "description");
            final int addressIdx                    = CursorUtil.getColumnIndexOrThrow(cursor,                   "address");
            final int openingHoursIdx               = CursorUtil.getColumnIndexOrThrow(cursor,                   "openingHours");
            final int phoneIdx                      = CursorUtil.getColumnIndexOrThrow(cursor,                   "phone");
            final int businessStatusIdx             = CursorUtil.getColumnIndexOrThrow(cursor,                   "businessStatus");
            final int componentsIdx                 = CursorUtil.getColumnIndexOrThrow(cursor,                   "components");
            final int placeIdIdx                    = CursorUtil.getColumnIndexOrThrow(cursor,                   "placeId");
            final int postAttachmentsIdx            = CursorUtil.getColumnIndexOrThrow(cursor,                   "postAttachments");
            final int postAttachmentCountIdx        = CursorUtil.getColumnIndexOrThrow(cursor,                   "postAttachmentCount");
            final int permissionGateIdx             = CursorUtil.getColumnIndexOrThrow(cursor,                   "permissionGate");
            final int postCountIdx                  = CursorUtil.getColumnIndexOrThrow(cursor,                   "postCount");
            final int locationIdIdx                 = CursorUtil.getColumnIndexOrThrow(cursor,                   "locationId");
            final int thumbnailImageIdIdx           = CursorUtil.getColumnIndexOrThrow(cursor,                   "thumbnailImageId");
            final int archivedIdx                   = CursorUtil.getColumnIndexOrThrow(cursor,                   "archived");
            final int blurbIdx                      = CursorUtil.getColumnIndexOrThrow(cursor,                   "blurb");
            final int blurhashIdx                   = CursorUtil.getColumnIndexOrThrow(cursor,                   "blurhash");
            final int isSavedIdx                    = CursorUtil.getColumnIndexOrThrow(cursor,                   "isSaved");
            final int totalRecommendationsIdx       = CursorUtil.getColumnIndexOrThrow(cursor,                   "totalRecommendations");
            final int recommendingUsersPreviewIdx   = CursorUtil.getColumnIndexOrThrow(cursor,                   "recommendingUsersPreview");
            final int isHighlightedIdx              = CursorUtil.getColumnIndexOrThrow(cursor,                   "isHighlighted");
            final int recContextIdx                 = CursorUtil.getColumnIndexOrThrow(cursor,                   "recContext");
            final int recCountIdx                   = CursorUtil.getColumnIndexOrThrow(cursor,                   "recCount");
            final int categoryNameIdx               = CursorUtil.getColumnIndexOrThrow(cursor,                   "categoryName");
            final int categoryEmojiIdx              = CursorUtil.getColumnIndexOrThrow(cursor,                   "categoryEmoji");
            final int isRecommendingInContextIdx    = CursorUtil.getColumnIndexOrThrow(cursor,                   "isRecommendingInContext");
            final int recommendationCountIdx        = CursorUtil.getColumnIndexOrThrow(cursor,                   "recommendationCount");
            final int isRecommendingToMyMapIdx      = CursorUtil.getColumnIndexOrThrow(cursor,                   "isRecommendingToMyMap");
            final int recBlurbIdx                   = CursorUtil.getColumnIndexOrThrow(cursor,                   "recBlurb");
            final int lcIdIdx                       = CursorUtil.getColumnIndexOrThrow(cursor,                   "lcId");
            final int sliderBlurbIdx                = CursorUtil.getColumnIndexOrThrow(cursor,                   "sliderBlurb");
            final int isRecommendedMapIdx           = CursorUtil.getColumnIndexOrThrow(cursor,                   "isRecommendedMap");
            final int isDisplayingAsRecommendedIdx  = CursorUtil.getColumnIndexOrThrow(cursor,                   "isDisplayingAsRecommended");
            final int itemMapsIdx                   = CursorUtil.getColumnIndexOrThrow(cursor,                   "itemMaps");
            final int cursorIdx                     = CursorUtil.getColumnIndexOrThrow(cursor,                   "cursor");
            final int itemsIdx                      = CursorUtil.getColumnIndexOrThrow(cursor,                   "items");
            final int iconIdx                       = CursorUtil.getColumnIndexOrThrow(cursor,                   "icon");
            final int headerTitleIdx                = CursorUtil.getColumnIndexOrThrow(cursor,                   "headerTitle");
            final int subtitleIdx                   = CursorUtil.getColumnIndexOrThrow(cursor,                   "subtitle");
            final int showButtonFutureNotImplementIdx = CursorUtil.getColumnIndexOrThrow(cursor,                  "showButtonFutureNotImplement");
            final int textIdx                       = CursorUtil.getColumnIndexOrThrow(cursor,                   "text");
            final int userImageUrlIdx               = CursorUtil.getColumnIndexOrThrow(cursor,                   "userImageUrl");
            final int userImageBlurhashIdx          = CursorUtil.getColumnIndexOrThrow(cursor,                   "userImageBlurhash");
            final int userNameIdx                   = CursorUtil.getColumnIndexOrThrow(cursor,                   "userName");
            final int userFirstNameIdx              = CursorUtil.getColumnIndexOrThrow(cursor,                   "userFirstName");
            final int menuLinkIdx                   = CursorUtil.getColumnIndexOrThrow(cursor,                   "menuLink");
            final int copyTitleIdx                  = CursorUtil.getColumnIndexOrThrow(cursor,                   "copyTitle");
            final int copySubTitleIdx               = CursorUtil.getColumnIndexOrThrow(cursor,                   "copySubTitle");
            final int postsAttachmentsIdx           = CursorUtil.getColumnIndexOrThrow(cursor,                   "postsAttachments");
            final int totalResultsIdx               = CursorUtil.getColumnIndexOrThrow(cursor,                   "totalResults");

            // An empty cursor takes the else branch and yields null. Only the first row is ever
            // read.
            if (cursor.moveToFirst()) {
               final String id                    = cursor.getString(idIdx);
               final String website               = cursor.isNull(websiteIdx)      ? null : cursor.getString(websiteIdx);
               final Double lon                   = cursor.isNull(lonIdx)          ? null : cursor.getDouble(lonIdx);
               final Double lat                   = cursor.isNull(latIdx)          ? null : cursor.getDouble(latIdx);
               final String mapId                 = cursor.isNull(mapIdIdx)        ? null : cursor.getString(mapIdIdx);
               final String mapName               = cursor.isNull(mapNameIdx)      ? null : cursor.getString(mapNameIdx);
               final String title                 = cursor.isNull(titleIdx)        ? null : cursor.getString(titleIdx);
               final String description           = cursor.isNull(descriptionIdx)  ? null : cursor.getString(descriptionIdx);
               final String address               = cursor.isNull(addressIdx)      ? null : cursor.getString(addressIdx);
               final String openingHours          = cursor.isNull(openingHoursIdx) ? null : cursor.getString(openingHoursIdx);
               final String phone                 = cursor.isNull(phoneIdx)        ? null : cursor.getString(phoneIdx);
               final String businessStatus        = cursor.isNull(businessStatusIdx) ? null : cursor.getString(businessStatusIdx);
               // As in readPlace, these three columns go to the converters with no isNull check,
               // so NULL handling is left to componentConverter and attachmentConverter.
               final List components              = placeDao.componentConverter.decodeComponents(cursor.getString(componentsIdx));
               final String placeId               = cursor.isNull(placeIdIdx)      ? null : cursor.getString(placeIdIdx);
               final List postAttachments         = placeDao.attachmentConverter.decodeAttachments(cursor.getString(postAttachmentsIdx));
               // Plain ints with no null state, read directly with getInt.
               final int postAttachmentCount      = cursor.getInt(postAttachmentCountIdx);
               final List permissionGate          = placeDao.componentConverter.decodePermissionsGates(cursor.getString(permissionGateIdx));
               final int postCount                = cursor.getInt(postCountIdx);
               final String locationId            = cursor.isNull(locationIdIdx)        ? null : cursor.getString(locationIdIdx);
               final String thumbnailImageId      = cursor.isNull(thumbnailImageIdIdx)  ? null : cursor.getString(thumbnailImageIdIdx);
               final boolean archived             = cursor.getInt(archivedIdx) != 0;
               final String blurb                 = cursor.isNull(blurbIdx)             ? null : cursor.getString(blurbIdx);
               // Read without a null guard, as it is in readPlace.
               final String blurhash              = cursor.getString(blurhashIdx);
               final boolean isSaved              = cursor.getInt(isSavedIdx) != 0;
               final Integer totalRecommendations = cursor.isNull(totalRecommendationsIdx) ? null : cursor.getInt(totalRecommendationsIdx);

               String recommendingUsersPreviewRaw = cursor.isNull(recommendingUsersPreviewIdx) ? null : cursor.getString(recommendingUsersPreviewIdx);
               // Decoded only when the raw string is non-null; a NULL column leaves the list null.
               List recommendingUsersPreview = recommendingUsersPreviewRaw == null ? null : placeDao.attachmentConverter.decodeRecommendingUserPreviews(recommendingUsersPreviewRaw);
               boolean highlighted = cursor.getInt(isHighlightedIdx) != 0;
               String recContext = cursor.isNull(recContextIdx) ? null : cursor.getString(recContextIdx);
               Integer recCount = cursor.isNull(recCountIdx) ? null : cursor.getInt(recCountIdx);
               String categoryName = cursor.isNull(categoryNameIdx) ? null : cursor.getString(categoryNameIdx);
               String categoryEmoji = cursor.isNull(categoryEmojiIdx) ? null : cursor.getString(categoryEmojiIdx);
               RecommendationStateRoom recommendationState = null;
               // Any one non-null column among the four builds the state. The flags and count come
               // from getInt even when their own columns are NULL.
               if (!cursor.isNull(isRecommendingInContextIdx)
                       || !cursor.isNull(recommendationCountIdx)
                       || !cursor.isNull(isRecommendingToMyMapIdx)
                       || !cursor.isNull(recBlurbIdx)) {
                  boolean isRecommendingInContext = cursor.getInt(isRecommendingInContextIdx) != 0;
                  int recommendationCount = cursor.getInt(recommendationCountIdx);
                  boolean isRecommendingToMyMap = cursor.getInt(isRecommendingToMyMapIdx) != 0;
                  String recBlurb = cursor.isNull(recBlurbIdx) ? null : cursor.getString(recBlurbIdx);
                  recommendationState = new RecommendationStateRoom(isRecommendingInContext, recommendationCount, isRecommendingToMyMap, recBlurb);
               }

               RecommendationSliderDataRoom recommendationSlider = null;
               // Any of the six slider columns being non-null builds the slider, together with its
               // map state and maps wrapper.
               if (!cursor.isNull(lcIdIdx)
                       || !cursor.isNull(sliderBlurbIdx)
                       || !cursor.isNull(isRecommendedMapIdx)
                       || !cursor.isNull(isDisplayingAsRecommendedIdx)
                       || !cursor.isNull(itemMapsIdx)
                       || !cursor.isNull(cursorIdx)) {
                  // lcId is read without a null check, even when another slider column triggered
                  // this block.
                  String lcId = cursor.getString(lcIdIdx);
                  String sliderBlurb = cursor.isNull(sliderBlurbIdx) ? null : cursor.getString(sliderBlurbIdx);
                  boolean isRecommendedMap = cursor.getInt(isRecommendedMapIdx) != 0;
                  boolean isDisplayingAsRecommended = cursor.getInt(isDisplayingAsRecommendedIdx) != 0;
                  RecommendationSliderMapStateRoom sliderMapState = new RecommendationSliderMapStateRoom(isRecommendedMap, isDisplayingAsRecommended);
                  // The itemMaps string reaches the converter unguarded. Only the pagination
                  // cursor next to it is null-checked.
                  List itemMaps = placeDao.attachmentConverter.decodeRecommendationMaps(cursor.getString(itemMapsIdx));
                  String mapsCursor = cursor.isNull(cursorIdx) ? null : cursor.getString(cursorIdx);
                  RecommendationMapsRoom recommendationMaps = new RecommendationMapsRoom(itemMaps, mapsCursor);
                  recommendationSlider = new RecommendationSliderDataRoom(lcId, sliderMapState, recommendationMaps, sliderBlurb);
               }

               PlaceProfileGfIdentifyRoom gfIdentify = null;
               // The union of the elements, header and footer checks, so a built gfIdentify always
               // has at least one non-null part.
               if (!cursor.isNull(itemsIdx)
                       || !cursor.isNull(iconIdx)
                       || !cursor.isNull(headerTitleIdx)
                       || !cursor.isNull(subtitleIdx)
                       || !cursor.isNull(showButtonFutureNotImplementIdx)
                       || !cursor.isNull(textIdx)) {
                  GfIdentifyElementsRoom elements = null;
                  if (!cursor.isNull(itemsIdx)) {
                     elements = new GfIdentifyElementsRoom(placeDao.attachmentConverter.decodeGfIdentifyElements(cursor.getString(itemsIdx)));
                  }

                  GfIdentifyHeaderRoom header = null;
                  if (!cursor.isNull(iconIdx)
                          || !cursor.isNull(headerTitleIdx)
                          || !cursor.isNull(subtitleIdx)) {
                     String icon = cursor.isNull(iconIdx) ? null : cursor.getString(iconIdx);
                     String headerTitle = cursor.isNull(headerTitleIdx) ? null : cursor.getString(headerTitleIdx);
                     String subtitle = cursor.isNull(subtitleIdx) ? null : cursor.getString(subtitleIdx);
                     header = new GfIdentifyHeaderRoom(icon, headerTitle, subtitle);
                  }

                  GfIdentifyFooterRoom footer = null;
                  if (!cursor.isNull(showButtonFutureNotImplementIdx)
                          || !cursor.isNull(textIdx)) {
                     // The three-state flag again: NULL gives null, 0 gives false, and any other
                     // integer gives true.
                     Integer showButtonInt = cursor.isNull(showButtonFutureNotImplementIdx) ? null : cursor.getInt(showButtonFutureNotImplementIdx);
                     Boolean showButton = showButtonInt == null ? null : showButtonInt != 0;
                     String text = cursor.isNull(textIdx) ? null : cursor.getString(textIdx);
                     footer = new GfIdentifyFooterRoom(showButton, text);
                  }

                  gfIdentify = new PlaceProfileGfIdentifyRoom(elements, header, footer);
               }

               RecommendingUserPreviewRoom userPreview = null;
               // A preview is built once any of the four user columns is set. The missing fields
               // remain null.
               if (!cursor.isNull(userImageUrlIdx)
                       || !cursor.isNull(userImageBlurhashIdx)
                       || !cursor.isNull(userNameIdx)
                       || !cursor.isNull(userFirstNameIdx)) {
                  String userImageUrl = cursor.isNull(userImageUrlIdx) ? null : cursor.getString(userImageUrlIdx);
                  String userImageBlurhash = cursor.isNull(userImageBlurhashIdx) ? null : cursor.getString(userImageBlurhashIdx);
                  String userName = cursor.isNull(userNameIdx) ? null : cursor.getString(userNameIdx);
                  String userFirstName = cursor.isNull(userFirstNameIdx) ? null : cursor.getString(userFirstNameIdx);
                  userPreview = new RecommendingUserPreviewRoom(userImageUrl, userImageBlurhash, userName, userFirstName);
               }

               MenuDataRoom menuData = null;
               // Five columns decide the menu. menuLink alone is enough to build it, with copy and
               // images left null.
               if (!cursor.isNull(menuLinkIdx)
                       || !cursor.isNull(copyTitleIdx)
                       || !cursor.isNull(copySubTitleIdx)
                       || !cursor.isNull(postsAttachmentsIdx)
                       || !cursor.isNull(totalResultsIdx)) {
                  String menuLink = cursor.isNull(menuLinkIdx) ? null : cursor.getString(menuLinkIdx);

                  MenuComponentCopyRoom copy = null;
                  // The copy part depends only on copyTitle and copySubTitle.
                  if (!cursor.isNull(copyTitleIdx)
                          || !cursor.isNull(copySubTitleIdx)) {
                     String copyTitle = cursor.isNull(copyTitleIdx) ? null : cursor.getString(copyTitleIdx);
                     String copySubTitle = cursor.isNull(copySubTitleIdx) ? null : cursor.getString(copySubTitleIdx);
                     copy = new MenuComponentCopyRoom(copyTitle, copySubTitle);
                  }

                  MenuImagesListRoom images = null;
                  if (!cursor.isNull(postsAttachmentsIdx)
                          || !cursor.isNull(totalResultsIdx)) {
                     String postsAttachmentsRaw = cursor.isNull(postsAttachmentsIdx) ? null : cursor.getString(postsAttachmentsIdx);
                     // Decoded only for a non-null string, matching readPlace's handling of
                     // postsAttachments.
                     List postsAttachments = postsAttachmentsRaw == null ? null : placeDao.attachmentConverter.decodeAttachments(postsAttachmentsRaw);
                     Integer totalResults = cursor.isNull(totalResultsIdx) ? null : cursor.getInt(totalResultsIdx);
                     images = new MenuImagesListRoom(postsAttachments, totalResults);
                  }

                  menuData = new MenuDataRoom(menuLink, copy, images);
               }

               // The arguments are in the same order as in readPlace. The result is assigned here
               // rather than returned, so it leaves through the return after the finally block.
               result = new PlaceRoom(id, website, lon, lat, mapId, mapName, title, description, address, openingHours, phone, businessStatus, components, placeId, postAttachments, postAttachmentCount, permissionGate, postCount, locationId, thumbnailImageId, archived, blurb, recommendationState, blurhash, isSaved, recommendationSlider, totalRecommendations, recommendingUsersPreview, gfIdentify, highlighted, recContext, recCount, userPreview, categoryName, categoryEmoji, menuData);
            } else {
               result = null;
            }
         } finally {
            // Only the cursor is closed here. The query stays unreleased for later calls, and in
            // mode 1 finalize releases it.
            cursor.close();
         }

         // A PlaceRoom for the first row, or null when the cursor was empty.
         return result;
      }
   }
}
