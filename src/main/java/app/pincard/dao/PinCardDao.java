/*
 * Reads and writes pin cards in a Room database from Kotlin coroutines. cursorToPinCard turns a
 * cursor row into a PinCardRoom. It looks up each column by name, so it can map a cursor holding
 * any subset of columns, leaving absent ones at defaults. It also rebuilds the nested card,
 * recommendation and slider objects from the flat columns. findPinCardById binds an id into a read
 * query, and savePinCard runs a write task in a transaction whose mode depends on whether the pin
 * is new; both return Room's coroutine result directly.
 */
package app.pincard.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

import com.steps.app.steps.v3.data.model.room.CardDataRoom;
import com.steps.app.steps.v3.data.model.room.PinCardRoom;
import com.steps.app.steps.v3.data.model.room.PinRecommendationStateRoom;
import com.steps.app.steps.v3.data.model.room.RecommendationMapsRoom;
import com.steps.app.steps.v3.data.model.room.RecommendationSliderDataRoom;
import com.steps.app.steps.v3.data.model.room.RecommendationSliderMapStateRoom;
import com.steps.app.steps.v3.data.room.AtlyDatabase;

import java.util.List;

import app.steps.converter.RoomListConverters;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PinCardDao {

    /**
     * Decodes the attachmentList and followingUsers text columns into lists; it is built with the
     * same argument as itemMapsConverter but is a separate instance.
     */
    public final RoomListConverters listConverter = new RoomListConverters(4);
    /**
     * Used only for the itemMaps column of the slider data.
     */
    public final RoomListConverters itemMapsConverter = new RoomListConverters(4);
    /**
     * The Room database that every query and write task here runs against.
     */
    public final RoomDatabase database;
    /**
     * insertAdapter and replaceAdapter are the same adapter class built with flags 0 and 1, and
     * both receive this DAO and the database.
     */
    public final PinCardInsertAdapter insertAdapter;
    public final PinCardInsertAdapter replaceAdapter;

    /**
     * The database is stored before the adapters are built, since both are handed this DAO and the
     * database.
     */
    public PinCardDao(AtlyDatabase db) {
        database = db;
        insertAdapter = new PinCardInsertAdapter(this, db, 0);
        replaceAdapter = new PinCardInsertAdapter(this, db, 1);
    }

    /**
     * Maps the cursor's current row; the caller must position the cursor first, and this method
     * neither moves nor closes it.
     */
    public static PinCardRoom cursorToPinCard(PinCardDao dao, Cursor cursor) {
        // getColumnIndex gives -1 for a column missing from the cursor, and every read below
        // checks that first, so a partial SELECT still maps, with null, 0.0 or false for the
        // missing fields instead of failing.
        int id_key = CursorUtil.getColumnIndex(cursor, "id");
        int pinType_key = CursorUtil.getColumnIndex(cursor, "pinType");
        int pinPriority_key = CursorUtil.getColumnIndex(cursor, "pinPriority");
        int cardType_key = CursorUtil.getColumnIndex(cursor, "cardType");
        int image_key = CursorUtil.getColumnIndex(cursor, "image");
        int blurhash_key = CursorUtil.getColumnIndex(cursor, "blurhash");
        int isSaved_key = CursorUtil.getColumnIndex(cursor, "isSaved");
        int categoryId_key = CursorUtil.getColumnIndex(cursor, "categoryId");
        int isHighlighted_key = CursorUtil.getColumnIndex(cursor, "isHighlighted");
        int context_key = CursorUtil.getColumnIndex(cursor, "context");
        int followingUserName_key = CursorUtil.getColumnIndex(cursor, "followingUserName");
        int followingUserBlurhash_key = CursorUtil.getColumnIndex(cursor, "followingUserBlurhash");
        int followingUserImage_key = CursorUtil.getColumnIndex(cursor, "followingUserImage");
        int contextName_key = CursorUtil.getColumnIndex(cursor, "contextName");
        int contextType_key = CursorUtil.getColumnIndex(cursor, "contextType");
        int contextId_key = CursorUtil.getColumnIndex(cursor, "contextId");
        int attachmentList_key = CursorUtil.getColumnIndex(cursor, "attachmentList");
        int isNew_key = CursorUtil.getColumnIndex(cursor, "isNew");
        int isTrending_key = CursorUtil.getColumnIndex(cursor, "isTrending");
        int isTop_key = CursorUtil.getColumnIndex(cursor, "isTop");
        int recContext_key = CursorUtil.getColumnIndex(cursor, "recContext");
        int categoryName_key = CursorUtil.getColumnIndex(cursor, "categoryName");
        int emoji_key = CursorUtil.getColumnIndex(cursor, "emoji");
        int contextualFollowingUserName_key = CursorUtil.getColumnIndex(cursor, "contextualFollowingUserName");
        int mapName_key = CursorUtil.getColumnIndex(cursor, "mapName");
        int followingUsers_key = CursorUtil.getColumnIndex(cursor, "followingUsers");
        int markerStyle_key = CursorUtil.getColumnIndex(cursor, "markerStyle");
        int businessStatus_key = CursorUtil.getColumnIndex(cursor, "businessStatus");
        int cardId_key = CursorUtil.getColumnIndex(cursor, "cardId");
        int lat_key = CursorUtil.getColumnIndex(cursor, "lat");
        int lng_key = CursorUtil.getColumnIndex(cursor, "lng");
        int title_key = CursorUtil.getColumnIndex(cursor, "title");
        int googlePlaceId_key = CursorUtil.getColumnIndex(cursor, "googlePlaceId");
        int mapId_key = CursorUtil.getColumnIndex(cursor, "mapId");
        int targetMapId_key = CursorUtil.getColumnIndex(cursor, "targetMapId");
        int locationId_key = CursorUtil.getColumnIndex(cursor, "locationId");
        int isRecommendedPin_key = CursorUtil.getColumnIndex(cursor, "isRecommendedPin");
        int recommendationsCount_key = CursorUtil.getColumnIndex(cursor, "recommendationsCount");
        int blurb_key = CursorUtil.getColumnIndex(cursor, "blurb");
        int recommendInContext_key = CursorUtil.getColumnIndex(cursor, "recommendInContext");
        int lcId_key = CursorUtil.getColumnIndex(cursor, "lcId");
        int sliderBlurb_key = CursorUtil.getColumnIndex(cursor, "sliderBlurb");
        int isRecommendedMap_key = CursorUtil.getColumnIndex(cursor, "isRecommendedMap");
        int isDisplayingAsRecommended_key = CursorUtil.getColumnIndex(cursor, "isDisplayingAsRecommended");
        int itemMaps_key = CursorUtil.getColumnIndex(cursor, "itemMaps");
        int cursor_key = CursorUtil.getColumnIndex(cursor, "cursor");

        // id, pinType, cardType and a few others test only that the column exists and take
        // whatever getString yields, while optional fields such as image also check isNull first.
        String id = id_key == -1 ? null : cursor.getString(id_key);
        String pinType = pinType_key == -1 ? null : cursor.getString(pinType_key);
        // A missing pinPriority column gives 0.0.
        double pinPriority = pinPriority_key == -1 ? 0.0 : cursor.getDouble(pinPriority_key);
        String cardType = cardType_key == -1 ? null : cursor.getString(cardType_key);
        String image = image_key != -1 && !cursor.isNull(image_key) ? cursor.getString(image_key) : null;
        String blurhash = blurhash_key == -1 ? null : cursor.getString(blurhash_key);
        // Booleans are stored as integers: any nonzero value is true, and a missing column reads
        // as false.
        boolean isSaved = isSaved_key != -1 && cursor.getInt(isSaved_key) != 0;
        String categoryId = categoryId_key != -1 && !cursor.isNull(categoryId_key) ? cursor.getString(categoryId_key) : null;
        boolean isHighlighted = isHighlighted_key != -1 && cursor.getInt(isHighlighted_key) != 0;
        boolean context = context_key != -1 && cursor.getInt(context_key) != 0;
        String followingUserName = followingUserName_key == -1 ? null : cursor.getString(followingUserName_key);
        String followingUserBlurhash = followingUserBlurhash_key == -1 ? null : cursor.getString(followingUserBlurhash_key);
        String followingUserImage = followingUserImage_key == -1 ? null : cursor.getString(followingUserImage_key);
        String contextName = contextName_key != -1 && !cursor.isNull(contextName_key) ? cursor.getString(contextName_key) : null;
        String contextType = contextType_key != -1 && !cursor.isNull(contextType_key) ? cursor.getString(contextType_key) : null;
        String contextId = contextId_key != -1 && !cursor.isNull(contextId_key) ? cursor.getString(contextId_key) : null;

        // One converter instance serves both the attachment list and the following-user list.
        RoomListConverters listConverter = dao.listConverter;
        List attachmentList;
        // The attachment text is decoded only when the column exists and holds a non-null value;
        // otherwise the list is null rather than empty.
        if (attachmentList_key != -1) {
            String rawAttachmentList = cursor.isNull(attachmentList_key) ? null : cursor.getString(attachmentList_key);
            attachmentList = rawAttachmentList != null ? listConverter.decodePinAttachments(rawAttachmentList) : null;
        } else {
            attachmentList = null;
        }

        // isNew, isTrending and isTop have three states: a missing column or SQL NULL gives null,
        // 0 gives false and any other integer gives true, so a stored 2 reads as true.
        Boolean isNew;
        if (isNew_key == -1) {
            isNew = null;
        } else {
            Integer rawIsNew;
            if (cursor.isNull(isNew_key)) {
                rawIsNew = null;
            } else {
                rawIsNew = cursor.getInt(isNew_key);
            }

            isNew = rawIsNew == null ? null : rawIsNew != 0;
        }

        Boolean isTrending;
        if (isTrending_key == -1) {
            isTrending = null;
        } else {
            Integer rawIsTrending;
            if (cursor.isNull(isTrending_key)) {
                rawIsTrending = null;
            } else {
                rawIsTrending = cursor.getInt(isTrending_key);
            }

            isTrending = rawIsTrending == null ? null : rawIsTrending != 0;
        }

        Boolean isTop;
        if (isTop_key == -1) {
            isTop = null;
        } else {
            Integer rawIsTop;
            if (cursor.isNull(isTop_key)) {
                rawIsTop = null;
            } else {
                rawIsTop = cursor.getInt(isTop_key);
            }

            isTop = rawIsTop == null ? null : rawIsTop != 0;
        }

        String recContext = recContext_key != -1 && !cursor.isNull(recContext_key) ? cursor.getString(recContext_key) : null;
        String categoryName = categoryName_key != -1 && !cursor.isNull(categoryName_key) ? cursor.getString(categoryName_key) : null;
        String emoji = emoji_key != -1 && !cursor.isNull(emoji_key) ? cursor.getString(emoji_key) : null;
        String contextualFollowingUserName = contextualFollowingUserName_key != -1 && !cursor.isNull(contextualFollowingUserName_key) ? cursor.getString(contextualFollowingUserName_key) : null;
        String mapName = mapName_key != -1 && !cursor.isNull(mapName_key) ? cursor.getString(mapName_key) : null;
        // Unlike attachmentList, followingUsers is handed to the converter whenever the column
        // exists, without an isNull check.
        List followingUsers = followingUsers_key == -1 ? null : listConverter.decodeFollowingUsers(cursor.getString(followingUsers_key));
        String markerStyle = markerStyle_key != -1 && !cursor.isNull(markerStyle_key) ? cursor.getString(markerStyle_key) : null;
        String businessStatus = businessStatus_key != -1 && !cursor.isNull(businessStatus_key) ? cursor.getString(businessStatus_key) : null;

        String cardId = cardId_key == -1 ? null : cursor.getString(cardId_key);
        // Coordinates are boxed so that a NULL latitude or longitude stays null instead of
        // becoming 0.0.
        Double lat = lat_key != -1 && !cursor.isNull(lat_key) ? cursor.getDouble(lat_key) : null;
        Double lng = lng_key != -1 && !cursor.isNull(lng_key) ? cursor.getDouble(lng_key) : null;
        String title = title_key != -1 && !cursor.isNull(title_key) ? cursor.getString(title_key) : null;
        String googlePlaceId = googlePlaceId_key != -1 && !cursor.isNull(googlePlaceId_key) ? cursor.getString(googlePlaceId_key) : null;
        String mapId = mapId_key != -1 && !cursor.isNull(mapId_key) ? cursor.getString(mapId_key) : null;
        String targetMapId = targetMapId_key != -1 && !cursor.isNull(targetMapId_key) ? cursor.getString(targetMapId_key) : null;
        String locationId = locationId_key != -1 && !cursor.isNull(locationId_key) ? cursor.getString(locationId_key) : null;

        // The card data object is always created, even when all eight of its fields are null.
        CardDataRoom cardData = new CardDataRoom(cardId, lat, lng, title, googlePlaceId, mapId, targetMapId, locationId);
        PinRecommendationStateRoom recData = null;

        // The embedded recommendation state stays null when all of its columns are absent or null
        if (!(isRecommendedPin_key == -1 || cursor.isNull(isRecommendedPin_key)) ||
                !(recommendationsCount_key == -1 || cursor.isNull(recommendationsCount_key)) ||
                !(blurb_key == -1 || cursor.isNull(blurb_key)) ||
                !(recommendInContext_key == -1 || cursor.isNull(recommendInContext_key))) {
            // Once any of the four columns has a value, the rest fall back to false, 0 or null; a
            // row holding only a blurb gives isRecommendedPin false and recommendationsCount 0.
            boolean isRecommendedPin = isRecommendedPin_key != -1 && cursor.getInt(isRecommendedPin_key) != 0;
            int recommendationsCount = recommendationsCount_key == -1 ? 0 : cursor.getInt(recommendationsCount_key);
            String blurb = (blurb_key == -1 || cursor.isNull(blurb_key)) ? null : cursor.getString(blurb_key);
            boolean recommendInContext = recommendInContext_key != -1 && cursor.getInt(recommendInContext_key) != 0;
            recData = new PinRecommendationStateRoom(isRecommendedPin, recommendationsCount, blurb, recommendInContext);
        }

        RecommendationSliderDataRoom sliderData = null;
        // Likewise, the slider data stays null when all of its columns are absent or null
        if (!(lcId_key == -1 || cursor.isNull(lcId_key)) ||
                !(sliderBlurb_key == -1 || cursor.isNull(sliderBlurb_key)) ||
                !(isRecommendedMap_key == -1 || cursor.isNull(isRecommendedMap_key)) ||
                !(isDisplayingAsRecommended_key == -1 || cursor.isNull(isDisplayingAsRecommended_key)) ||
                !(itemMaps_key == -1 || cursor.isNull(itemMaps_key)) ||
                !(cursor_key == -1 || cursor.isNull(cursor_key))) {
            // lcId is read with only the column-presence check.
            String lcId = lcId_key == -1 ? null : cursor.getString(lcId_key);
            String sliderBlurb = (sliderBlurb_key == -1 || cursor.isNull(sliderBlurb_key)) ? null : cursor.getString(sliderBlurb_key);
            boolean isRecommendedMap = isRecommendedMap_key != -1 && cursor.getInt(isRecommendedMap_key) != 0;
            boolean isDisplayingAsRecommended = isDisplayingAsRecommended_key != -1 && cursor.getInt(isDisplayingAsRecommended_key) != 0;
            // The two map flags are wrapped together, and each defaults to false when its column
            // is missing.
            RecommendationSliderMapStateRoom mapState = new RecommendationSliderMapStateRoom(isRecommendedMap, isDisplayingAsRecommended);
            // itemMaps uses its own converter and, like followingUsers, is decoded whenever the
            // column exists.
            List itemMaps = itemMaps_key == -1 ? null : dao.itemMapsConverter.decodeRecommendationMaps(cursor.getString(itemMaps_key));

            // The column named cursor holds a string stored alongside the decoded maps; it is a
            // table value, not the Cursor parameter.
            String cursorValue = (cursor_key != -1 && !cursor.isNull(cursor_key)) ? cursor.getString(cursor_key) : null;
            RecommendationMapsRoom maps = new RecommendationMapsRoom(itemMaps, cursorValue);
            sliderData = new RecommendationSliderDataRoom(lcId, mapState, maps, sliderBlurb);
        }

        // Arguments are positional and follow the PinCardRoom constructor, with cardData, recData
        // and sliderData placed among the flat fields; many neighbours are Strings, so reordering
        // either side would swap values without a compile error.
        return new PinCardRoom(id, pinType, pinPriority, cardType, cardData, image, blurhash, recData, isSaved, categoryId, isHighlighted, context, sliderData, followingUserName, followingUserBlurhash, followingUserImage, contextName, contextType, contextId,
                attachmentList, isNew, isTrending, isTop, recContext, categoryName, emoji, contextualFollowingUserName, mapName, followingUsers, markerStyle, businessStatus);
    }

    /**
     * Runs the lookup through Room's coroutine support. The returned Object is either the
     * suspension marker, with the result delivered through the continuation later, or the result
     * itself.
     */
    public final Object findPinCardById(String id, Continuation<? super PinCardRoom> continuation) {
        // The statement is acquired with one bind slot to match the single placeholder, and the id
        // is bound at index 1 because SQLite parameters start at 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM pin_card_table WHERE id = ?", 1);
        query.bindString(1, id);
        // The cancellation signal lets Room stop the query if the calling coroutine is cancelled.
        CancellationSignal cancellationSignal = new CancellationSignal();
        PinCardQueryCallable task = new PinCardQueryCallable(this, query, 0);
        // false means Room does not wrap this read in a transaction.
        return CoroutinesRoom.execute(database, false, cancellationSignal, task, continuation);
    }

    /**
     * Writes a pin card; isNewPin only chooses the write task's mode, 0 for a new pin and 1
     * otherwise, and both branches are otherwise identical.
     */
    public final Object savePinCard(PinCardRoom pinCard, boolean isNewPin, Continuation<? super Unit> continuation) {
        RoomDatabase db = database;
        Object result;
        if (isNewPin) {
            // true asks Room to run the write task in a transaction.
            result = CoroutinesRoom.execute(db, true, new PinCardWriteTask(this, pinCard, 0), continuation);
            // When the write suspends, the marker is passed straight up so the coroutine machinery
            // resumes the caller after the write completes.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        } else {
            result = CoroutinesRoom.execute(db, true, new PinCardWriteTask(this, pinCard, 1), continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        // A write that finished without suspending reports Unit, Kotlin's empty result.
        result = Unit.INSTANCE;
        return result;
    }
}
