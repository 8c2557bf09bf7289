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

import Z3.j_2;
import app.db.NullBinder;
import e4.k;

/**
 * Writes one PinCardRoom into `pin_card_table` through a 46-placeholder statement. Both kinds bind
 * the same values in the same order and differ only in how a conflicting row is treated.
 */
public final class PinCardInsertAdapter extends j_2 {
    /**
     * 0 selects the replacing statement. Every other value selects the ignoring one, in both g()
     * and o().
     */
    public final int kind;
    public final PinCardDao dao;

    /**
     * The kind passed here fixes the conflict behaviour for the adapter's whole life, because
     * nothing reassigns it.
     */
    public PinCardInsertAdapter(PinCardDao pinCardDao, AtlyDatabase atlyDatabase, int i) {
        super(atlyDatabase, 1);
        this.kind = i;
        this.dao =pinCardDao;
    }

    /**
     * The column list has 46 names and 46 placeholders. The 1-based positions used in o() follow
     * this order exactly, so adding or moving a column means editing both strings and both binding
     * branches.
     */
    @Override
    public final String g() {
         switch (this.kind){
                     case 0:
                           // A new row that conflicts with an existing one replaces it.
                           return "INSERT OR REPLACE INTO `pin_card_table` (`id`,`pinType`,`pinPriority`,`cardType`,`image`,`blurhash`,`isSaved`,`categoryId`,`isHighlighted`,`context`,`followingUserName`,`followingUserBlurhash`,`followingUserImage`,`contextName`,`contextType`,`contextId`,`attachmentList`,`isNew`,`isTrending`,`isTop`,`recContext`,`categoryName`,`emoji`,`contextualFollowingUserName`,`mapName`,`followingUsers`,`markerStyle`,`businessStatus`,`cardId`,`lat`,`lng`,`title`,`googlePlaceId`,`mapId`,`targetMapId`,`locationId`,`isRecommendedPin`,`recommendationsCount`,`blurb`,`recommendInContext`,`lcId`,`sliderBlurb`,`isRecommendedMap`,`isDisplayingAsRecommended`,`itemMaps`,`cursor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                     default:
                           // A new row that conflicts with an existing one is dropped and the
                           // stored row stays as it was.
                           return "INSERT OR IGNORE INTO `pin_card_table` (`id`,`pinType`,`pinPriority`,`cardType`,`image`,`blurhash`,`isSaved`,`categoryId`,`isHighlighted`,`context`,`followingUserName`,`followingUserBlurhash`,`followingUserImage`,`contextName`,`contextType`,`contextId`,`attachmentList`,`isNew`,`isTrending`,`isTop`,`recContext`,`categoryName`,`emoji`,`contextualFollowingUserName`,`mapName`,`followingUsers`,`markerStyle`,`businessStatus`,`cardId`,`lat`,`lng`,`title`,`googlePlaceId`,`mapId`,`targetMapId`,`locationId`,`isRecommendedPin`,`recommendationsCount`,`blurb`,`recommendInContext`,`lcId`,`sliderBlurb`,`isRecommendedMap`,`isDisplayingAsRecommended`,`itemMaps`,`cursor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                 }
            }

    /**
     * Binds every position from 1 to 46 for each call. Each branch casts obj to PinCardRoom, so
     * any other type fails with ClassCastException before anything is bound.
     */
    @Override
    public final void o(k supportSQLiteStatement, Object obj) {
                         switch (this.kind){
                                     case 0:
                                           PinCardRoom pinCardRoom = (PinCardRoom) obj;
                       // Positions map to columns in g() order: 1 `id`, 2 `pinType`, 3
                       // `pinPriority`, 4 `cardType`, and so on.
                       supportSQLiteStatement.j(1, pinCardRoom.getId());
                       supportSQLiteStatement.j(2, pinCardRoom.getPinType());
                       // In this call the value comes before the position, unlike the string and
                       // integer calls around it.
                       supportSQLiteStatement.R(pinCardRoom.getPinPriority(), 3);
                       supportSQLiteStatement.j(4, pinCardRoom.getCardType());
                       // Nullable fields pass only the position in the null branch and the value
                       // in the other, so an empty field never reaches the value call.
                       if (pinCardRoom.getImage() == null) {
                             supportSQLiteStatement.U(5);
                } else {
                       supportSQLiteStatement.j(5, pinCardRoom.getImage());
                }
                       supportSQLiteStatement.j(6, pinCardRoom.getBlurhash());
                       // Primitive booleans are stored as integers: true becomes 1 and false
                       // becomes 0.
                       supportSQLiteStatement.z(7, pinCardRoom.isSaved() ? 1 : 0);
                       if (pinCardRoom.getCategoryId() == null) {
                             supportSQLiteStatement.U(8);
                } else {
                       supportSQLiteStatement.j(8, pinCardRoom.getCategoryId());
                }
                       supportSQLiteStatement.z(9, pinCardRoom.isHighlighted() ? 1 : 0);
                       // getContext() is used as a boolean and stored in `context` as 1 or 0.
                       supportSQLiteStatement.z(10, pinCardRoom.getContext() ? 1 : 0);
                       // Positions 11 to 13 are bound without a null check, unlike the nullable
                       // text columns around them.
                       supportSQLiteStatement.j(11, pinCardRoom.getFollowingUserName());
                       supportSQLiteStatement.j(12, pinCardRoom.getFollowingUserBlurhash());
                       supportSQLiteStatement.j(13, pinCardRoom.getFollowingUserImage());
                       if (pinCardRoom.getContextName() == null) {
                             supportSQLiteStatement.U(14);
                } else {
                       supportSQLiteStatement.j(14, pinCardRoom.getContextName());
                }
                       if (pinCardRoom.getContextType() == null) {
                             supportSQLiteStatement.U(15);
                } else {
                       supportSQLiteStatement.j(15, pinCardRoom.getContextType());
                }
                       if (pinCardRoom.getContextId() == null) {
                             supportSQLiteStatement.U(16);
                } else {
                       supportSQLiteStatement.j(16, pinCardRoom.getContextId());
                }
                       // The converter is called only for a non-null list, so a null list reaches
                       // position 17 through the null branch.
                       List<PinAttachmentItemRoom> attachmentList = pinCardRoom.getAttachmentList();
                       Integer isTopValue = null;
                       String attachmentListString;
                       if (attachmentList == null) {
                             attachmentListString = null;
                } else {
                       // A null result from the converter is handled the same way as a null list.
                       attachmentListString = this.dao.listConverter.fromAttachmentList(pinCardRoom.getAttachmentList());
}
                       if (attachmentListString == null) {
                             supportSQLiteStatement.U(17);
                } else {
                       supportSQLiteStatement.j(17, attachmentListString);
                }
                       // isNew, isTrending and isTop are three-state. TRUE becomes 1, FALSE
                       // becomes 0, and null takes the null branch, so null stays distinct from
                       // false.
                       Boolean isNew = pinCardRoom.isNew();
                       Integer isNewValue = isNew == null ? null : Integer.valueOf(isNew.booleanValue() ? 1 : 0);
                       if (isNewValue == null) {
                             supportSQLiteStatement.U(18);
                } else {
                       supportSQLiteStatement.z(18, (long) isNewValue.intValue());
                }
                       Boolean isTrending = pinCardRoom.isTrending();
                       Integer isTrendingValue = isTrending == null ? null : Integer.valueOf(isTrending.booleanValue() ? 1 : 0);
                       if (isTrendingValue == null) {
                             supportSQLiteStatement.U(19);
                } else {
                       supportSQLiteStatement.z(19, (long) isTrendingValue.intValue());
                }
                       // This follows the same mapping as the two flags above. isTopValue starts
                       // as null and is set only when isTop is non-null.
                       Boolean isTop = pinCardRoom.isTop();
                       if (isTop != null) {
                             isTopValue = Integer.valueOf(isTop.booleanValue() ? 1 : 0);
                }
                       if (isTopValue == null) {
                             supportSQLiteStatement.U(20);
                } else {
                       supportSQLiteStatement.z(20, (long) isTopValue.intValue());
                }
                       if (pinCardRoom.getRecContext() == null) {
                             supportSQLiteStatement.U(21);
                } else {
                       supportSQLiteStatement.j(21, pinCardRoom.getRecContext());
                }
                       if (pinCardRoom.getCategoryName() == null) {
                             supportSQLiteStatement.U(22);
                } else {
                       supportSQLiteStatement.j(22, pinCardRoom.getCategoryName());
                }
                       if (pinCardRoom.getEmoji() == null) {
                             supportSQLiteStatement.U(23);
                } else {
                       supportSQLiteStatement.j(23, pinCardRoom.getEmoji());
                }
                       if (pinCardRoom.getContextualFollowingUserName() == null) {
                             supportSQLiteStatement.U(24);
                } else {
                       supportSQLiteStatement.j(24, pinCardRoom.getContextualFollowingUserName());
                }
                       if (pinCardRoom.getMapName() == null) {
                             supportSQLiteStatement.U(25);
                } else {
                       supportSQLiteStatement.j(25, pinCardRoom.getMapName());
                }
                       // followingUsers always goes through the converter with no null check, and
                       // the result is bound to position 26 directly.
                       supportSQLiteStatement.j(26, this.dao.listConverter.fromFollowingUsers(pinCardRoom.getFollowingUsers()));
                       if (pinCardRoom.getMarkerStyle() == null) {
                             supportSQLiteStatement.U(27);
                } else {
                       supportSQLiteStatement.j(27, pinCardRoom.getMarkerStyle());
                }
                       if (pinCardRoom.getBusinessStatus() == null) {
                             supportSQLiteStatement.U(28);
                } else {
                       supportSQLiteStatement.j(28, pinCardRoom.getBusinessStatus());
                }
                       // cardData is dereferenced without a check, so every PinCardRoom written
                       // must carry non-null card data. It supplies positions 29 to 36.
                       CardDataRoom cardData = pinCardRoom.getCardData();
                       supportSQLiteStatement.j(29, cardData.getCardId());
                       // lat and lng are boxed and may be null. They are unboxed with
                       // doubleValue() only after the null check, so a missing coordinate never
                       // throws here.
                       if (cardData.getLat() == null) {
                             supportSQLiteStatement.U(30);
                } else {
                       supportSQLiteStatement.R(cardData.getLat().doubleValue(), 30);
                }
                       if (cardData.getLng() == null) {
                             supportSQLiteStatement.U(31);
                } else {
                       supportSQLiteStatement.R(cardData.getLng().doubleValue(), 31);
                }
                       if (cardData.getTitle() == null) {
                             supportSQLiteStatement.U(32);
                } else {
                       supportSQLiteStatement.j(32, cardData.getTitle());
                }
                       if (cardData.getGooglePlaceId() == null) {
                             supportSQLiteStatement.U(33);
                } else {
                       supportSQLiteStatement.j(33, cardData.getGooglePlaceId());
                }
                       if (cardData.getMapId() == null) {
                             supportSQLiteStatement.U(34);
                } else {
                       supportSQLiteStatement.j(34, cardData.getMapId());
                }
                       if (cardData.getTargetMapId() == null) {
                             supportSQLiteStatement.U(35);
                } else {
                       supportSQLiteStatement.j(35, cardData.getTargetMapId());
                }
                       if (cardData.getLocationId() == null) {
                             supportSQLiteStatement.U(36);
                } else {
                       supportSQLiteStatement.j(36, cardData.getLocationId());
                }
                       // Positions 37 to 40 come from one embedded object. Either all four come
                       // from it, or all four go to NullBinder when it is absent.
                       PinRecommendationStateRoom recommendationState = pinCardRoom.getRecommendationState();
                       if (recommendationState != null) {
                             supportSQLiteStatement.z(37, recommendationState.isRecommendedPin() ? 1 : 0);
                       // The int count is widened to long for the call. For example, 3 is bound as
                       // 3L.
                       supportSQLiteStatement.z(38, (long) recommendationState.getRecommendationsCount());
                       if (recommendationState.getBlurb() == null) {
                             supportSQLiteStatement.U(39);
                } else {
                       supportSQLiteStatement.j(39, recommendationState.getBlurb());
                }
                       supportSQLiteStatement.z(40, recommendationState.getRecommendInContext() ? 1 : 0);
                } else {
                       // An absent recommendation state covers exactly 37, 38, 39 and 40, the same
                       // positions the branch above fills.
                       NullBinder.bindNulls(supportSQLiteStatement, 37, 38, 39, 40);
                }
                       // Positions 41 to 46 come from the slider data and its nested objects. An
                       // absent slider data object covers all six.
                       RecommendationSliderDataRoom recommendationSliderData = pinCardRoom.getRecommendationSliderData();
                       if (recommendationSliderData != null) {
                             supportSQLiteStatement.j(41, recommendationSliderData.getLcId());
                       if (recommendationSliderData.getSliderBlurb() == null) {
                             supportSQLiteStatement.U(42);
                } else {
                       supportSQLiteStatement.j(42, recommendationSliderData.getSliderBlurb());
                }
                       // Once slider data is present, myMapState and maps are dereferenced
                       // unchecked, so both must be non-null whenever slider data is.
                       RecommendationSliderMapStateRoom myMapState = recommendationSliderData.getMyMapState();
                       supportSQLiteStatement.z(43, myMapState.isRecommendedMap() ? 1 : 0);
                       supportSQLiteStatement.z(44, myMapState.isDisplayingAsRecommended() ? 1 : 0);
                       RecommendationMapsRoom maps = recommendationSliderData.getMaps();
                       List<RecommendationMapRoom> itemMaps = maps.getItemMaps();
                       // itemMaps goes through a separate converter with no null check. Its result
                       // is bound to position 45 directly.
                       supportSQLiteStatement.j(45, this.dao.itemMapsConverter.fromItemMaps(itemMaps));
                       if (maps.getCursor() == null) {
                             supportSQLiteStatement.U(46);
                } else {
                       supportSQLiteStatement.j(46, maps.getCursor());
                }
                } else {
                       // NullBinder takes 41 to 44, and 45 and 46 are handled on their own.
                       // Together they cover the six positions the branch above fills.
                       NullBinder.bindNulls(supportSQLiteStatement, 41, 42, 43, 44);
                       supportSQLiteStatement.U(45);
                       supportSQLiteStatement.U(46);
                }
                           return;
                                     // Every kind other than 0 lands here. The bindings repeat
                                     // case 0 position for position.
                                     default:
                                           // Any change to a binding in case 0 has to be made here
                                           // too, or the two statements will write different
                                           // values for the same object.
                                           PinCardRoom pinCardRoom2 = (PinCardRoom) obj;
                       supportSQLiteStatement.j(1, pinCardRoom2.getId());
                       supportSQLiteStatement.j(2, pinCardRoom2.getPinType());
                       supportSQLiteStatement.R(pinCardRoom2.getPinPriority(), 3);
                       supportSQLiteStatement.j(4, pinCardRoom2.getCardType());
                       if (pinCardRoom2.getImage() == null) {
                             supportSQLiteStatement.U(5);
                } else {
                       supportSQLiteStatement.j(5, pinCardRoom2.getImage());
                }
                       supportSQLiteStatement.j(6, pinCardRoom2.getBlurhash());
                       supportSQLiteStatement.z(7, pinCardRoom2.isSaved() ? 1 : 0);
                       if (pinCardRoom2.getCategoryId() == null) {
                             supportSQLiteStatement.U(8);
                } else {
                       supportSQLiteStatement.j(8, pinCardRoom2.getCategoryId());
                }
                       supportSQLiteStatement.z(9, pinCardRoom2.isHighlighted() ? 1 : 0);
                       supportSQLiteStatement.z(10, pinCardRoom2.getContext() ? 1 : 0);
                       supportSQLiteStatement.j(11, pinCardRoom2.getFollowingUserName());
                       supportSQLiteStatement.j(12, pinCardRoom2.getFollowingUserBlurhash());
                       supportSQLiteStatement.j(13, pinCardRoom2.getFollowingUserImage());
                       if (pinCardRoom2.getContextName() == null) {
                             supportSQLiteStatement.U(14);
                } else {
                       supportSQLiteStatement.j(14, pinCardRoom2.getContextName());
                }
                       if (pinCardRoom2.getContextType() == null) {
                             supportSQLiteStatement.U(15);
                } else {
                       supportSQLiteStatement.j(15, pinCardRoom2.getContextType());
                }
                       if (pinCardRoom2.getContextId() == null) {
                             supportSQLiteStatement.U(16);
                } else {
                       supportSQLiteStatement.j(16, pinCardRoom2.getContextId());
                }
                       List<PinAttachmentItemRoom> attachmentList2 = pinCardRoom2.getAttachmentList();
                       Integer isTopValue2 = null;
                       String attachmentListString2;
                       if (attachmentList2 == null) {
                             attachmentListString2 = null;
                } else {
                       attachmentListString2 = this.dao.listConverter.fromAttachmentList(pinCardRoom2.getAttachmentList());
}
                       if (attachmentListString2 == null) {
                             supportSQLiteStatement.U(17);
                } else {
                       supportSQLiteStatement.j(17, attachmentListString2);
                }
                       Boolean isNew2 = pinCardRoom2.isNew();
                       Integer isNewValue2 = isNew2 == null ? null : Integer.valueOf(isNew2.booleanValue() ? 1 : 0);
                       if (isNewValue2 == null) {
                             supportSQLiteStatement.U(18);
                } else {
                       supportSQLiteStatement.z(18, (long) isNewValue2.intValue());
                }
                       Boolean isTrending2 = pinCardRoom2.isTrending();
                       Integer isTrendingValue2 = isTrending2 == null ? null : Integer.valueOf(isTrending2.booleanValue() ? 1 : 0);
                       if (isTrendingValue2 == null) {
                             supportSQLiteStatement.U(19);
                } else {
                       supportSQLiteStatement.z(19, (long) isTrendingValue2.intValue());
                }
                       Boolean isTop2 = pinCardRoom2.isTop();
                       if (isTop2 != null) {
                             isTopValue2 = Integer.valueOf(isTop2.booleanValue() ? 1 : 0);
                }
                       if (isTopValue2 == null) {
                             supportSQLiteStatement.U(20);
                } else {
                       supportSQLiteStatement.z(20, (long) isTopValue2.intValue());
                }
                       if (pinCardRoom2.getRecContext() == null) {
                             supportSQLiteStatement.U(21);
                } else {
                       supportSQLiteStatement.j(21, pinCardRoom2.getRecContext());
                }
                       if (pinCardRoom2.getCategoryName() == null) {
                             supportSQLiteStatement.U(22);
                } else {
                       supportSQLiteStatement.j(22, pinCardRoom2.getCategoryName());
                }
                       if (pinCardRoom2.getEmoji() == null) {
                             supportSQLiteStatement.U(23);
                } else {
                       supportSQLiteStatement.j(23, pinCardRoom2.getEmoji());
                }
                       if (pinCardRoom2.getContextualFollowingUserName() == null) {
                             supportSQLiteStatement.U(24);
                } else {
                       supportSQLiteStatement.j(24, pinCardRoom2.getContextualFollowingUserName());
                }
                       if (pinCardRoom2.getMapName() == null) {
                             supportSQLiteStatement.U(25);
                } else {
                       supportSQLiteStatement.j(25, pinCardRoom2.getMapName());
                }
                       supportSQLiteStatement.j(26, this.dao.listConverter.fromFollowingUsers(pinCardRoom2.getFollowingUsers()));
                       if (pinCardRoom2.getMarkerStyle() == null) {
                             supportSQLiteStatement.U(27);
                } else {
                       supportSQLiteStatement.j(27, pinCardRoom2.getMarkerStyle());
                }
                       if (pinCardRoom2.getBusinessStatus() == null) {
                             supportSQLiteStatement.U(28);
                } else {
                       supportSQLiteStatement.j(28, pinCardRoom2.getBusinessStatus());
                }
                       CardDataRoom cardData2 = pinCardRoom2.getCardData();
                       supportSQLiteStatement.j(29, cardData2.getCardId());
                       if (cardData2.getLat() == null) {
                             supportSQLiteStatement.U(30);
                } else {
                       supportSQLiteStatement.R(cardData2.getLat().doubleValue(), 30);
                }
                       if (cardData2.getLng() == null) {
                             supportSQLiteStatement.U(31);
                } else {
                       supportSQLiteStatement.R(cardData2.getLng().doubleValue(), 31);
                }
                       if (cardData2.getTitle() == null) {
                             supportSQLiteStatement.U(32);
                } else {
                       supportSQLiteStatement.j(32, cardData2.getTitle());
                }
                       if (cardData2.getGooglePlaceId() == null) {
                             supportSQLiteStatement.U(33);
                } else {
                       supportSQLiteStatement.j(33, cardData2.getGooglePlaceId());
                }
                       if (cardData2.getMapId() == null) {
                             supportSQLiteStatement.U(34);
                } else {
                       supportSQLiteStatement.j(34, cardData2.getMapId());
                }
                       if (cardData2.getTargetMapId() == null) {
                             supportSQLiteStatement.U(35);
                } else {
                       supportSQLiteStatement.j(35, cardData2.getTargetMapId());
                }
                       if (cardData2.getLocationId() == null) {
                             supportSQLiteStatement.U(36);
                } else {
                       supportSQLiteStatement.j(36, cardData2.getLocationId());
                }
                       PinRecommendationStateRoom recommendationState2 = pinCardRoom2.getRecommendationState();
                       if (recommendationState2 != null) {
                             supportSQLiteStatement.z(37, recommendationState2.isRecommendedPin() ? 1 : 0);
                       supportSQLiteStatement.z(38, (long) recommendationState2.getRecommendationsCount());
                       if (recommendationState2.getBlurb() == null) {
                             supportSQLiteStatement.U(39);
                } else {
                       supportSQLiteStatement.j(39, recommendationState2.getBlurb());
                }
                       supportSQLiteStatement.z(40, recommendationState2.getRecommendInContext() ? 1 : 0);
                } else {
                       NullBinder.bindNulls(supportSQLiteStatement, 37, 38, 39, 40);
                }
                       RecommendationSliderDataRoom recommendationSliderData2 = pinCardRoom2.getRecommendationSliderData();
                       if (recommendationSliderData2 != null) {
                             supportSQLiteStatement.j(41, recommendationSliderData2.getLcId());
                       if (recommendationSliderData2.getSliderBlurb() == null) {
                             supportSQLiteStatement.U(42);
                } else {
                       supportSQLiteStatement.j(42, recommendationSliderData2.getSliderBlurb());
                }
                       RecommendationSliderMapStateRoom myMapState2 = recommendationSliderData2.getMyMapState();
                       supportSQLiteStatement.z(43, myMapState2.isRecommendedMap() ? 1 : 0);
                       supportSQLiteStatement.z(44, myMapState2.isDisplayingAsRecommended() ? 1 : 0);
                       RecommendationMapsRoom maps2 = recommendationSliderData2.getMaps();
                       List<RecommendationMapRoom> itemMaps2 = maps2.getItemMaps();
                       supportSQLiteStatement.j(45, this.dao.itemMapsConverter.fromItemMaps(itemMaps2));
                       if (maps2.getCursor() == null) {
                             supportSQLiteStatement.U(46);
                } else {
                       supportSQLiteStatement.j(46, maps2.getCursor());
                }
                } else {
                       NullBinder.bindNulls(supportSQLiteStatement, 41, 42, 43, 44);
                       supportSQLiteStatement.U(45);
                       supportSQLiteStatement.U(46);
                }
                           return;
                 }
            }
}
