/*
 * Models a single share request as a set of nullable fields, normally assembled through the nested
 * Builder. The Builder collects values through chained setters, each returning the same Builder,
 * and build() hands them to the constructor, filling defaults for a few fields. stepCreatorId is
 * not a constructor parameter, so build() assigns it right after construction through the private
 * setter, which the nested Builder can reach. Setters may be called in any order, and the last
 * value set wins.
 */
package com.steps.app.steps.v3.domain.model.share

import branch.LinkShareError
import branch.LinkShareListener

/**
 * Holds one share request. Every field is fixed at construction except createdByUserId and
 * stepCreatorId (set by build), which only this class can reassign.
 */
class ShareObject {
    val shareType: ShareType?
    val url: String?
    var createdByUserId: String? = null
        private set
    val userId: String?
    val stepId: String?
    val postId: String?
    val mapId: String?
    val locationId: String?
    val mapCreatorId: String?
    val messageTitle: String?
    val messageBody: String?
    val phone: String?
    val branchLinkShareListener: LinkShareListener?
    var stepCreatorId: String? = null
        private set

    /**
     * Every parameter defaults to null, so calling this directly skips the NONE and empty-string
     * defaults that build() applies.
     */
    constructor(
        shareType: ShareType? = null,
        url: String? = null,
        createdByUserId: String? = null,
        userId: String? = null,
        stepId: String? = null,
        postId: String? = null,
        mapId: String? = null,
        locationId: String? = null,
        mapCreatorId: String? = null,
        messageTitle: String? = null,
        messageBody: String? = null,
        phone: String? = null,
        branchLinkShareListener: LinkShareListener? = null
    ) {
        this.shareType = shareType
        this.url = url
        this.createdByUserId = createdByUserId
        this.userId = userId
        this.stepId = stepId
        this.postId = postId
        this.mapId = mapId
        this.locationId = locationId
        this.mapCreatorId = mapCreatorId
        this.messageTitle = messageTitle
        this.messageBody = messageBody
        this.phone = phone
        this.branchLinkShareListener = branchLinkShareListener
    }

    /**
     * The share type is the only value taken up front, and it may still be null.
     */
    class Builder(private var shareType: ShareType?) {

        private var url: String? = null
        private var createdByUserId: String? = null
        private var userId: String? = null
        private var stepId: String? = null
        private var postId: String? = null
        private var mapId: String? = null
        private var locationId: String? = null
        private var stepCreatorId: String? = null
        private var mapCreatorId: String? = null
        private var messageTitle: String? = null
        private var messageBody: String? = null
        private var phone: String? = null
        /**
         * No setter replaces this listener, so every built object carries one that ignores all
         * four callbacks, and all objects from one Builder share this same instance.
         */
        private var branchLinkShareListener: LinkShareListener = object : LinkShareListener {
            override fun onLinkShareResponse(
                sharedLink: String,
                sharedChannel: String,
                error: LinkShareError
            ) = Unit

            override fun onChannelSelected(channelName: String) = Unit

            override fun onShareLinkDialogDismissed() = Unit

            override fun onShareLinkDialogLaunched() = Unit
        }

        fun setUrl(url: String?): Builder {
            this.url = url
            return this
        }

        fun setCreatedByUserId(createdByUserId: String?): Builder {
            this.createdByUserId = createdByUserId
            return this
        }

        fun setUserId(userId: String?): Builder {
            this.userId = userId
            return this
        }

        fun setStepId(stepId: String?): Builder {
            this.stepId = stepId
            return this
        }

        fun setPostId(postId: String?): Builder {
            this.postId = postId
            return this
        }

        fun setMapId(mapId: String?): Builder {
            this.mapId = mapId
            return this
        }

        fun setLocationId(locationId: String?): Builder {
            this.locationId = locationId
            return this
        }

        /**
         * Kept apart from the other fields because the constructor has no matching parameter;
         * build() copies it on afterwards.
         */
        fun setStepCreatorId(stepCreatorId: String?): Builder {
            this.stepCreatorId = stepCreatorId
            return this
        }

        fun setMapCreatorId(mapCreatorId: String?): Builder {
            this.mapCreatorId = mapCreatorId
            return this
        }

        fun setMessageTitle(messageTitle: String?): Builder {
            this.messageTitle = messageTitle
            return this
        }

        fun setMessageBody(messageBody: String?): Builder {
            this.messageBody = messageBody
            return this
        }

        /**
         * The value is stored in the phone field, even though the setter is named setPhoneNumber.
         */
        fun setPhoneNumber(phone: String?): Builder {
            this.phone = phone
            return this
        }

        /**
         * Example: Builder(null).setUrl("u").build() yields shareType NONE, url "u",
         * createdByUserId "", messageTitle "" and messageBody "", with null for every other id and
         * for phone. Each call builds a separate object from the Builder's current values.
         */
        fun build(): ShareObject {
            return ShareObject(
                if (shareType != null) shareType else ShareType.NONE,
                url,
                if (createdByUserId != null) createdByUserId else "",
                userId,
                stepId,
                postId,
                mapId,
                locationId,
                mapCreatorId,
                if (messageTitle != null) messageTitle else "",
                if (messageBody != null) messageBody else "",
                phone,
                branchLinkShareListener
            ).also { it.stepCreatorId = stepCreatorId }
        }
    }
}
