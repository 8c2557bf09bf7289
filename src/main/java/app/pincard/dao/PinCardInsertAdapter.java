/*
 * Turns a PinCardRoom object into one row of pin_card_table for Room's insertion machinery. The
 * kind given at construction picks the SQL text: kind 0 yields an INSERT OR REPLACE statement and
 * every other value an INSERT OR IGNORE statement, while bind fills the same 46 placeholders the
 * same way in both cases. Room calls createQuery to compile the statement and bind once per entity
 * before executing it, so the column list in the SQL and the index numbers in bind must stay in
 * lockstep. List-valued fields become strings through converters held on the supplied PinCardDao,
 * and nested objects are flattened into their own columns.
 */
package app.pincard.dao;

import com.steps.app.steps.v3.data.model.room.CardDataRoom;
import com.steps.app.steps.v3.data.model.room.PinAttachmentItemRoom;
import com.steps.app.steps.v3.data.model.room.PinCardRoom;
import com.steps.app.steps.v3.data.model.room.PinRecommendationStateRoom;
import com.steps.app.steps.v3.data.model.room.RecommendationMapRoom;
import com.steps.app.steps.v3.data.model.room.RecommendationMapsRoom;
import com.steps.app.steps.v3.data.model.room.RecommendationSliderDataRoom;
import com.steps.app.steps.v3.data.model.room.RecommendationSliderMapStateRoom;
import com.steps.app.steps.v3.data.room.AtlyDatabase;

import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room's EntityInsertionAdapter prepares and executes the statement; this subclass supplies only
 * the SQL and the parameter binding, and reads the converters from dao each time bind runs.
 */
public final class PinCardInsertAdapter extends EntityInsertionAdapter {
    /**
     * Selects the conflict policy; only 0 is singled out, so any other value behaves like the
     * ignore variant.
     */
    public final int kind;
    /**
     * Source of the listConverter and itemMapsConverter fields used while binding; no queries are
     * run through it here.
     */
    public final PinCardDao dao;

    /**
     * The database goes to the superclass, which compiles the SQL from createQuery against it;
     * kind and dao are final and fixed for the adapter's lifetime.
     */
    public PinCardInsertAdapter(PinCardDao pinCardDao, AtlyDatabase atlyDatabase, int i) {
        super(atlyDatabase);
        this.kind = i;
        this.dao =pinCardDao;
    }

    @Override
    public final String createQuery() {
         // Both strings name the same 46 columns in the same order with 46 placeholders; only the
         // conflict clause differs. In SQLite, OR REPLACE deletes any row that collides on a
         // uniqueness or key constraint and writes the new one, while OR IGNORE keeps the existing
         // row and skips the new one. Adding a column means editing both strings and both bind
         // branches.
         switch (this.kind){
                     case 0:
                           return "INSERT OR REPLACE INTO `pin_card_table` (`id`,`pinType`,`pinPriority`,`cardType`,`image`,`blurhash`,`isSaved`,`categoryId`,`isHighlighted`,`context`,`followingUserName`,`followingUserBlurhash`,`followingUserImage`,`contextName`,`contextType`,`contextId`,`attachmentList`,`isNew`,`isTrending`,`isTop`,`recContext`,`categoryName`,`emoji`,`contextualFollowingUserName`,`mapName`,`followingUsers`,`markerStyle`,`businessStatus`,`cardId`,`lat`,`lng`,`title`,`googlePlaceId`,`mapId`,`targetMapId`,`locationId`,`isRecommendedPin`,`recommendationsCount`,`blurb`,`recommendInContext`,`lcId`,`sliderBlurb`,`isRecommendedMap`,`isDisplayingAsRecommended`,`itemMaps`,`cursor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                     default:
                           return "INSERT OR IGNORE INTO `pin_card_table` (`id`,`pinType`,`pinPriority`,`cardType`,`image`,`blurhash`,`isSaved`,`categoryId`,`isHighlighted`,`context`,`followingUserName`,`followingUserBlurhash`,`followingUserImage`,`contextName`,`contextType`,`contextId`,`attachmentList`,`isNew`,`isTrending`,`isTop`,`recContext`,`categoryName`,`emoji`,`contextualFollowingUserName`,`mapName`,`followingUsers`,`markerStyle`,`businessStatus`,`cardId`,`lat`,`lng`,`title`,`googlePlaceId`,`mapId`,`targetMapId`,`locationId`,`isRecommendedPin`,`recommendationsCount`,`blurb`,`recommendInContext`,`lcId`,`sliderBlurb`,`isRecommendedMap`,`isDisplayingAsRecommended`,`itemMaps`,`cursor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                 }
            }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                         // The two branches bind exactly the same values; kind matters only for
                         // the SQL chosen in createQuery, so a change to one branch has to be
                         // mirrored in the other.
                         switch (this.kind){
                                     case 0:
                                           // The cast assumes only PinCardRoom instances reach
                                           // this adapter; anything else fails with
                                           // ClassCastException before any parameter is bound.
                                           PinCardRoom pinCardRoom = (PinCardRoom) obj;
                       // Placeholder indexes are 1-based and follow the column order of
                       // createQuery, so index 1 is id, 29 is cardId and 46 is cursor. Values
                       // bound with bindString and no null test (id, pinType, cardType, blurhash
                       // and the three followingUser strings) are treated as always present.
                       supportSQLiteStatement.bindString(1, pinCardRoom.getId());
                       supportSQLiteStatement.bindString(2, pinCardRoom.getPinType());
                       // pinPriority goes into the statement as a double through bindDouble.
                       supportSQLiteStatement.bindDouble(3, pinCardRoom.getPinPriority());
                       supportSQLiteStatement.bindString(4, pinCardRoom.getCardType());
                       // Optional text columns follow this pattern: a null getter result becomes
                       // SQL NULL, otherwise the string is bound unchanged.
                       if (pinCardRoom.getImage() == null) {
                             supportSQLiteStatement.bindNull(5);
                } else {
                       supportSQLiteStatement.bindString(5, pinCardRoom.getImage());
                }
                       supportSQLiteStatement.bindString(6, pinCardRoom.getBlurhash());
                       // Primitive booleans are stored as integers, true as 1 and false as 0, so a
                       // saved pin writes 1 into isSaved.
                       supportSQLiteStatement.bindLong(7, pinCardRoom.isSaved() ? 1 : 0);
                       if (pinCardRoom.getCategoryId() == null) {
                             supportSQLiteStatement.bindNull(8);
                } else {
                       supportSQLiteStatement.bindString(8, pinCardRoom.getCategoryId());
                }
                       supportSQLiteStatement.bindLong(9, pinCardRoom.isHighlighted() ? 1 : 0);
                       // getContext yields a boolean here, so the context column receives 1 or 0
                       // rather than text.
                       supportSQLiteStatement.bindLong(10, pinCardRoom.getContext() ? 1 : 0);
                       supportSQLiteStatement.bindString(11, pinCardRoom.getFollowingUserName());
                       supportSQLiteStatement.bindString(12, pinCardRoom.getFollowingUserBlurhash());
                       supportSQLiteStatement.bindString(13, pinCardRoom.getFollowingUserImage());
                       if (pinCardRoom.getContextName() == null) {
                             supportSQLiteStatement.bindNull(14);
                } else {
                       supportSQLiteStatement.bindString(14, pinCardRoom.getContextName());
                }
                       if (pinCardRoom.getContextType() == null) {
                             supportSQLiteStatement.bindNull(15);
                } else {
                       supportSQLiteStatement.bindString(15, pinCardRoom.getContextType());
                }
                       if (pinCardRoom.getContextId() == null) {
                             supportSQLiteStatement.bindNull(16);
                } else {
                       supportSQLiteStatement.bindString(16, pinCardRoom.getContextId());
                }
                       // The attachment list is encoded only when it is non-null; a null list
                       // skips the converter and lands as SQL NULL, and a null string back from
                       // the converter is treated the same way.
                       List<PinAttachmentItemRoom> attachmentList = pinCardRoom.getAttachmentList();
                       // isTopValue starts as null so that it stays null unless isTop turns out to
                       // be non-null; it is declared here but first used further down.
                       Integer isTopValue = null;
                       String attachmentListString;
                       if (attachmentList == null) {
                             attachmentListString = null;
                } else {
                       attachmentListString = this.dao.listConverter.encodePinAttachments(pinCardRoom.getAttachmentList());
}
                       if (attachmentListString == null) {
                             supportSQLiteStatement.bindNull(17);
                } else {
                       supportSQLiteStatement.bindString(17, attachmentListString);
                }
                       // Boxed Booleans keep three states in the column: TRUE becomes 1, FALSE
                       // becomes 0 and null becomes SQL NULL, so an unknown flag stays
                       // distinguishable from false.
                       Boolean isNew = pinCardRoom.isNew();
                       Integer isNewValue = isNew == null ? null : Integer.valueOf(isNew.booleanValue() ? 1 : 0);
                       if (isNewValue == null) {
                             supportSQLiteStatement.bindNull(18);
                } else {
                       supportSQLiteStatement.bindLong(18, (long) isNewValue.intValue());
                }
                       Boolean isTrending = pinCardRoom.isTrending();
                       Integer isTrendingValue = isTrending == null ? null : Integer.valueOf(isTrending.booleanValue() ? 1 : 0);
                       if (isTrendingValue == null) {
                             supportSQLiteStatement.bindNull(19);
                } else {
                       supportSQLiteStatement.bindLong(19, (long) isTrendingValue.intValue());
                }
                       // Same three-state mapping as isNew and isTrending, written with the
                       // pre-initialised isTopValue instead of a conditional expression.
                       Boolean isTop = pinCardRoom.isTop();
                       if (isTop != null) {
                             isTopValue = Integer.valueOf(isTop.booleanValue() ? 1 : 0);
                }
                       if (isTopValue == null) {
                             supportSQLiteStatement.bindNull(20);
                } else {
                       supportSQLiteStatement.bindLong(20, (long) isTopValue.intValue());
                }
                       if (pinCardRoom.getRecContext() == null) {
                             supportSQLiteStatement.bindNull(21);
                } else {
                       supportSQLiteStatement.bindString(21, pinCardRoom.getRecContext());
                }
                       if (pinCardRoom.getCategoryName() == null) {
                             supportSQLiteStatement.bindNull(22);
                } else {
                       supportSQLiteStatement.bindString(22, pinCardRoom.getCategoryName());
                }
                       if (pinCardRoom.getEmoji() == null) {
                             supportSQLiteStatement.bindNull(23);
                } else {
                       supportSQLiteStatement.bindString(23, pinCardRoom.getEmoji());
                }
                       if (pinCardRoom.getContextualFollowingUserName() == null) {
                             supportSQLiteStatement.bindNull(24);
                } else {
                       supportSQLiteStatement.bindString(24, pinCardRoom.getContextualFollowingUserName());
                }
                       if (pinCardRoom.getMapName() == null) {
                             supportSQLiteStatement.bindNull(25);
                } else {
                       supportSQLiteStatement.bindString(25, pinCardRoom.getMapName());
                }
                       // followingUsers is handed straight to the converter without a null check,
                       // and the converter's output is bound with bindString and no null test.
                       supportSQLiteStatement.bindString(26, this.dao.listConverter.encodeFollowingUsers(pinCardRoom.getFollowingUsers()));
                       if (pinCardRoom.getMarkerStyle() == null) {
                             supportSQLiteStatement.bindNull(27);
                } else {
                       supportSQLiteStatement.bindString(27, pinCardRoom.getMarkerStyle());
                }
                       if (pinCardRoom.getBusinessStatus() == null) {
                             supportSQLiteStatement.bindNull(28);
                } else {
                       supportSQLiteStatement.bindString(28, pinCardRoom.getBusinessStatus());
                }
                       // The embedded card data is flattened into columns 29 to 36. It is
                       // dereferenced without a check, so a PinCardRoom with null card data throws
                       // NullPointerException here, after columns 1 to 28 are bound and before the
                       // statement runs.
                       CardDataRoom cardData = pinCardRoom.getCardData();
                       supportSQLiteStatement.bindString(29, cardData.getCardId());
                       // Latitude and longitude are boxed Doubles; a null coordinate is stored as
                       // NULL rather than 0.0.
                       if (cardData.getLat() == null) {
                             supportSQLiteStatement.bindNull(30);
                } else {
                       supportSQLiteStatement.bindDouble(30, cardData.getLat().doubleValue());
                }
                       if (cardData.getLng() == null) {
                             supportSQLiteStatement.bindNull(31);
                } else {
                       supportSQLiteStatement.bindDouble(31, cardData.getLng().doubleValue());
                }
                       if (cardData.getTitle() == null) {
                             supportSQLiteStatement.bindNull(32);
                } else {
                       supportSQLiteStatement.bindString(32, cardData.getTitle());
                }
                       if (cardData.getGooglePlaceId() == null) {
                             supportSQLiteStatement.bindNull(33);
                } else {
                       supportSQLiteStatement.bindString(33, cardData.getGooglePlaceId());
                }
                       if (cardData.getMapId() == null) {
                             supportSQLiteStatement.bindNull(34);
                } else {
                       supportSQLiteStatement.bindString(34, cardData.getMapId());
                }
                       if (cardData.getTargetMapId() == null) {
                             supportSQLiteStatement.bindNull(35);
                } else {
                       supportSQLiteStatement.bindString(35, cardData.getTargetMapId());
                }
                       if (cardData.getLocationId() == null) {
                             supportSQLiteStatement.bindNull(36);
                } else {
                       supportSQLiteStatement.bindString(36, cardData.getLocationId());
                }
                       // The recommendation state fills columns 37 to 40 as one group: when
                       // present, its two booleans become 1 or 0 and its count is widened to a
                       // long; when absent, all four columns are NULL.
                       PinRecommendationStateRoom recommendationState = pinCardRoom.getRecommendationState();
                       if (recommendationState != null) {
                             supportSQLiteStatement.bindLong(37, recommendationState.isRecommendedPin() ? 1 : 0);
                       supportSQLiteStatement.bindLong(38, (long) recommendationState.getRecommendationsCount());
                       if (recommendationState.getBlurb() == null) {
                             supportSQLiteStatement.bindNull(39);
                } else {
                       supportSQLiteStatement.bindString(39, recommendationState.getBlurb());
                }
                       supportSQLiteStatement.bindLong(40, recommendationState.getRecommendInContext() ? 1 : 0);
                } else {
                       // Each of the four placeholders is set to NULL so that no column of the
                       // group is left without a binding when the state is missing.
                       supportSQLiteStatement.bindNull(37); supportSQLiteStatement.bindNull(38); supportSQLiteStatement.bindNull(39); supportSQLiteStatement.bindNull(40);
                }
                       // Slider data fills columns 41 to 46 the same way, all six being NULL when
                       // it is absent, so a row without slider data writes NULL even into columns
                       // whose present-case values are never null.
                       RecommendationSliderDataRoom recommendationSliderData = pinCardRoom.getRecommendationSliderData();
                       if (recommendationSliderData != null) {
                             // lcId is bound without a null test, so it has to be set whenever
                             // slider data exists.
                             supportSQLiteStatement.bindString(41, recommendationSliderData.getLcId());
                       if (recommendationSliderData.getSliderBlurb() == null) {
                             supportSQLiteStatement.bindNull(42);
                } else {
                       supportSQLiteStatement.bindString(42, recommendationSliderData.getSliderBlurb());
                }
                       // myMapState and maps are dereferenced without checks, so both must be
                       // non-null whenever slider data is present; the two map-state flags become
                       // 1 or 0 in columns 43 and 44.
                       RecommendationSliderMapStateRoom myMapState = recommendationSliderData.getMyMapState();
                       supportSQLiteStatement.bindLong(43, myMapState.isRecommendedMap() ? 1 : 0);
                       supportSQLiteStatement.bindLong(44, myMapState.isDisplayingAsRecommended() ? 1 : 0);
                       RecommendationMapsRoom maps = recommendationSliderData.getMaps();
                       List<RecommendationMapRoom> itemMaps = maps.getItemMaps();
                       // The recommendation map list goes through the dao's itemMapsConverter, not
                       // the listConverter used for attachments and following users, and its
                       // string result is bound without a null test.
                       supportSQLiteStatement.bindString(45, this.dao.itemMapsConverter.encodeRecommendationMaps(itemMaps));
                       // cursor is the one nullable value inside maps; a null cursor becomes NULL
                       // in column 46.
                       if (maps.getCursor() == null) {
                             supportSQLiteStatement.bindNull(46);
                } else {
                       supportSQLiteStatement.bindString(46, maps.getCursor());
                }
                } else {
                       supportSQLiteStatement.bindNull(41); supportSQLiteStatement.bindNull(42); supportSQLiteStatement.bindNull(43); supportSQLiteStatement.bindNull(44);
                       supportSQLiteStatement.bindNull(45);
                       supportSQLiteStatement.bindNull(46);
                }
                           // All 46 placeholders are now set; Room executes the statement after
                           // bind returns.
                           return;
                                     default:
                                           // Same binding as the case 0 branch, column for column,
                                           // with the values read from this second local.
                                           PinCardRoom pinCardRoom2 = (PinCardRoom) obj;
                       supportSQLiteStatement.bindString(1, pinCardRoom2.getId());
                       supportSQLiteStatement.bindString(2, pinCardRoom2.getPinType());
                       supportSQLiteStatement.bindDouble(3, pinCardRoom2.getPinPriority());
                       supportSQLiteStatement.bindString(4, pinCardRoom2.getCardType());
                       if (pinCardRoom2.getImage() == null) {
                             supportSQLiteStatement.bindNull(5);
                } else {
                       supportSQLiteStatement.bindString(5, pinCardRoom2.getImage());
                }
                       supportSQLiteStatement.bindString(6, pinCardRoom2.getBlurhash());
                       supportSQLiteStatement.bindLong(7, pinCardRoom2.isSaved() ? 1 : 0);
                       if (pinCardRoom2.getCategoryId() == null) {
                             supportSQLiteStatement.bindNull(8);
                } else {
                       supportSQLiteStatement.bindString(8, pinCardRoom2.getCategoryId());
                }
                       supportSQLiteStatement.bindLong(9, pinCardRoom2.isHighlighted() ? 1 : 0);
                       supportSQLiteStatement.bindLong(10, pinCardRoom2.getContext() ? 1 : 0);
                       supportSQLiteStatement.bindString(11, pinCardRoom2.getFollowingUserName());
                       supportSQLiteStatement.bindString(12, pinCardRoom2.getFollowingUserBlurhash());
                       supportSQLiteStatement.bindString(13, pinCardRoom2.getFollowingUserImage());
                       if (pinCardRoom2.getContextName() == null) {
                             supportSQLiteStatement.bindNull(14);
                } else {
                       supportSQLiteStatement.bindString(14, pinCardRoom2.getContextName());
                }
                       if (pinCardRoom2.getContextType() == null) {
                             supportSQLiteStatement.bindNull(15);
                } else {
                       supportSQLiteStatement.bindString(15, pinCardRoom2.getContextType());
                }
                       if (pinCardRoom2.getContextId() == null) {
                             supportSQLiteStatement.bindNull(16);
                } else {
                       supportSQLiteStatement.bindString(16, pinCardRoom2.getContextId());
                }
                       // As in the first branch, a null attachment list and a null encoded string
                       // both end up as NULL in column 17.
                       List<PinAttachmentItemRoom> attachmentList2 = pinCardRoom2.getAttachmentList();
                       Integer isTopValue2 = null;
                       String attachmentListString2;
                       if (attachmentList2 == null) {
                             attachmentListString2 = null;
                } else {
                       attachmentListString2 = this.dao.listConverter.encodePinAttachments(pinCardRoom2.getAttachmentList());
}
                       if (attachmentListString2 == null) {
                             supportSQLiteStatement.bindNull(17);
                } else {
                       supportSQLiteStatement.bindString(17, attachmentListString2);
                }
                       Boolean isNew2 = pinCardRoom2.isNew();
                       Integer isNewValue2 = isNew2 == null ? null : Integer.valueOf(isNew2.booleanValue() ? 1 : 0);
                       if (isNewValue2 == null) {
                             supportSQLiteStatement.bindNull(18);
                } else {
                       supportSQLiteStatement.bindLong(18, (long) isNewValue2.intValue());
                }
                       Boolean isTrending2 = pinCardRoom2.isTrending();
                       Integer isTrendingValue2 = isTrending2 == null ? null : Integer.valueOf(isTrending2.booleanValue() ? 1 : 0);
                       if (isTrendingValue2 == null) {
                             supportSQLiteStatement.bindNull(19);
                } else {
                       supportSQLiteStatement.bindLong(19, (long) isTrendingValue2.intValue());
                }
                       // isTopValue2 stays null unless isTop2 is non-null, giving the same 1, 0 or
                       // NULL mapping as isNew2 and isTrending2.
                       Boolean isTop2 = pinCardRoom2.isTop();
                       if (isTop2 != null) {
                             isTopValue2 = Integer.valueOf(isTop2.booleanValue() ? 1 : 0);
                }
                       if (isTopValue2 == null) {
                             supportSQLiteStatement.bindNull(20);
                } else {
                       supportSQLiteStatement.bindLong(20, (long) isTopValue2.intValue());
                }
                       if (pinCardRoom2.getRecContext() == null) {
                             supportSQLiteStatement.bindNull(21);
                } else {
                       supportSQLiteStatement.bindString(21, pinCardRoom2.getRecContext());
                }
                       if (pinCardRoom2.getCategoryName() == null) {
                             supportSQLiteStatement.bindNull(22);
                } else {
                       supportSQLiteStatement.bindString(22, pinCardRoom2.getCategoryName());
                }
                       if (pinCardRoom2.getEmoji() == null) {
                             supportSQLiteStatement.bindNull(23);
                } else {
                       supportSQLiteStatement.bindString(23, pinCardRoom2.getEmoji());
                }
                       if (pinCardRoom2.getContextualFollowingUserName() == null) {
                             supportSQLiteStatement.bindNull(24);
                } else {
                       supportSQLiteStatement.bindString(24, pinCardRoom2.getContextualFollowingUserName());
                }
                       if (pinCardRoom2.getMapName() == null) {
                             supportSQLiteStatement.bindNull(25);
                } else {
                       supportSQLiteStatement.bindString(25, pinCardRoom2.getMapName());
                }
                       // The following-users converter runs on every row here too, with no null
                       // check on its input or its output.
                       supportSQLiteStatement.bindString(26, this.dao.listConverter.encodeFollowingUsers(pinCardRoom2.getFollowingUsers()));
                       if (pinCardRoom2.getMarkerStyle() == null) {
                             supportSQLiteStatement.bindNull(27);
                } else {
                       supportSQLiteStatement.bindString(27, pinCardRoom2.getMarkerStyle());
                }
                       if (pinCardRoom2.getBusinessStatus() == null) {
                             supportSQLiteStatement.bindNull(28);
                } else {
                       supportSQLiteStatement.bindString(28, pinCardRoom2.getBusinessStatus());
                }
                       // Null card data fails here exactly as in the first branch, partway through
                       // binding.
                       CardDataRoom cardData2 = pinCardRoom2.getCardData();
                       supportSQLiteStatement.bindString(29, cardData2.getCardId());
                       if (cardData2.getLat() == null) {
                             supportSQLiteStatement.bindNull(30);
                } else {
                       supportSQLiteStatement.bindDouble(30, cardData2.getLat().doubleValue());
                }
                       if (cardData2.getLng() == null) {
                             supportSQLiteStatement.bindNull(31);
                } else {
                       supportSQLiteStatement.bindDouble(31, cardData2.getLng().doubleValue());
                }
                       if (cardData2.getTitle() == null) {
                             supportSQLiteStatement.bindNull(32);
                } else {
                       supportSQLiteStatement.bindString(32, cardData2.getTitle());
                }
                       if (cardData2.getGooglePlaceId() == null) {
                             supportSQLiteStatement.bindNull(33);
                } else {
                       supportSQLiteStatement.bindString(33, cardData2.getGooglePlaceId());
                }
                       if (cardData2.getMapId() == null) {
                             supportSQLiteStatement.bindNull(34);
                } else {
                       supportSQLiteStatement.bindString(34, cardData2.getMapId());
                }
                       if (cardData2.getTargetMapId() == null) {
                             supportSQLiteStatement.bindNull(35);
                } else {
                       supportSQLiteStatement.bindString(35, cardData2.getTargetMapId());
                }
                       if (cardData2.getLocationId() == null) {
                             supportSQLiteStatement.bindNull(36);
                } else {
                       supportSQLiteStatement.bindString(36, cardData2.getLocationId());
                }
                       // Columns 37 to 40 are again all filled from the state or all set to NULL.
                       PinRecommendationStateRoom recommendationState2 = pinCardRoom2.getRecommendationState();
                       if (recommendationState2 != null) {
                             supportSQLiteStatement.bindLong(37, recommendationState2.isRecommendedPin() ? 1 : 0);
                       supportSQLiteStatement.bindLong(38, (long) recommendationState2.getRecommendationsCount());
                       if (recommendationState2.getBlurb() == null) {
                             supportSQLiteStatement.bindNull(39);
                } else {
                       supportSQLiteStatement.bindString(39, recommendationState2.getBlurb());
                }
                       supportSQLiteStatement.bindLong(40, recommendationState2.getRecommendInContext() ? 1 : 0);
                } else {
                       supportSQLiteStatement.bindNull(37); supportSQLiteStatement.bindNull(38); supportSQLiteStatement.bindNull(39); supportSQLiteStatement.bindNull(40);
                }
                       // Columns 41 to 46 are again all filled from the slider data or all set to
                       // NULL; myMapState2 and maps2 must be non-null when the slider data exists.
                       RecommendationSliderDataRoom recommendationSliderData2 = pinCardRoom2.getRecommendationSliderData();
                       if (recommendationSliderData2 != null) {
                             supportSQLiteStatement.bindString(41, recommendationSliderData2.getLcId());
                       if (recommendationSliderData2.getSliderBlurb() == null) {
                             supportSQLiteStatement.bindNull(42);
                } else {
                       supportSQLiteStatement.bindString(42, recommendationSliderData2.getSliderBlurb());
                }
                       RecommendationSliderMapStateRoom myMapState2 = recommendationSliderData2.getMyMapState();
                       supportSQLiteStatement.bindLong(43, myMapState2.isRecommendedMap() ? 1 : 0);
                       supportSQLiteStatement.bindLong(44, myMapState2.isDisplayingAsRecommended() ? 1 : 0);
                       RecommendationMapsRoom maps2 = recommendationSliderData2.getMaps();
                       List<RecommendationMapRoom> itemMaps2 = maps2.getItemMaps();
                       // Uses the itemMapsConverter, as the first branch does for the same column.
                       supportSQLiteStatement.bindString(45, this.dao.itemMapsConverter.encodeRecommendationMaps(itemMaps2));
                       if (maps2.getCursor() == null) {
                             supportSQLiteStatement.bindNull(46);
                } else {
                       supportSQLiteStatement.bindString(46, maps2.getCursor());
                }
                } else {
                       // Absent slider data nulls all six slider columns, keeping every
                       // placeholder bound.
                       supportSQLiteStatement.bindNull(41); supportSQLiteStatement.bindNull(42); supportSQLiteStatement.bindNull(43); supportSQLiteStatement.bindNull(44);
                       supportSQLiteStatement.bindNull(45);
                       supportSQLiteStatement.bindNull(46);
                }
                           // Ends the default branch with every placeholder bound, matching the
                           // first branch.
                           return;
                 }
            }
}
