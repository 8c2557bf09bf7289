/*
 * Realm-persisted form of a map pin card, keyed by id, created by MapPinCardResponse.toRealm and
 * turned back into the MapPinCard model by toMapPinCard. Nullable stored fields get defaults on
 * the way out, so the model sees false or empty strings rather than null.
 */
package com.steps.app.steps.v3.domain.model.mapPinCard

import com.steps.app.steps.v3.domain.model.SyncState
import com.steps.app.steps.v3.domain.model.slider.RecommendationSliderDataRealm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class MapPinCardRealm(
    @PrimaryKey
    var id: String = "",

    var pinType: String = "",

    var pinPriority: Double = 0.0,

    var cardType: String = "",

    var cardData: CardDataRealm? = null,

    var image: String? = null,

    var blurhash: String? = null,

    var recommendationState: PinRecommendationStateRealm? = null,

    var isSaved: Boolean? = null,

    var isHighlighted: Boolean = false,

    var syncState: String = "CREATED",

    var context: Boolean? = false,

    var recommendationSliderData: RecommendationSliderDataRealm? = null,

    var followingUserName: String? = null,
    var followingUserBlurhash: String? = null,
    var followingUserImage: String? = null,
) : RealmObject() {
    /**
     * A null cardData is converted from an empty CardDataRealm. Null isSaved, context and
     * following-user fields become false or "", while image stays null. SyncState.valueOf throws
     * if syncState holds no constant name.
     */
    fun toMapPinCard(): MapPinCard = MapPinCard(
        id = this.id,
        pinType = this.pinType,
        pinPriority = this.pinPriority,
        cardType = this.cardType,
        cardData = (this.cardData ?: CardDataRealm()).toCardData(),
        image = this.image,
        blurhash = this.blurhash ?: "",
        recommendationState = this.recommendationState?.toPinRecommendationState(),
        isSaved = this.isSaved ?: false,
        null,
        isHighlighted = this.isHighlighted,
        syncState = SyncState.valueOf(this.syncState),
        context = this.context ?: false,
        recommendationSliderData = this.recommendationSliderData?.toModel(),
        followingUserName = this.followingUserName ?: "",
        followingUserBlurhash = this.followingUserBlurhash ?: "",
        followingUserImage = this.followingUserImage ?: ""
    )
}
