/*
 * Carries the data for one share action: its type, the ids of the user, step, post, map or
 * location involved, message text, a phone number and a Branch link-share listener. Callers set
 * values on a Builder through chained setters, then call build(), which fills in defaults for
 * missing values.
 */
package com.steps.app.steps.v3.ui.model.share

import io.branch.referral.Branch.BranchLinkShareListener as b_2
import io.branch.referral.BranchError as i_2

class ShareObject(
    val shareType: ShareType? = null,
    val url: String? = null,
    var createdByUserId: String? = null,
    val userId: String? = null,
    val stepId: String? = null,
    val postId: String? = null,
    val mapId: String? = null,
    private val locationId: String? = null,
    val mapCreatorId: String? = null,
    val messageTitle: String? = null,
    val messageBody: String? = null,
    val phone: String? = null,
    val branchLinkShareListener: b_2? = null
) {

    /**
     * Not a constructor parameter; build() assigns it right after construction, and as a var it
     * can still change later.
     */
    var stepCreatorId: String? = null

    /**
     * Every other field starts null, and each setter stores one value and returns this so calls
     * chain, e.g. Builder(type).setUrl(u).setStepId(s).build().
     */
    class Builder constructor(private var shareType: ShareType?) {
        private var url: String? = null
        private var createdByUserId: String? = null
        private var userId: String? = null
        private var stepId: String? = null
        private var postId: String? = null
        private var mapId: String? = null
        private var stepCreatorId: String? = null
        private var locationId: String? = null
        private var mapCreatorId: String? = null
        private var messageTitle: String? = null
        private var messageBody: String? = null
        private var phone: String? = null

        // Default listener that ignores all share callbacks
        private var branchLinkShareListener: b_2 = object : b_2 {
            override fun onLinkShareResponse(
                sharedLink: String?,
                sharedChannel: String?,
                error: i_2?
            ) {
            }

            override fun onChannelSelected(channelName: String?) {

            }

            override fun onShareLinkDialogLaunched() {

            }

            override fun onShareLinkDialogDismissed() {}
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

        fun setStepCreatorId(stepCreatorId: String?): Builder {
            this.stepCreatorId = stepCreatorId
            return this
        }

        fun setLocationId(locationId: String?): Builder {
            this.locationId = locationId
            return this
        }

        fun setMapCreatorId(mapCreatorId: String?): Builder {
            this.mapCreatorId = mapCreatorId
            return this
        }

        fun setMessageBody(messageBody: String?): Builder {
            this.messageBody = messageBody
            return this
        }

        /**
         * The value ends up in the built object's phone field.
         */
        fun setPhoneNumber(phone: String?): Builder {
            this.phone = phone
            return this
        }

        /**
         * Builder values are read at call time, so setters called afterwards don't affect an
         * object already built.
         */
        fun build(): ShareObject {
            return ShareObject(
                shareType ?: ShareType.NONE,
                url,
                createdByUserId ?: "",
                userId,
                stepId,
                postId,
                mapId,
                locationId,
                mapCreatorId,
                messageTitle ?: "",
                messageBody ?: "",
                phone, branchLinkShareListener
            ).also { it.stepCreatorId = stepCreatorId }
        }
    }
}
