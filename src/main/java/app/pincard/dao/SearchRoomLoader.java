/*
 * Turns the rows of a Room query into a list of SearchRoom objects, each with a MatchReasonRoom
 * and, when their columns hold data, a nested PinCardRoom and AreaInfoRoom. The loader is built
 * from a DAO, a prepared query and a variant number. call() goes through readSearchRooms, which
 * picks one of two readers by that number. Each reader opens a cursor, resolves every column index
 * by name once, then walks the rows: NULLs in nullable columns become null, integer flags become
 * booleans, and stored text becomes lists through the DAO's converters. Both readers release the
 * query when they finish, so a loader's query serves a single read.
 */
package app.pincard.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import com.steps.app.steps.v3.data.model.room.AreaInfoRoom;
import com.steps.app.steps.v3.data.model.room.AreaViewPortRoom;
import com.steps.app.steps.v3.data.model.room.CardDataRoom;
import com.steps.app.steps.v3.data.model.room.CoordinateNorthRoom;
import com.steps.app.steps.v3.data.model.room.CoordinateRoom;
import com.steps.app.steps.v3.data.model.room.CoordinateSouthRoom;
import com.steps.app.steps.v3.data.model.room.MatchReasonRoom;
import com.steps.app.steps.v3.data.model.room.PinCardRoom;
import com.steps.app.steps.v3.data.model.room.PinRecommendationStateRoom;
import com.steps.app.steps.v3.data.model.room.RecommendationMapsRoom;
import com.steps.app.steps.v3.data.model.room.RecommendationSliderDataRoom;
import com.steps.app.steps.v3.data.model.room.RecommendationSliderMapStateRoom;
import com.steps.app.steps.v3.data.model.room.SearchRoom;

import java.util.concurrent.Callable;

/**
 * Callable that runs a search query and reads every row of the resulting
 * cursor into a SearchRoom, including its nested match reason, pin card
 * and area info. Columns are looked up by name.
 */
public final class SearchRoomLoader implements Callable {

    /**
     * Read only by readSearchRooms. Negative values also take the secondary path, since only
     * exactly 0 is matched. Being final, the choice is fixed once the loader is constructed.
     */
    public final int variant; // 0 selects the primary reader, anything else the secondary one
    /**
     * Supplies the database the query runs on and the three converters, listConverter,
     * mapsConverter and itemConverter, that turn stored text columns into lists. Its fields are
     * dereferenced on every row, so it must be fully set up before call() runs.
     */
    public final RecommendationDao dao;
    /**
     * Prepared query whose result must expose every column name looked up by the readers. Both
     * readers release it in their finally block, so the loader is good for one read only.
     */
    public final RoomSQLiteQuery query;

    /**
     * Stores the three values as given, with no checks and no work done. A null dao or query
     * therefore shows up only when call() starts reading, not here.
     */
    public SearchRoomLoader(RecommendationDao dao, RoomSQLiteQuery query, int variant) {
        this.dao = dao;
        this.query = query;
        this.variant = variant;
    }

    /**
     * Returns the chosen reader's list unchanged. Both readers resolve the same column names and
     * apply the same null, flag and nesting rules, so the variant only changes the result if one
     * reader is edited and the other is not.
     */
    public final java.util.ArrayList readSearchRooms() {
        switch (variant) {
            case 0:
                return readSearchRoomsPrimary();
            // The default branch catches every nonzero variant, not just 1.
            default:
                return readSearchRoomsSecondary();
        }
    }

    /**
     * Runs the query and builds one SearchRoom per row, in cursor order. An empty result gives an
     * empty list, not null. Any failure while looking up columns, reading values or decoding text
     * propagates to the caller, but only after the finally block has closed the cursor and
     * released the query.
     */
    private java.util.ArrayList readSearchRoomsPrimary() {
        // Room's helper runs the prepared query on the DAO's database. Passing false asks it not
        // to copy the cursor first. Passing null supplies no cancellation signal, so this read
        // cannot be cancelled from outside once it starts.
        final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
        // The try begins as soon as the cursor exists. Every later throw, from a missing column
        // name to a converter error, still reaches the close and release in finally.
        try {
          // SearchRoom scalar columns
          final int _cSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "searchId");
          final int _cStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "stepId");
          final int _cSearchTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTitle");
          final int _cSearchLat = CursorUtil.getColumnIndexOrThrow(_cursor, "searchLat");
          final int _cSearchLng = CursorUtil.getColumnIndexOrThrow(_cursor, "searchLng");
          final int _cCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cSearchImage = CursorUtil.getColumnIndexOrThrow(_cursor, "searchImage");
          final int _cName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cResultType = CursorUtil.getColumnIndexOrThrow(_cursor, "resultType");
          final int _cSLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "sLocationId");
          final int _cSMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "sMapId");
          // The four count columns are read further down as primitive ints without a null test. A
          // NULL in any of them becomes 0 rather than null.
          final int _cFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followersCount");
          final int _cStepsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stepsCount");
          final int _cMapsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "mapsCount");
          final int _cPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "postsCount");
          final int _cHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "history");
          final int _cHistoryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "historyTime");
          final int _cPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
          final int _cSecondaryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryTitle");
          final int _cDistanceMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceMeters");
          final int _cSingleMapName = CursorUtil.getColumnIndexOrThrow(_cursor, "singleMapName");
          final int _cSMapName = CursorUtil.getColumnIndexOrThrow(_cursor, "sMapName");
          final int _cAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cUserLat = CursorUtil.getColumnIndexOrThrow(_cursor, "userLat");
          final int _cUserLon = CursorUtil.getColumnIndexOrThrow(_cursor, "userLon");
          final int _cDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // isFollowing is one of the few SearchRoom columns read without an isNull test; the rule
          // applied to it appears where its value is read.
          final int _cIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
          final int _cChosenAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "chosenAddress");
          final int _cMapHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapHistoryId");
          final int _cCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorName");
          final int _cTotalRecommendations = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRecommendations");
          final int _cIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
          // MatchReasonRoom flat columns
          final int _cReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cMatchingTags = CursorUtil.getColumnIndexOrThrow(_cursor, "matchingTags");
          // PinCardRoom flat columns
          final int _cId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cPinType = CursorUtil.getColumnIndexOrThrow(_cursor, "pinType");
          final int _cPinPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pinPriority");
          final int _cCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
          final int _cImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cBlurhash = CursorUtil.getColumnIndexOrThrow(_cursor, "blurhash");
          final int _cIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
          final int _cCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cIsHighlighted = CursorUtil.getColumnIndexOrThrow(_cursor, "isHighlighted");
          final int _cContext = CursorUtil.getColumnIndexOrThrow(_cursor, "context");
          final int _cFollowingUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "followingUserName");
          final int _cFollowingUserBlurhash = CursorUtil.getColumnIndexOrThrow(_cursor, "followingUserBlurhash");
          final int _cFollowingUserImage = CursorUtil.getColumnIndexOrThrow(_cursor, "followingUserImage");
          final int _cContextName = CursorUtil.getColumnIndexOrThrow(_cursor, "contextName");
          final int _cContextType = CursorUtil.getColumnIndexOrThrow(_cursor, "contextType");
          final int _cContextId = CursorUtil.getColumnIndexOrThrow(_cursor, "contextId");
          final int _cAttachmentList = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentList");
          final int _cIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cIsTrending = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrending");
          final int _cIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
          final int _cRecContext = CursorUtil.getColumnIndexOrThrow(_cursor, "recContext");
          final int _cCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "emoji");
          final int _cContextualFollowingUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "contextualFollowingUserName");
          final int _cMapName = CursorUtil.getColumnIndexOrThrow(_cursor, "mapName");
          final int _cFollowingUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "followingUsers");
          final int _cMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
          final int _cBusinessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "businessStatus");
          // CardDataRoom flat columns (nested inside PinCardRoom)
          final int _cCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
          final int _cLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cGooglePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePlaceId");
          final int _cMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapId");
          final int _cTargetMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetMapId");
          final int _cLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          // PinRecommendationStateRoom flat columns (nested inside PinCardRoom)
          final int _cIsRecommendedPin = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommendedPin");
          final int _cRecommendationsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendationsCount");
          final int _cBlurb = CursorUtil.getColumnIndexOrThrow(_cursor, "blurb");
          final int _cRecommendInContext = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendInContext");
          // RecommendationSliderDataRoom flat columns (nested inside PinCardRoom)
          final int _cLcId = CursorUtil.getColumnIndexOrThrow(_cursor, "lcId");
          final int _cSliderBlurb = CursorUtil.getColumnIndexOrThrow(_cursor, "sliderBlurb");
          final int _cIsRecommendedMap = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommendedMap");
          final int _cIsDisplayingAsRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplayingAsRecommended");
          final int _cItemMaps = CursorUtil.getColumnIndexOrThrow(_cursor, "itemMaps");
          final int _cCursor = CursorUtil.getColumnIndexOrThrow(_cursor, "cursor");
          // AreaInfoRoom flat columns (nested inside SearchRoom)
          final int _cAreaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "areaTitle");
          final int _cAreaGooglePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaGooglePlaceId");
          final int _cCLat = CursorUtil.getColumnIndexOrThrow(_cursor, "cLat");
          final int _cCLon = CursorUtil.getColumnIndexOrThrow(_cursor, "cLon");
          final int _cNorthLat = CursorUtil.getColumnIndexOrThrow(_cursor, "northLat");
          final int _cNorthLon = CursorUtil.getColumnIndexOrThrow(_cursor, "northLon");
          final int _cSouthLat = CursorUtil.getColumnIndexOrThrow(_cursor, "southLat");
          final int _cSouthLon = CursorUtil.getColumnIndexOrThrow(_cursor, "southLon");
          // The list is created with the cursor's row count as its capacity, so it does not need
          // to grow while rows are added.
          final java.util.ArrayList<SearchRoom> _result = new java.util.ArrayList<SearchRoom>(_cursor.getCount());
          // moveToNext starts before the first row and returns false past the last. Each row is
          // visited exactly once, and an empty cursor skips the loop entirely.
          while (_cursor.moveToNext()) {
            final SearchRoom _item;
            // searchId is read with no isNull test. For a SQL NULL, getString on an Android cursor
            // returns null, so a missing id reaches SearchRoom as null rather than failing here.
            final String _tmpSearchId = _cursor.getString(_cSearchId);
            final String _tmpStepId;
            // Nullable columns are tested with isNull before the read. For text columns this keeps
            // the rule uniform. For the Double and Long columns further down, this test is what
            // keeps a NULL from becoming 0 or 0.0.
            if (_cursor.isNull(_cStepId)) {
              _tmpStepId = null;
            } else {
              _tmpStepId = _cursor.getString(_cStepId);
            }
            final String _tmpSearchTitle;
            if (_cursor.isNull(_cSearchTitle)) {
              _tmpSearchTitle = null;
            } else {
              _tmpSearchTitle = _cursor.getString(_cSearchTitle);
            }
            // searchLat and searchLng are boxed Double so that a missing position stays null.
            // Reading them directly would turn NULL into 0.0, which is itself a valid coordinate.
            final Double _tmpSearchLat;
            if (_cursor.isNull(_cSearchLat)) {
              _tmpSearchLat = null;
            } else {
              _tmpSearchLat = _cursor.getDouble(_cSearchLat);
            }
            final Double _tmpSearchLng;
            if (_cursor.isNull(_cSearchLng)) {
              _tmpSearchLng = null;
            } else {
              _tmpSearchLng = _cursor.getDouble(_cSearchLng);
            }
            // createdAt is a boxed Long for the same reason: a NULL stays null instead of becoming
            // 0.
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cCreatedAt);
            }
            final String _tmpSearchImage;
            if (_cursor.isNull(_cSearchImage)) {
              _tmpSearchImage = null;
            } else {
              _tmpSearchImage = _cursor.getString(_cSearchImage);
            }
            final String _tmpName;
            if (_cursor.isNull(_cName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cDescription);
            }
            final String _tmpResultType;
            if (_cursor.isNull(_cResultType)) {
              _tmpResultType = null;
            } else {
              _tmpResultType = _cursor.getString(_cResultType);
            }
            final String _tmpSLocationId;
            if (_cursor.isNull(_cSLocationId)) {
              _tmpSLocationId = null;
            } else {
              _tmpSLocationId = _cursor.getString(_cSLocationId);
            }
            final String _tmpSMapId;
            if (_cursor.isNull(_cSMapId)) {
              _tmpSMapId = null;
            } else {
              _tmpSMapId = _cursor.getString(_cSMapId);
            }
            // The four counts are primitive ints with no isNull test. A NULL count is read by the
            // cursor as 0 and cannot be told apart from a real zero.
            final int _tmpFollowersCount = _cursor.getInt(_cFollowersCount);
            final int _tmpStepsCount = _cursor.getInt(_cStepsCount);
            final int _tmpMapsCount = _cursor.getInt(_cMapsCount);
            final int _tmpPostsCount = _cursor.getInt(_cPostsCount);
            // history has three states, built in two steps. A NULL column gives a null Integer and
            // then a null Boolean. 0 gives false. Any other integer gives true, so both 1 and 5
            // produce true.
            final Boolean _tmpHistory;
            final Integer _tmpHistoryValue;
            if (_cursor.isNull(_cHistory)) {
              _tmpHistoryValue = null;
            } else {
              _tmpHistoryValue = _cursor.getInt(_cHistory);
            }
            if (_tmpHistoryValue == null) {
              _tmpHistory = null;
            } else {
              _tmpHistory = _tmpHistoryValue != 0;
            }
            // historyTime stays a boxed Long so a row without a history time keeps null rather
            // than 0.
            final Long _tmpHistoryTime;
            if (_cursor.isNull(_cHistoryTime)) {
              _tmpHistoryTime = null;
            } else {
              _tmpHistoryTime = _cursor.getLong(_cHistoryTime);
            }
            final String _tmpPlaceId;
            if (_cursor.isNull(_cPlaceId)) {
              _tmpPlaceId = null;
            } else {
              _tmpPlaceId = _cursor.getString(_cPlaceId);
            }
            final String _tmpSecondaryTitle;
            if (_cursor.isNull(_cSecondaryTitle)) {
              _tmpSecondaryTitle = null;
            } else {
              _tmpSecondaryTitle = _cursor.getString(_cSecondaryTitle);
            }
            // distanceMeters has no isNull test. A NULL distance becomes 0, which looks the same
            // as a result at zero metres.
            final int _tmpDistanceMeters = _cursor.getInt(_cDistanceMeters);
            final String _tmpSingleMapName;
            if (_cursor.isNull(_cSingleMapName)) {
              _tmpSingleMapName = null;
            } else {
              _tmpSingleMapName = _cursor.getString(_cSingleMapName);
            }
            final String _tmpSMapName;
            if (_cursor.isNull(_cSMapName)) {
              _tmpSMapName = null;
            } else {
              _tmpSMapName = _cursor.getString(_cSMapName);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cAddress);
            }
            // The user's position is kept as boxed Doubles, so either part can be null
            // independently of the other.
            final Double _tmpUserLat;
            if (_cursor.isNull(_cUserLat)) {
              _tmpUserLat = null;
            } else {
              _tmpUserLat = _cursor.getDouble(_cUserLat);
            }
            final Double _tmpUserLon;
            if (_cursor.isNull(_cUserLon)) {
              _tmpUserLon = null;
            } else {
              _tmpUserLon = _cursor.getDouble(_cUserLon);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cDisplayName);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cUsername);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cStatus);
            }
            // isFollowing is a plain boolean. NULL and 0 both give false, and any nonzero integer
            // gives true.
            final boolean _tmpIsFollowing;
            final int _tmpIsFollowingValue;
            _tmpIsFollowingValue = _cursor.getInt(_cIsFollowing);
            _tmpIsFollowing = _tmpIsFollowingValue != 0;
            final String _tmpChosenAddress;
            if (_cursor.isNull(_cChosenAddress)) {
              _tmpChosenAddress = null;
            } else {
              _tmpChosenAddress = _cursor.getString(_cChosenAddress);
            }
            final String _tmpMapHistoryId;
            if (_cursor.isNull(_cMapHistoryId)) {
              _tmpMapHistoryId = null;
            } else {
              _tmpMapHistoryId = _cursor.getString(_cMapHistoryId);
            }
            // creatorName has no isNull test, but getString already returns null for a NULL
            // column, so the result can still be null.
            final String _tmpCreatorName;
            _tmpCreatorName = _cursor.getString(_cCreatorName);
            // totalRecommendations is a primitive int, so a NULL becomes 0.
            final int _tmpTotalRecommendations;
            _tmpTotalRecommendations = _cursor.getInt(_cTotalRecommendations);
            // isPremium uses the same three-state rule as history: NULL gives null, 0 gives false,
            // and any other integer gives true.
            final Boolean _tmpIsPremium;
            final Integer _tmpIsPremiumValue;
            if (_cursor.isNull(_cIsPremium)) {
              _tmpIsPremiumValue = null;
            } else {
              _tmpIsPremiumValue = _cursor.getInt(_cIsPremium);
            }
            if (_tmpIsPremiumValue == null) {
              _tmpIsPremium = null;
            } else {
              _tmpIsPremium = _tmpIsPremiumValue != 0;
            }
            // Neither reason nor matchingTags is tested for NULL. A missing value reaches
            // MatchReasonRoom, or the converter, as null.
            final String _tmpReason;
            _tmpReason = _cursor.getString(_cReason);
            final String _tmpMatchingTags;
            _tmpMatchingTags = _cursor.getString(_cMatchingTags);
            final java.util.List<String> _tmpMatchingTagsList;
            // The tag text is turned into a list of strings by the DAO's listConverter. What comes
            // back for null or badly formed text is decided by that converter.
            _tmpMatchingTagsList = dao.listConverter.decodeStrings(_tmpMatchingTags);
            final MatchReasonRoom _tmpMatchReason;
            // A MatchReasonRoom is constructed for every row, so SearchRoom never receives a null
            // match reason from this reader, even when both of its columns are NULL.
            _tmpMatchReason = new MatchReasonRoom(_tmpReason,_tmpMatchingTagsList);
            final PinCardRoom _tmpPinCard;
            // the pin card is only absent when every one of its columns is null
            if (!(_cursor.isNull(_cId) && _cursor.isNull(_cPinType) && _cursor.isNull(_cPinPriority) && _cursor.isNull(_cCardType) && _cursor.isNull(_cImage) && _cursor.isNull(_cBlurhash) && _cursor.isNull(_cIsSaved) && _cursor.isNull(_cCategoryId) && _cursor.isNull(_cIsHighlighted) && _cursor.isNull(_cContext) && _cursor.isNull(_cFollowingUserName) && _cursor.isNull(_cFollowingUserBlurhash) && _cursor.isNull(_cFollowingUserImage) && _cursor.isNull(_cContextName) && _cursor.isNull(_cContextType) && _cursor.isNull(_cContextId) && _cursor.isNull(_cAttachmentList) && _cursor.isNull(_cIsNew) && _cursor.isNull(_cIsTrending) && _cursor.isNull(_cIsTop) && _cursor.isNull(_cRecContext) && _cursor.isNull(_cCategoryName) && _cursor.isNull(_cEmoji) && _cursor.isNull(_cContextualFollowingUserName) && _cursor.isNull(_cMapName) && _cursor.isNull(_cFollowingUsers) && _cursor.isNull(_cMarkerStyle) && _cursor.isNull(_cBusinessStatus) && _cursor.isNull(_cCardId) && _cursor.isNull(_cLat) && _cursor.isNull(_cLng) && _cursor.isNull(_cTitle) && _cursor.isNull(_cGooglePlaceId) && _cursor.isNull(_cMapId) && _cursor.isNull(_cTargetMapId) && _cursor.isNull(_cLocationId) && _cursor.isNull(_cIsRecommendedPin) && _cursor.isNull(_cRecommendationsCount) && _cursor.isNull(_cBlurb) && _cursor.isNull(_cRecommendInContext) && _cursor.isNull(_cLcId) && _cursor.isNull(_cSliderBlurb) && _cursor.isNull(_cIsRecommendedMap) && _cursor.isNull(_cIsDisplayingAsRecommended) && _cursor.isNull(_cItemMaps) && _cursor.isNull(_cCursor))) {
              // Inside this branch at least one of the listed columns is non-NULL, yet each column
              // is still read by its own rule. For example, a row whose only value is lat 48.1
              // still yields a pin card with null id, pinType and cardType, pinPriority 0.0, and
              // isSaved false.
              final String _tmpId;
              _tmpId = _cursor.getString(_cId);
              final String _tmpPinType;
              _tmpPinType = _cursor.getString(_cPinType);
              // pinPriority is a primitive double, so a NULL priority is read as 0.0.
              final double _tmpPinPriority;
              _tmpPinPriority = _cursor.getDouble(_cPinPriority);
              final String _tmpCardType;
              _tmpCardType = _cursor.getString(_cCardType);
              final String _tmpImage;
              if (_cursor.isNull(_cImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _cursor.getString(_cImage);
              }
              // blurhash has no isNull test; getString returns null for a NULL column.
              final String _tmpBlurhash;
              _tmpBlurhash = _cursor.getString(_cBlurhash);
              // isSaved, isHighlighted and context are plain booleans, each true only for a
              // nonzero integer and false for 0 or NULL. This context flag is separate from the
              // text columns contextName, contextType and contextId.
              final boolean _tmpIsSaved;
              final int _tmpIsSavedValue;
              _tmpIsSavedValue = _cursor.getInt(_cIsSaved);
              _tmpIsSaved = _tmpIsSavedValue != 0;
              final String _tmpCategoryId;
              if (_cursor.isNull(_cCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _cursor.getString(_cCategoryId);
              }
              final boolean _tmpIsHighlighted;
              final int _tmpIsHighlightedValue;
              _tmpIsHighlightedValue = _cursor.getInt(_cIsHighlighted);
              _tmpIsHighlighted = _tmpIsHighlightedValue != 0;
              final boolean _tmpContext;
              final int _tmpContextValue;
              _tmpContextValue = _cursor.getInt(_cContext);
              _tmpContext = _tmpContextValue != 0;
              final String _tmpFollowingUserName;
              // The three following-user text columns are read without isNull tests and may be
              // null in the built pin card.
              _tmpFollowingUserName = _cursor.getString(_cFollowingUserName);
              final String _tmpFollowingUserBlurhash;
              _tmpFollowingUserBlurhash = _cursor.getString(_cFollowingUserBlurhash);
              final String _tmpFollowingUserImage;
              _tmpFollowingUserImage = _cursor.getString(_cFollowingUserImage);
              final String _tmpContextName;
              if (_cursor.isNull(_cContextName)) {
                _tmpContextName = null;
              } else {
                _tmpContextName = _cursor.getString(_cContextName);
              }
              final String _tmpContextType;
              if (_cursor.isNull(_cContextType)) {
                _tmpContextType = null;
              } else {
                _tmpContextType = _cursor.getString(_cContextType);
              }
              final String _tmpContextId;
              if (_cursor.isNull(_cContextId)) {
                _tmpContextId = null;
              } else {
                _tmpContextId = _cursor.getString(_cContextId);
              }
              // The attachment text is decoded only when the column holds a value. A NULL column
              // gives a null attachment list without calling mapsConverter at all.
              final String _tmpAttachmentList;
              if (_cursor.isNull(_cAttachmentList)) {
                _tmpAttachmentList = null;
              } else {
                _tmpAttachmentList = _cursor.getString(_cAttachmentList);
              }
              final java.util.List _tmpAttachments;
              if (_tmpAttachmentList == null) {
                _tmpAttachments = null;
              } else {
                _tmpAttachments = dao.mapsConverter.decodePinAttachments(_tmpAttachmentList);
              }
              // isNew, isTrending and isTop each use the three-state rule. NULL stays null, 0
              // gives false, and any other integer gives true, so each can report unknown
              // separately from false.
              final Boolean _tmpIsNew;
              final Integer _tmpIsNewValue;
              if (_cursor.isNull(_cIsNew)) {
                _tmpIsNewValue = null;
              } else {
                _tmpIsNewValue = _cursor.getInt(_cIsNew);
              }
              if (_tmpIsNewValue == null) {
                _tmpIsNew = null;
              } else {
                _tmpIsNew = _tmpIsNewValue != 0;
              }
              final Boolean _tmpIsTrending;
              final Integer _tmpIsTrendingValue;
              if (_cursor.isNull(_cIsTrending)) {
                _tmpIsTrendingValue = null;
              } else {
                _tmpIsTrendingValue = _cursor.getInt(_cIsTrending);
              }
              if (_tmpIsTrendingValue == null) {
                _tmpIsTrending = null;
              } else {
                _tmpIsTrending = _tmpIsTrendingValue != 0;
              }
              final Boolean _tmpIsTop;
              final Integer _tmpIsTopValue;
              if (_cursor.isNull(_cIsTop)) {
                _tmpIsTopValue = null;
              } else {
                _tmpIsTopValue = _cursor.getInt(_cIsTop);
              }
              if (_tmpIsTopValue == null) {
                _tmpIsTop = null;
              } else {
                _tmpIsTop = _tmpIsTopValue != 0;
              }
              // These optional text columns keep null for NULL, so a pin card can lack its
              // category, emoji or map name independently.
              final String _tmpRecContext;
              if (_cursor.isNull(_cRecContext)) {
                _tmpRecContext = null;
              } else {
                _tmpRecContext = _cursor.getString(_cRecContext);
              }
              final String _tmpCategoryName;
              if (_cursor.isNull(_cCategoryName)) {
                _tmpCategoryName = null;
              } else {
                _tmpCategoryName = _cursor.getString(_cCategoryName);
              }
              final String _tmpEmoji;
              if (_cursor.isNull(_cEmoji)) {
                _tmpEmoji = null;
              } else {
                _tmpEmoji = _cursor.getString(_cEmoji);
              }
              final String _tmpContextualFollowingUserName;
              if (_cursor.isNull(_cContextualFollowingUserName)) {
                _tmpContextualFollowingUserName = null;
              } else {
                _tmpContextualFollowingUserName = _cursor.getString(_cContextualFollowingUserName);
              }
              final String _tmpMapName;
              if (_cursor.isNull(_cMapName)) {
                _tmpMapName = null;
              } else {
                _tmpMapName = _cursor.getString(_cMapName);
              }
              // Unlike attachments, followingUsers is passed to mapsConverter whether or not the
              // column is NULL. The converter therefore decides what a missing list becomes.
              final java.util.List _tmpFollowingUsers;
              final String _tmpFollowingUsersJson;
              _tmpFollowingUsersJson = _cursor.getString(_cFollowingUsers);
              _tmpFollowingUsers = dao.mapsConverter.decodeFollowingUsers(_tmpFollowingUsersJson);
              final String _tmpMarkerStyle;
              if (_cursor.isNull(_cMarkerStyle)) {
                _tmpMarkerStyle = null;
              } else {
                _tmpMarkerStyle = _cursor.getString(_cMarkerStyle);
              }
              final String _tmpBusinessStatus;
              if (_cursor.isNull(_cBusinessStatus)) {
                _tmpBusinessStatus = null;
              } else {
                _tmpBusinessStatus = _cursor.getString(_cBusinessStatus);
              }
              // cardId has no isNull test, so the card data can carry a null id.
              final String _tmpCardId;
              _tmpCardId = _cursor.getString(_cCardId);
              final Double _tmpLat;
              if (_cursor.isNull(_cLat)) {
                _tmpLat = null;
              } else {
                _tmpLat = _cursor.getDouble(_cLat);
              }
              final Double _tmpLng;
              if (_cursor.isNull(_cLng)) {
                _tmpLng = null;
              } else {
                _tmpLng = _cursor.getDouble(_cLng);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cTitle);
              }
              final String _tmpGooglePlaceId;
              if (_cursor.isNull(_cGooglePlaceId)) {
                _tmpGooglePlaceId = null;
              } else {
                _tmpGooglePlaceId = _cursor.getString(_cGooglePlaceId);
              }
              final String _tmpMapId;
              if (_cursor.isNull(_cMapId)) {
                _tmpMapId = null;
              } else {
                _tmpMapId = _cursor.getString(_cMapId);
              }
              final String _tmpTargetMapId;
              if (_cursor.isNull(_cTargetMapId)) {
                _tmpTargetMapId = null;
              } else {
                _tmpTargetMapId = _cursor.getString(_cTargetMapId);
              }
              final String _tmpLocationId;
              if (_cursor.isNull(_cLocationId)) {
                _tmpLocationId = null;
              } else {
                _tmpLocationId = _cursor.getString(_cLocationId);
              }
              // The card data is constructed whenever a pin card is, so a pin card built here
              // never holds null card data, even if all eight card columns are NULL.
              final CardDataRoom _tmpCardData;
              _tmpCardData = new CardDataRoom(_tmpCardId,_tmpLat,_tmpLng,_tmpTitle,_tmpGooglePlaceId,_tmpMapId,_tmpTargetMapId,_tmpLocationId);
              // The recommendation state is null only when all four of its columns are NULL. If
              // any one is set, the rest fall back: the two flags become false and the count
              // becomes 0. For example, blurb "hi" alone gives (false, 0, "hi", false).
              final PinRecommendationStateRoom _tmpRecommendationState;
              if (_cursor.isNull(_cIsRecommendedPin) && _cursor.isNull(_cRecommendationsCount) && _cursor.isNull(_cBlurb) && _cursor.isNull(_cRecommendInContext)) {
                _tmpRecommendationState = null;
              } else {
                final boolean _tmpIsRecommendedPin;
                final int _tmpIsRecommendedPinValue;
                _tmpIsRecommendedPinValue = _cursor.getInt(_cIsRecommendedPin);
                _tmpIsRecommendedPin = _tmpIsRecommendedPinValue != 0;
                final int _tmpRecommendationsCount;
                _tmpRecommendationsCount = _cursor.getInt(_cRecommendationsCount);
                final String _tmpBlurb;
                if (_cursor.isNull(_cBlurb)) {
                  _tmpBlurb = null;
                } else {
                  _tmpBlurb = _cursor.getString(_cBlurb);
                }
                final boolean _tmpRecommendInContext;
                final int _tmpRecommendInContextValue;
                _tmpRecommendInContextValue = _cursor.getInt(_cRecommendInContext);
                _tmpRecommendInContext = _tmpRecommendInContextValue != 0;
                _tmpRecommendationState = new PinRecommendationStateRoom(_tmpIsRecommendedPin,_tmpRecommendationsCount,_tmpBlurb,_tmpRecommendInContext);
              }
              // Slider data is null only when all six slider columns are NULL. Otherwise lcId may
              // still be null, because it is read without an isNull test.
              final RecommendationSliderDataRoom _tmpSliderData;
              if (_cursor.isNull(_cLcId) && _cursor.isNull(_cSliderBlurb) && _cursor.isNull(_cIsRecommendedMap) && _cursor.isNull(_cIsDisplayingAsRecommended) && _cursor.isNull(_cItemMaps) && _cursor.isNull(_cCursor)) {
                _tmpSliderData = null;
              } else {
                final String _tmpLcId;
                _tmpLcId = _cursor.getString(_cLcId);
                final String _tmpSliderBlurb;
                if (_cursor.isNull(_cSliderBlurb)) {
                  _tmpSliderBlurb = null;
                } else {
                  _tmpSliderBlurb = _cursor.getString(_cSliderBlurb);
                }
                // The two map flags are plain booleans read as nonzero-is-true, so NULL gives
                // false. They are wrapped in a map state object that always exists once slider
                // data is built.
                final boolean _tmpIsRecommendedMap;
                final int _tmpIsRecommendedMapValue;
                _tmpIsRecommendedMapValue = _cursor.getInt(_cIsRecommendedMap);
                _tmpIsRecommendedMap = _tmpIsRecommendedMapValue != 0;
                final boolean _tmpIsDisplayingAsRecommended;
                final int _tmpIsDisplayingAsRecommendedValue;
                _tmpIsDisplayingAsRecommendedValue = _cursor.getInt(_cIsDisplayingAsRecommended);
                _tmpIsDisplayingAsRecommended = _tmpIsDisplayingAsRecommendedValue != 0;
                final RecommendationSliderMapStateRoom _tmpMapState;
                _tmpMapState = new RecommendationSliderMapStateRoom(_tmpIsRecommendedMap,_tmpIsDisplayingAsRecommended);
                // itemMaps is handed to the DAO's itemConverter even when the column is NULL. The
                // converter alone decides the decoded list in that case.
                final java.util.List _tmpItemMaps;
                final String _tmpItemMapsJson;
                _tmpItemMapsJson = _cursor.getString(_cItemMaps);
                _tmpItemMaps = dao.itemConverter.decodeRecommendationMaps(_tmpItemMapsJson);
                final String _tmpCursor;
                if (_cursor.isNull(_cCursor)) {
                  _tmpCursor = null;
                } else {
                  _tmpCursor = _cursor.getString(_cCursor);
                }
                // The decoded map list and the cursor text are paired into one maps object, which
                // the slider data takes alongside its id, map state and blurb.
                final RecommendationMapsRoom _tmpMaps;
                _tmpMaps = new RecommendationMapsRoom(_tmpItemMaps,_tmpCursor);
                _tmpSliderData = new RecommendationSliderDataRoom(_tmpLcId,_tmpMapState,_tmpMaps,_tmpSliderBlurb);
              }
              // Arguments are positional and several neighbours share a type, so a swap would
              // still compile. Card data goes fifth, recommendation state eighth and slider data
              // thirteenth, matching PinCardRoom's constructor order.
              _tmpPinCard = new PinCardRoom(_tmpId,_tmpPinType,_tmpPinPriority,_tmpCardType,_tmpCardData,_tmpImage,_tmpBlurhash,_tmpRecommendationState,_tmpIsSaved,_tmpCategoryId,_tmpIsHighlighted,_tmpContext,_tmpSliderData,_tmpFollowingUserName,_tmpFollowingUserBlurhash,_tmpFollowingUserImage,_tmpContextName,_tmpContextType,_tmpContextId,_tmpAttachments,_tmpIsNew,_tmpIsTrending,_tmpIsTop,_tmpRecContext,_tmpCategoryName,_tmpEmoji,_tmpContextualFollowingUserName,_tmpMapName,_tmpFollowingUsers,_tmpMarkerStyle,_tmpBusinessStatus);
            } else {
              // A row whose pin card columns are all NULL gets no pin card. It still produces a
              // SearchRoom.
              _tmpPinCard = null;
            }
            // Area info is null only when all eight area columns are NULL. When any is set, the
            // area's two text columns are read without isNull tests and may be null in the built
            // AreaInfoRoom.
            final AreaInfoRoom _tmpAreaInfo;
            if (_cursor.isNull(_cAreaTitle) && _cursor.isNull(_cAreaGooglePlaceId) && _cursor.isNull(_cCLat) && _cursor.isNull(_cCLon) && _cursor.isNull(_cNorthLat) && _cursor.isNull(_cNorthLon) && _cursor.isNull(_cSouthLat) && _cursor.isNull(_cSouthLon)) {
              _tmpAreaInfo = null;
            } else {
              final String _tmpAreaTitle;
              _tmpAreaTitle = _cursor.getString(_cAreaTitle);
              final String _tmpAreaGooglePlaceId;
              _tmpAreaGooglePlaceId = _cursor.getString(_cAreaGooglePlaceId);
              // The centre is null only when both cLat and cLon are NULL. If just one is present,
              // getDouble reads the other as 0.0. For example, cLat 40.7 with cLon NULL gives a
              // CoordinateRoom of 40.7 and 0.0.
              final CoordinateRoom _tmpCoordinates;
              if (_cursor.isNull(_cCLat) && _cursor.isNull(_cCLon)) {
                _tmpCoordinates = null;
              } else {
                final double _tmpCLat;
                _tmpCLat = _cursor.getDouble(_cCLat);
                final double _tmpCLon;
                _tmpCLon = _cursor.getDouble(_cCLon);
                _tmpCoordinates = new CoordinateRoom(_tmpCLat,_tmpCLon);
              }
              // The viewport is null only when all four corner columns are NULL. Any single corner
              // value is enough to build it.
              final AreaViewPortRoom _tmpViewport;
              if (_cursor.isNull(_cNorthLat) && _cursor.isNull(_cNorthLon) && _cursor.isNull(_cSouthLat) && _cursor.isNull(_cSouthLon)) {
                _tmpViewport = null;
              } else {
                // Each corner is tested on its own pair of columns. With both north values set and
                // both south values NULL, the viewport holds a north corner and a null south
                // corner.
                final CoordinateNorthRoom _tmpNorth;
                if (_cursor.isNull(_cNorthLat) && _cursor.isNull(_cNorthLon)) {
                  _tmpNorth = null;
                } else {
                  final double _tmpNorthLat;
                  _tmpNorthLat = _cursor.getDouble(_cNorthLat);
                  final double _tmpNorthLon;
                  _tmpNorthLon = _cursor.getDouble(_cNorthLon);
                  _tmpNorth = new CoordinateNorthRoom(_tmpNorthLat,_tmpNorthLon);
                }
                // The south corner follows the same rule. If only one of its two columns is set,
                // the other reads as 0.0.
                final CoordinateSouthRoom _tmpSouth;
                if (_cursor.isNull(_cSouthLat) && _cursor.isNull(_cSouthLon)) {
                  _tmpSouth = null;
                } else {
                  final double _tmpSouthLat;
                  _tmpSouthLat = _cursor.getDouble(_cSouthLat);
                  final double _tmpSouthLon;
                  _tmpSouthLon = _cursor.getDouble(_cSouthLon);
                  _tmpSouth = new CoordinateSouthRoom(_tmpSouthLat,_tmpSouthLon);
                }
                _tmpViewport = new AreaViewPortRoom(_tmpNorth,_tmpSouth);
              }
              // The area info takes the two text values, then the centre and the viewport, either
              // of which may be null.
              _tmpAreaInfo = new AreaInfoRoom(_tmpAreaTitle,_tmpAreaGooglePlaceId,_tmpCoordinates,_tmpViewport);
            }
            // All 38 arguments are positional. The match reason sits between mapHistoryId and
            // creatorName, while the pin card and area info come last, so the argument order
            // follows SearchRoom's constructor rather than the read order.
            _item = new SearchRoom(_tmpSearchId,_tmpStepId,_tmpSearchTitle,_tmpSearchLat,_tmpSearchLng,_tmpCreatedAt,_tmpSearchImage,_tmpName,_tmpDescription,_tmpResultType,_tmpSLocationId,_tmpSMapId,_tmpFollowersCount,_tmpStepsCount,_tmpMapsCount,_tmpPostsCount,_tmpHistory,_tmpHistoryTime,_tmpPlaceId,_tmpSecondaryTitle,_tmpDistanceMeters,_tmpSingleMapName,_tmpSMapName,_tmpAddress,_tmpUserLat,_tmpUserLon,_tmpDisplayName,_tmpUsername,_tmpStatus,_tmpIsFollowing,_tmpChosenAddress,_tmpMapHistoryId,_tmpMatchReason,_tmpCreatorName,_tmpTotalRecommendations,_tmpIsPremium,_tmpPinCard,_tmpAreaInfo);
            // Rows are appended in cursor order, so the list keeps whatever ordering the query
            // defines.
            _result.add(_item);
          }
          // The return runs inside try, so finally still closes the cursor and releases the query
          // before the caller receives the list. The built objects take only values read from the
          // cursor, not the cursor itself.
          return _result;
        } finally {
          // Closing the cursor frees its database resources. release then hands the
          // RoomSQLiteQuery back to Room's pool of reusable query objects, so the query held by
          // this loader must not be run again.
          _cursor.close();
          query.release();
        }
    }

    /**
     * Used for every nonzero variant. It runs the same query, resolves the same column names and
     * applies the same null, flag and nesting rules as readSearchRoomsPrimary. Any change to
     * columns or to SearchRoom's constructor has to be made in both readers.
     */
    private java.util.ArrayList readSearchRoomsSecondary() {
        // No cursor copy is requested and no cancellation signal is passed, as in the primary
        // reader.
        final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
        // As in the primary reader, the try starts right after the cursor exists, so every failure
        // still reaches the cleanup in finally.
        try {
          // SearchRoom scalar columns
          final int _cSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "searchId");
          final int _cStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "stepId");
          final int _cSearchTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTitle");
          final int _cSearchLat = CursorUtil.getColumnIndexOrThrow(_cursor, "searchLat");
          final int _cSearchLng = CursorUtil.getColumnIndexOrThrow(_cursor, "searchLng");
          final int _cCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cSearchImage = CursorUtil.getColumnIndexOrThrow(_cursor, "searchImage");
          final int _cName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cResultType = CursorUtil.getColumnIndexOrThrow(_cursor, "resultType");
          final int _cSLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "sLocationId");
          final int _cSMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "sMapId");
          final int _cFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followersCount");
          final int _cStepsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stepsCount");
          final int _cMapsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "mapsCount");
          final int _cPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "postsCount");
          final int _cHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "history");
          final int _cHistoryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "historyTime");
          final int _cPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
          final int _cSecondaryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryTitle");
          final int _cDistanceMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceMeters");
          final int _cSingleMapName = CursorUtil.getColumnIndexOrThrow(_cursor, "singleMapName");
          final int _cSMapName = CursorUtil.getColumnIndexOrThrow(_cursor, "sMapName");
          final int _cAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cUserLat = CursorUtil.getColumnIndexOrThrow(_cursor, "userLat");
          final int _cUserLon = CursorUtil.getColumnIndexOrThrow(_cursor, "userLon");
          final int _cDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
          final int _cChosenAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "chosenAddress");
          final int _cMapHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapHistoryId");
          final int _cCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorName");
          final int _cTotalRecommendations = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRecommendations");
          final int _cIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
          // MatchReasonRoom flat columns
          final int _cReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cMatchingTags = CursorUtil.getColumnIndexOrThrow(_cursor, "matchingTags");
          // PinCardRoom flat columns
          final int _cId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cPinType = CursorUtil.getColumnIndexOrThrow(_cursor, "pinType");
          final int _cPinPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pinPriority");
          final int _cCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
          final int _cImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cBlurhash = CursorUtil.getColumnIndexOrThrow(_cursor, "blurhash");
          final int _cIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
          final int _cCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cIsHighlighted = CursorUtil.getColumnIndexOrThrow(_cursor, "isHighlighted");
          final int _cContext = CursorUtil.getColumnIndexOrThrow(_cursor, "context");
          final int _cFollowingUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "followingUserName");
          final int _cFollowingUserBlurhash = CursorUtil.getColumnIndexOrThrow(_cursor, "followingUserBlurhash");
          final int _cFollowingUserImage = CursorUtil.getColumnIndexOrThrow(_cursor, "followingUserImage");
          final int _cContextName = CursorUtil.getColumnIndexOrThrow(_cursor, "contextName");
          final int _cContextType = CursorUtil.getColumnIndexOrThrow(_cursor, "contextType");
          final int _cContextId = CursorUtil.getColumnIndexOrThrow(_cursor, "contextId");
          final int _cAttachmentList = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentList");
          final int _cIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cIsTrending = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrending");
          final int _cIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
          final int _cRecContext = CursorUtil.getColumnIndexOrThrow(_cursor, "recContext");
          final int _cCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "emoji");
          final int _cContextualFollowingUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "contextualFollowingUserName");
          final int _cMapName = CursorUtil.getColumnIndexOrThrow(_cursor, "mapName");
          final int _cFollowingUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "followingUsers");
          final int _cMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
          final int _cBusinessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "businessStatus");
          // CardDataRoom flat columns (nested inside PinCardRoom)
          final int _cCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
          final int _cLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cGooglePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePlaceId");
          final int _cMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapId");
          final int _cTargetMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetMapId");
          final int _cLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          // PinRecommendationStateRoom flat columns (nested inside PinCardRoom)
          final int _cIsRecommendedPin = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommendedPin");
          final int _cRecommendationsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendationsCount");
          final int _cBlurb = CursorUtil.getColumnIndexOrThrow(_cursor, "blurb");
          final int _cRecommendInContext = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendInContext");
          // RecommendationSliderDataRoom flat columns (nested inside PinCardRoom)
          final int _cLcId = CursorUtil.getColumnIndexOrThrow(_cursor, "lcId");
          final int _cSliderBlurb = CursorUtil.getColumnIndexOrThrow(_cursor, "sliderBlurb");
          final int _cIsRecommendedMap = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommendedMap");
          final int _cIsDisplayingAsRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplayingAsRecommended");
          final int _cItemMaps = CursorUtil.getColumnIndexOrThrow(_cursor, "itemMaps");
          final int _cCursor = CursorUtil.getColumnIndexOrThrow(_cursor, "cursor");
          // AreaInfoRoom flat columns (nested inside SearchRoom)
          final int _cAreaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "areaTitle");
          final int _cAreaGooglePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaGooglePlaceId");
          final int _cCLat = CursorUtil.getColumnIndexOrThrow(_cursor, "cLat");
          final int _cCLon = CursorUtil.getColumnIndexOrThrow(_cursor, "cLon");
          final int _cNorthLat = CursorUtil.getColumnIndexOrThrow(_cursor, "northLat");
          final int _cNorthLon = CursorUtil.getColumnIndexOrThrow(_cursor, "northLon");
          final int _cSouthLat = CursorUtil.getColumnIndexOrThrow(_cursor, "southLat");
          final int _cSouthLon = CursorUtil.getColumnIndexOrThrow(_cursor, "southLon");
          // The list is created with the cursor's row count as its capacity; an empty cursor
          // yields an empty list.
          final java.util.ArrayList<SearchRoom> _result = new java.util.ArrayList<SearchRoom>(_cursor.getCount());
          // Each row becomes exactly one SearchRoom, appended in cursor order.
          while (_cursor.moveToNext()) {
            final SearchRoom _item;
            // searchId is read without an isNull test and may reach SearchRoom as null.
            final String _tmpSearchId = _cursor.getString(_cSearchId);
            final String _tmpStepId;
            if (_cursor.isNull(_cStepId)) {
              _tmpStepId = null;
            } else {
              _tmpStepId = _cursor.getString(_cStepId);
            }
            final String _tmpSearchTitle;
            if (_cursor.isNull(_cSearchTitle)) {
              _tmpSearchTitle = null;
            } else {
              _tmpSearchTitle = _cursor.getString(_cSearchTitle);
            }
            // A missing search position stays null instead of reading as 0.0.
            final Double _tmpSearchLat;
            if (_cursor.isNull(_cSearchLat)) {
              _tmpSearchLat = null;
            } else {
              _tmpSearchLat = _cursor.getDouble(_cSearchLat);
            }
            final Double _tmpSearchLng;
            if (_cursor.isNull(_cSearchLng)) {
              _tmpSearchLng = null;
            } else {
              _tmpSearchLng = _cursor.getDouble(_cSearchLng);
            }
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cCreatedAt);
            }
            final String _tmpSearchImage;
            if (_cursor.isNull(_cSearchImage)) {
              _tmpSearchImage = null;
            } else {
              _tmpSearchImage = _cursor.getString(_cSearchImage);
            }
            final String _tmpName;
            if (_cursor.isNull(_cName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cDescription);
            }
            final String _tmpResultType;
            if (_cursor.isNull(_cResultType)) {
              _tmpResultType = null;
            } else {
              _tmpResultType = _cursor.getString(_cResultType);
            }
            final String _tmpSLocationId;
            if (_cursor.isNull(_cSLocationId)) {
              _tmpSLocationId = null;
            } else {
              _tmpSLocationId = _cursor.getString(_cSLocationId);
            }
            final String _tmpSMapId;
            if (_cursor.isNull(_cSMapId)) {
              _tmpSMapId = null;
            } else {
              _tmpSMapId = _cursor.getString(_cSMapId);
            }
            // The four counts become 0 when their columns are NULL.
            final int _tmpFollowersCount = _cursor.getInt(_cFollowersCount);
            final int _tmpStepsCount = _cursor.getInt(_cStepsCount);
            final int _tmpMapsCount = _cursor.getInt(_cMapsCount);
            final int _tmpPostsCount = _cursor.getInt(_cPostsCount);
            // history: NULL gives null, 0 gives false, any other integer gives true.
            final Boolean _tmpHistory;
            final Integer _tmpHistoryValue;
            if (_cursor.isNull(_cHistory)) {
              _tmpHistoryValue = null;
            } else {
              _tmpHistoryValue = _cursor.getInt(_cHistory);
            }
            if (_tmpHistoryValue == null) {
              _tmpHistory = null;
            } else {
              _tmpHistory = _tmpHistoryValue != 0;
            }
            final Long _tmpHistoryTime;
            if (_cursor.isNull(_cHistoryTime)) {
              _tmpHistoryTime = null;
            } else {
              _tmpHistoryTime = _cursor.getLong(_cHistoryTime);
            }
            final String _tmpPlaceId;
            if (_cursor.isNull(_cPlaceId)) {
              _tmpPlaceId = null;
            } else {
              _tmpPlaceId = _cursor.getString(_cPlaceId);
            }
            final String _tmpSecondaryTitle;
            if (_cursor.isNull(_cSecondaryTitle)) {
              _tmpSecondaryTitle = null;
            } else {
              _tmpSecondaryTitle = _cursor.getString(_cSecondaryTitle);
            }
            // A NULL distance reads as 0.
            final int _tmpDistanceMeters = _cursor.getInt(_cDistanceMeters);
            final String _tmpSingleMapName;
            if (_cursor.isNull(_cSingleMapName)) {
              _tmpSingleMapName = null;
            } else {
              _tmpSingleMapName = _cursor.getString(_cSingleMapName);
            }
            final String _tmpSMapName;
            if (_cursor.isNull(_cSMapName)) {
              _tmpSMapName = null;
            } else {
              _tmpSMapName = _cursor.getString(_cSMapName);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cAddress);
            }
            final Double _tmpUserLat;
            if (_cursor.isNull(_cUserLat)) {
              _tmpUserLat = null;
            } else {
              _tmpUserLat = _cursor.getDouble(_cUserLat);
            }
            final Double _tmpUserLon;
            if (_cursor.isNull(_cUserLon)) {
              _tmpUserLon = null;
            } else {
              _tmpUserLon = _cursor.getDouble(_cUserLon);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cDisplayName);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cUsername);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cStatus);
            }
            // A NULL isFollowing reads as false, the same as 0.
            final boolean _tmpIsFollowing;
            final int _tmpIsFollowingValue;
            _tmpIsFollowingValue = _cursor.getInt(_cIsFollowing);
            _tmpIsFollowing = _tmpIsFollowingValue != 0;
            final String _tmpChosenAddress;
            if (_cursor.isNull(_cChosenAddress)) {
              _tmpChosenAddress = null;
            } else {
              _tmpChosenAddress = _cursor.getString(_cChosenAddress);
            }
            final String _tmpMapHistoryId;
            if (_cursor.isNull(_cMapHistoryId)) {
              _tmpMapHistoryId = null;
            } else {
              _tmpMapHistoryId = _cursor.getString(_cMapHistoryId);
            }
            final String _tmpCreatorName;
            _tmpCreatorName = _cursor.getString(_cCreatorName);
            final int _tmpTotalRecommendations;
            _tmpTotalRecommendations = _cursor.getInt(_cTotalRecommendations);
            // isPremium keeps the three-state rule, so a NULL premium flag stays null rather than
            // false.
            final Boolean _tmpIsPremium;
            final Integer _tmpIsPremiumValue;
            if (_cursor.isNull(_cIsPremium)) {
              _tmpIsPremiumValue = null;
            } else {
              _tmpIsPremiumValue = _cursor.getInt(_cIsPremium);
            }
            if (_tmpIsPremiumValue == null) {
              _tmpIsPremium = null;
            } else {
              _tmpIsPremium = _tmpIsPremiumValue != 0;
            }
            final String _tmpReason;
            _tmpReason = _cursor.getString(_cReason);
            final String _tmpMatchingTags;
            _tmpMatchingTags = _cursor.getString(_cMatchingTags);
            final java.util.List<String> _tmpMatchingTagsList;
            // Tag decoding goes through the same listConverter as in the primary reader, with the
            // text possibly null.
            _tmpMatchingTagsList = dao.listConverter.decodeStrings(_tmpMatchingTags);
            final MatchReasonRoom _tmpMatchReason;
            // The match reason is always built, so it is never null in the result.
            _tmpMatchReason = new MatchReasonRoom(_tmpReason,_tmpMatchingTagsList);
            final PinCardRoom _tmpPinCard;
            // the pin card is only absent when every one of its columns is null
            if (!(_cursor.isNull(_cId) && _cursor.isNull(_cPinType) && _cursor.isNull(_cPinPriority) && _cursor.isNull(_cCardType) && _cursor.isNull(_cImage) && _cursor.isNull(_cBlurhash) && _cursor.isNull(_cIsSaved) && _cursor.isNull(_cCategoryId) && _cursor.isNull(_cIsHighlighted) && _cursor.isNull(_cContext) && _cursor.isNull(_cFollowingUserName) && _cursor.isNull(_cFollowingUserBlurhash) && _cursor.isNull(_cFollowingUserImage) && _cursor.isNull(_cContextName) && _cursor.isNull(_cContextType) && _cursor.isNull(_cContextId) && _cursor.isNull(_cAttachmentList) && _cursor.isNull(_cIsNew) && _cursor.isNull(_cIsTrending) && _cursor.isNull(_cIsTop) && _cursor.isNull(_cRecContext) && _cursor.isNull(_cCategoryName) && _cursor.isNull(_cEmoji) && _cursor.isNull(_cContextualFollowingUserName) && _cursor.isNull(_cMapName) && _cursor.isNull(_cFollowingUsers) && _cursor.isNull(_cMarkerStyle) && _cursor.isNull(_cBusinessStatus) && _cursor.isNull(_cCardId) && _cursor.isNull(_cLat) && _cursor.isNull(_cLng) && _cursor.isNull(_cTitle) && _cursor.isNull(_cGooglePlaceId) && _cursor.isNull(_cMapId) && _cursor.isNull(_cTargetMapId) && _cursor.isNull(_cLocationId) && _cursor.isNull(_cIsRecommendedPin) && _cursor.isNull(_cRecommendationsCount) && _cursor.isNull(_cBlurb) && _cursor.isNull(_cRecommendInContext) && _cursor.isNull(_cLcId) && _cursor.isNull(_cSliderBlurb) && _cursor.isNull(_cIsRecommendedMap) && _cursor.isNull(_cIsDisplayingAsRecommended) && _cursor.isNull(_cItemMaps) && _cursor.isNull(_cCursor))) {
              // This branch runs when any pin card, card data, recommendation or slider column
              // holds a value. Columns without isNull tests may still yield null text, 0.0 or
              // false.
              final String _tmpId;
              _tmpId = _cursor.getString(_cId);
              final String _tmpPinType;
              _tmpPinType = _cursor.getString(_cPinType);
              final double _tmpPinPriority;
              _tmpPinPriority = _cursor.getDouble(_cPinPriority);
              final String _tmpCardType;
              _tmpCardType = _cursor.getString(_cCardType);
              final String _tmpImage;
              if (_cursor.isNull(_cImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _cursor.getString(_cImage);
              }
              final String _tmpBlurhash;
              _tmpBlurhash = _cursor.getString(_cBlurhash);
              final boolean _tmpIsSaved;
              final int _tmpIsSavedValue;
              _tmpIsSavedValue = _cursor.getInt(_cIsSaved);
              _tmpIsSaved = _tmpIsSavedValue != 0;
              final String _tmpCategoryId;
              if (_cursor.isNull(_cCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _cursor.getString(_cCategoryId);
              }
              final boolean _tmpIsHighlighted;
              final int _tmpIsHighlightedValue;
              _tmpIsHighlightedValue = _cursor.getInt(_cIsHighlighted);
              _tmpIsHighlighted = _tmpIsHighlightedValue != 0;
              final boolean _tmpContext;
              final int _tmpContextValue;
              _tmpContextValue = _cursor.getInt(_cContext);
              _tmpContext = _tmpContextValue != 0;
              final String _tmpFollowingUserName;
              _tmpFollowingUserName = _cursor.getString(_cFollowingUserName);
              final String _tmpFollowingUserBlurhash;
              _tmpFollowingUserBlurhash = _cursor.getString(_cFollowingUserBlurhash);
              final String _tmpFollowingUserImage;
              _tmpFollowingUserImage = _cursor.getString(_cFollowingUserImage);
              final String _tmpContextName;
              if (_cursor.isNull(_cContextName)) {
                _tmpContextName = null;
              } else {
                _tmpContextName = _cursor.getString(_cContextName);
              }
              final String _tmpContextType;
              if (_cursor.isNull(_cContextType)) {
                _tmpContextType = null;
              } else {
                _tmpContextType = _cursor.getString(_cContextType);
              }
              final String _tmpContextId;
              if (_cursor.isNull(_cContextId)) {
                _tmpContextId = null;
              } else {
                _tmpContextId = _cursor.getString(_cContextId);
              }
              final String _tmpAttachmentList;
              if (_cursor.isNull(_cAttachmentList)) {
                _tmpAttachmentList = null;
              } else {
                _tmpAttachmentList = _cursor.getString(_cAttachmentList);
              }
              // Attachments are decoded only when their text is present; otherwise the pin card
              // gets null.
              final java.util.List _tmpAttachments;
              if (_tmpAttachmentList == null) {
                _tmpAttachments = null;
              } else {
                _tmpAttachments = dao.mapsConverter.decodePinAttachments(_tmpAttachmentList);
              }
              // isNew, isTrending and isTop keep null for NULL, rather than collapsing it to
              // false.
              final Boolean _tmpIsNew;
              final Integer _tmpIsNewValue;
              if (_cursor.isNull(_cIsNew)) {
                _tmpIsNewValue = null;
              } else {
                _tmpIsNewValue = _cursor.getInt(_cIsNew);
              }
              if (_tmpIsNewValue == null) {
                _tmpIsNew = null;
              } else {
                _tmpIsNew = _tmpIsNewValue != 0;
              }
              final Boolean _tmpIsTrending;
              final Integer _tmpIsTrendingValue;
              if (_cursor.isNull(_cIsTrending)) {
                _tmpIsTrendingValue = null;
              } else {
                _tmpIsTrendingValue = _cursor.getInt(_cIsTrending);
              }
              if (_tmpIsTrendingValue == null) {
                _tmpIsTrending = null;
              } else {
                _tmpIsTrending = _tmpIsTrendingValue != 0;
              }
              final Boolean _tmpIsTop;
              final Integer _tmpIsTopValue;
              if (_cursor.isNull(_cIsTop)) {
                _tmpIsTopValue = null;
              } else {
                _tmpIsTopValue = _cursor.getInt(_cIsTop);
              }
              if (_tmpIsTopValue == null) {
                _tmpIsTop = null;
              } else {
                _tmpIsTop = _tmpIsTopValue != 0;
              }
              final String _tmpRecContext;
              if (_cursor.isNull(_cRecContext)) {
                _tmpRecContext = null;
              } else {
                _tmpRecContext = _cursor.getString(_cRecContext);
              }
              final String _tmpCategoryName;
              if (_cursor.isNull(_cCategoryName)) {
                _tmpCategoryName = null;
              } else {
                _tmpCategoryName = _cursor.getString(_cCategoryName);
              }
              final String _tmpEmoji;
              if (_cursor.isNull(_cEmoji)) {
                _tmpEmoji = null;
              } else {
                _tmpEmoji = _cursor.getString(_cEmoji);
              }
              final String _tmpContextualFollowingUserName;
              if (_cursor.isNull(_cContextualFollowingUserName)) {
                _tmpContextualFollowingUserName = null;
              } else {
                _tmpContextualFollowingUserName = _cursor.getString(_cContextualFollowingUserName);
              }
              final String _tmpMapName;
              if (_cursor.isNull(_cMapName)) {
                _tmpMapName = null;
              } else {
                _tmpMapName = _cursor.getString(_cMapName);
              }
              final java.util.List _tmpFollowingUsers;
              final String _tmpFollowingUsersJson;
              _tmpFollowingUsersJson = _cursor.getString(_cFollowingUsers);
              // Following users are decoded even from a NULL column; the converter decides that
              // result.
              _tmpFollowingUsers = dao.mapsConverter.decodeFollowingUsers(_tmpFollowingUsersJson);
              final String _tmpMarkerStyle;
              if (_cursor.isNull(_cMarkerStyle)) {
                _tmpMarkerStyle = null;
              } else {
                _tmpMarkerStyle = _cursor.getString(_cMarkerStyle);
              }
              final String _tmpBusinessStatus;
              if (_cursor.isNull(_cBusinessStatus)) {
                _tmpBusinessStatus = null;
              } else {
                _tmpBusinessStatus = _cursor.getString(_cBusinessStatus);
              }
              final String _tmpCardId;
              _tmpCardId = _cursor.getString(_cCardId);
              final Double _tmpLat;
              if (_cursor.isNull(_cLat)) {
                _tmpLat = null;
              } else {
                _tmpLat = _cursor.getDouble(_cLat);
              }
              final Double _tmpLng;
              if (_cursor.isNull(_cLng)) {
                _tmpLng = null;
              } else {
                _tmpLng = _cursor.getDouble(_cLng);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cTitle);
              }
              final String _tmpGooglePlaceId;
              if (_cursor.isNull(_cGooglePlaceId)) {
                _tmpGooglePlaceId = null;
              } else {
                _tmpGooglePlaceId = _cursor.getString(_cGooglePlaceId);
              }
              final String _tmpMapId;
              if (_cursor.isNull(_cMapId)) {
                _tmpMapId = null;
              } else {
                _tmpMapId = _cursor.getString(_cMapId);
              }
              final String _tmpTargetMapId;
              if (_cursor.isNull(_cTargetMapId)) {
                _tmpTargetMapId = null;
              } else {
                _tmpTargetMapId = _cursor.getString(_cTargetMapId);
              }
              final String _tmpLocationId;
              if (_cursor.isNull(_cLocationId)) {
                _tmpLocationId = null;
              } else {
                _tmpLocationId = _cursor.getString(_cLocationId);
              }
              final CardDataRoom _tmpCardData;
              // Card data is built unconditionally once a pin card exists.
              _tmpCardData = new CardDataRoom(_tmpCardId,_tmpLat,_tmpLng,_tmpTitle,_tmpGooglePlaceId,_tmpMapId,_tmpTargetMapId,_tmpLocationId);
              final PinRecommendationStateRoom _tmpRecommendationState;
              // Recommendation state appears only when at least one of its four columns is
              // non-NULL. Its flags default to false and its count to 0.
              if (_cursor.isNull(_cIsRecommendedPin) && _cursor.isNull(_cRecommendationsCount) && _cursor.isNull(_cBlurb) && _cursor.isNull(_cRecommendInContext)) {
                _tmpRecommendationState = null;
              } else {
                final boolean _tmpIsRecommendedPin;
                final int _tmpIsRecommendedPinValue;
                _tmpIsRecommendedPinValue = _cursor.getInt(_cIsRecommendedPin);
                _tmpIsRecommendedPin = _tmpIsRecommendedPinValue != 0;
                final int _tmpRecommendationsCount;
                _tmpRecommendationsCount = _cursor.getInt(_cRecommendationsCount);
                final String _tmpBlurb;
                if (_cursor.isNull(_cBlurb)) {
                  _tmpBlurb = null;
                } else {
                  _tmpBlurb = _cursor.getString(_cBlurb);
                }
                final boolean _tmpRecommendInContext;
                final int _tmpRecommendInContextValue;
                _tmpRecommendInContextValue = _cursor.getInt(_cRecommendInContext);
                _tmpRecommendInContext = _tmpRecommendInContextValue != 0;
                _tmpRecommendationState = new PinRecommendationStateRoom(_tmpIsRecommendedPin,_tmpRecommendationsCount,_tmpBlurb,_tmpRecommendInContext);
              }
              final RecommendationSliderDataRoom _tmpSliderData;
              // Slider data appears only when at least one of its six columns is non-NULL. The
              // item maps text is decoded through itemConverter even when NULL.
              if (_cursor.isNull(_cLcId) && _cursor.isNull(_cSliderBlurb) && _cursor.isNull(_cIsRecommendedMap) && _cursor.isNull(_cIsDisplayingAsRecommended) && _cursor.isNull(_cItemMaps) && _cursor.isNull(_cCursor)) {
                _tmpSliderData = null;
              } else {
                final String _tmpLcId;
                _tmpLcId = _cursor.getString(_cLcId);
                final String _tmpSliderBlurb;
                if (_cursor.isNull(_cSliderBlurb)) {
                  _tmpSliderBlurb = null;
                } else {
                  _tmpSliderBlurb = _cursor.getString(_cSliderBlurb);
                }
                final boolean _tmpIsRecommendedMap;
                final int _tmpIsRecommendedMapValue;
                _tmpIsRecommendedMapValue = _cursor.getInt(_cIsRecommendedMap);
                _tmpIsRecommendedMap = _tmpIsRecommendedMapValue != 0;
                final boolean _tmpIsDisplayingAsRecommended;
                final int _tmpIsDisplayingAsRecommendedValue;
                _tmpIsDisplayingAsRecommendedValue = _cursor.getInt(_cIsDisplayingAsRecommended);
                _tmpIsDisplayingAsRecommended = _tmpIsDisplayingAsRecommendedValue != 0;
                final RecommendationSliderMapStateRoom _tmpMapState;
                _tmpMapState = new RecommendationSliderMapStateRoom(_tmpIsRecommendedMap,_tmpIsDisplayingAsRecommended);
                final java.util.List _tmpItemMaps;
                final String _tmpItemMapsJson;
                _tmpItemMapsJson = _cursor.getString(_cItemMaps);
                _tmpItemMaps = dao.itemConverter.decodeRecommendationMaps(_tmpItemMapsJson);
                final String _tmpCursor;
                if (_cursor.isNull(_cCursor)) {
                  _tmpCursor = null;
                } else {
                  _tmpCursor = _cursor.getString(_cCursor);
                }
                final RecommendationMapsRoom _tmpMaps;
                _tmpMaps = new RecommendationMapsRoom(_tmpItemMaps,_tmpCursor);
                _tmpSliderData = new RecommendationSliderDataRoom(_tmpLcId,_tmpMapState,_tmpMaps,_tmpSliderBlurb);
              }
              // This is the same positional order as PinCardRoom's constructor used by the primary
              // reader.
              _tmpPinCard = new PinCardRoom(_tmpId,_tmpPinType,_tmpPinPriority,_tmpCardType,_tmpCardData,_tmpImage,_tmpBlurhash,_tmpRecommendationState,_tmpIsSaved,_tmpCategoryId,_tmpIsHighlighted,_tmpContext,_tmpSliderData,_tmpFollowingUserName,_tmpFollowingUserBlurhash,_tmpFollowingUserImage,_tmpContextName,_tmpContextType,_tmpContextId,_tmpAttachments,_tmpIsNew,_tmpIsTrending,_tmpIsTop,_tmpRecContext,_tmpCategoryName,_tmpEmoji,_tmpContextualFollowingUserName,_tmpMapName,_tmpFollowingUsers,_tmpMarkerStyle,_tmpBusinessStatus);
            } else {
              _tmpPinCard = null;
            }
            final AreaInfoRoom _tmpAreaInfo;
            // Area info is null only when all eight area columns are NULL.
            if (_cursor.isNull(_cAreaTitle) && _cursor.isNull(_cAreaGooglePlaceId) && _cursor.isNull(_cCLat) && _cursor.isNull(_cCLon) && _cursor.isNull(_cNorthLat) && _cursor.isNull(_cNorthLon) && _cursor.isNull(_cSouthLat) && _cursor.isNull(_cSouthLon)) {
              _tmpAreaInfo = null;
            } else {
              final String _tmpAreaTitle;
              _tmpAreaTitle = _cursor.getString(_cAreaTitle);
              final String _tmpAreaGooglePlaceId;
              _tmpAreaGooglePlaceId = _cursor.getString(_cAreaGooglePlaceId);
              final CoordinateRoom _tmpCoordinates;
              // A centre with just one of its two values set gets 0.0 for the other.
              if (_cursor.isNull(_cCLat) && _cursor.isNull(_cCLon)) {
                _tmpCoordinates = null;
              } else {
                final double _tmpCLat;
                _tmpCLat = _cursor.getDouble(_cCLat);
                final double _tmpCLon;
                _tmpCLon = _cursor.getDouble(_cCLon);
                _tmpCoordinates = new CoordinateRoom(_tmpCLat,_tmpCLon);
              }
              final AreaViewPortRoom _tmpViewport;
              // The viewport exists when any corner value is set. Each corner is null only if both
              // of its own columns are NULL.
              if (_cursor.isNull(_cNorthLat) && _cursor.isNull(_cNorthLon) && _cursor.isNull(_cSouthLat) && _cursor.isNull(_cSouthLon)) {
                _tmpViewport = null;
              } else {
                final CoordinateNorthRoom _tmpNorth;
                if (_cursor.isNull(_cNorthLat) && _cursor.isNull(_cNorthLon)) {
                  _tmpNorth = null;
                } else {
                  final double _tmpNorthLat;
                  _tmpNorthLat = _cursor.getDouble(_cNorthLat);
                  final double _tmpNorthLon;
                  _tmpNorthLon = _cursor.getDouble(_cNorthLon);
                  _tmpNorth = new CoordinateNorthRoom(_tmpNorthLat,_tmpNorthLon);
                }
                final CoordinateSouthRoom _tmpSouth;
                if (_cursor.isNull(_cSouthLat) && _cursor.isNull(_cSouthLon)) {
                  _tmpSouth = null;
                } else {
                  final double _tmpSouthLat;
                  _tmpSouthLat = _cursor.getDouble(_cSouthLat);
                  final double _tmpSouthLon;
                  _tmpSouthLon = _cursor.getDouble(_cSouthLon);
                  _tmpSouth = new CoordinateSouthRoom(_tmpSouthLat,_tmpSouthLon);
                }
                _tmpViewport = new AreaViewPortRoom(_tmpNorth,_tmpSouth);
              }
              _tmpAreaInfo = new AreaInfoRoom(_tmpAreaTitle,_tmpAreaGooglePlaceId,_tmpCoordinates,_tmpViewport);
            }
            // The 38 positional arguments match the primary reader's SearchRoom call one for one.
            _item = new SearchRoom(_tmpSearchId,_tmpStepId,_tmpSearchTitle,_tmpSearchLat,_tmpSearchLng,_tmpCreatedAt,_tmpSearchImage,_tmpName,_tmpDescription,_tmpResultType,_tmpSLocationId,_tmpSMapId,_tmpFollowersCount,_tmpStepsCount,_tmpMapsCount,_tmpPostsCount,_tmpHistory,_tmpHistoryTime,_tmpPlaceId,_tmpSecondaryTitle,_tmpDistanceMeters,_tmpSingleMapName,_tmpSMapName,_tmpAddress,_tmpUserLat,_tmpUserLon,_tmpDisplayName,_tmpUsername,_tmpStatus,_tmpIsFollowing,_tmpChosenAddress,_tmpMapHistoryId,_tmpMatchReason,_tmpCreatorName,_tmpTotalRecommendations,_tmpIsPremium,_tmpPinCard,_tmpAreaInfo);
            _result.add(_item);
          }
          // The list is returned from inside try, so the cursor and query are cleaned up before
          // the caller gets it.
          return _result;
        } finally {
          // The cursor is closed, then the query goes back to Room's pool, ending this loader's
          // single use of it.
          _cursor.close();
          query.release();
        }
    }

    /**
     * Runs the whole read on the calling thread. The list is returned typed as Object because the
     * class implements the raw Callable, so callers have to cast it to a list of SearchRoom.
     */
    @Override
    public Object call() {
        return readSearchRooms();
    }
}
