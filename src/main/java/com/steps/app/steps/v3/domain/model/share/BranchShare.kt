/*
 * Builds a share link for a step, map, user or post and shows a share sheet for it from an
 * Activity. share() validates the ShareObject, then lets the matching helper format a deep link
 * path, a canonical identifier and a yes/no map-manager flag into a SharingBranchModel. Those go
 * with the url and app name into the control params of a LinkProperties. The link properties, the
 * link object's values and metadata, and the control params are then copied into a LinkBuilder.
 * That builder is wrapped in ShareSheetOptions with text, icons and colors from the activity, and
 * a new ShareSheet is installed in mgr.i after any earlier one gets b(true). Failures after
 * validation go to the share object's listener when one is set, otherwise to the log.
 */
package com.steps.app.steps.v3.domain.model.share

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils

import aq.AnalyticsLogger
import aq.BranchError
import aq.CommentMode
import aq.LinkBuilder
import aq.ShareSheet
import aq.ShareSheetOptions

import bq.LinkProperties

import com.steps.app.steps.R

import java.util.ArrayList
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import x3.CommentVersion

import zp.CommentActionListener
import zp.ShareCompletionListener

class BranchShare {
    companion object {
        private const val SHARING_FEATURE = "sharing"
        private const val CONTENT_PAGE = "content-page"
        private const val IOS_DEEPLINK_PATH = "\$ios_deeplink_path"
        private const val ANDROID_DEEPLINK_PATH = "\$android_deeplink_path"
        private const val OG_REDIRECT = "\$og_redirect"

        private const val PARAM_CREATED_BY = "created_by_user_id"
        private const val PRODUCT = "product"
        private const val CREATED_BY_MAP_MANAGER = "created_by_map_manager"
        private const val NO = "no"
        private const val YES = "yes"

        private const val SHARE_STEP_CANONICAL_ID = "step/%s"
        private const val SHARE_STEP_DEEP_LINK = "open/s/%s"
        private const val SHARE_POST_CANONICAL_ID = "s/%s?post_id=%s"
        private const val SHARE_POST_DEEP_LINK = "open/p/%s"
        private const val SHARE_MAP_CANONICAL_ID = "map/%s"
        private const val SHARE_MAP_DEEP_LINK = "open/m/%s"
        private const val SHARE_USER_CANONICAL_ID = "user/%s"
        private const val SHARE_USER_DEEP_LINK = "open/u/%s"
    }

    /**
     * This returns the string "yes" only when createdByUserId is non-null and equals mapCreatorId.
     * A null creator or any mismatch gives "no". For example, creator "u1" with map creator "u1"
     * gives "yes", and creator "u1" with a null map creator gives "no".
     */
    private fun isCreatedByMapManager(shareObject: ShareObject): String {
        return if (shareObject.createdByUserId == null)
            NO
        else if (shareObject.createdByUserId == shareObject.mapCreatorId) {
            YES
        } else {
            NO
        }
    }

    /**
     * This carries what share() needs from the per-type helpers. The deep link path is written to
     * both deep-link control params, the canonical identifier is set on the link object's w, and
     * the flag goes into the created_by_map_manager param.
     */
    data class SharingBranchModel(val deepLinkPath: String, val canonicalIdentifier: String, val isCreatedByMapManager: String)

    /**
     * Each helper fills its type's two format patterns with ids from shareObject. For example, map
     * id "m7" yields the path "open/m/m7" and the identifier "map/m7". share() calls each helper
     * only after checking the id used in the deep link path.
     */
    private fun shareMap(shareObject: ShareObject): SharingBranchModel {
        val deepLinkPath = String.format(Locale.getDefault(), SHARE_MAP_DEEP_LINK, shareObject.mapId)
        val canonicalIdentifier = String.format(Locale.getDefault(), SHARE_MAP_CANONICAL_ID, shareObject.mapId)
        val isCreatedByMapManager = isCreatedByMapManager(shareObject)
        return SharingBranchModel(deepLinkPath, canonicalIdentifier, isCreatedByMapManager)
    }
    /**
     * The canonical identifier takes the step id first and the post id second, so step "s1" and
     * post "p2" give "s/s1?post_id=p2". The deep link path uses only the post id: "open/p/p2".
     */
    private fun sharePost(shareObject: ShareObject) : SharingBranchModel {
        val deepLinkPath = String.format(Locale.getDefault(), SHARE_POST_DEEP_LINK, shareObject.postId)
        val canonicalIdentifier = String.format(Locale.getDefault(), SHARE_POST_CANONICAL_ID, shareObject.stepId, shareObject.postId)
        val isCreatedByMapManager = isCreatedByMapManager(shareObject)
        return SharingBranchModel(deepLinkPath, canonicalIdentifier, isCreatedByMapManager)
    }
    private fun shareStep(shareObject: ShareObject): SharingBranchModel {
        val deepLinkPath = String.format(Locale.getDefault(), SHARE_STEP_DEEP_LINK, shareObject.stepId)
        val canonicalIdentifier = String.format(Locale.getDefault(), SHARE_STEP_CANONICAL_ID, shareObject.stepId)
        val isCreatedByMapManager = isCreatedByMapManager(shareObject)
        return SharingBranchModel(deepLinkPath, canonicalIdentifier, isCreatedByMapManager)
    }
    private fun shareUser(shareObject: ShareObject): SharingBranchModel {
        val deepLinkPath = String.format(Locale.getDefault(), SHARE_USER_DEEP_LINK, shareObject.userId)
        val canonicalIdentifier = String.format(Locale.getDefault(), SHARE_USER_CANONICAL_ID, shareObject.userId)
        val isCreatedByMapManager = isCreatedByMapManager(shareObject)
        return SharingBranchModel(deepLinkPath, canonicalIdentifier, isCreatedByMapManager)
    }

    /**
     * A null object, a null url, an unhandled shareType or a null id for the chosen type makes
     * this return silently, without calling the listener or logging.
     */
    fun share(activity: Activity, shareObject: ShareObject?) {

        // Preconditions

        if (shareObject == null) return
        if (shareObject.url == null) return

        // url was checked just above, so the text is the url itself. The same value becomes the
        // desktop, Android, iOS and og redirect targets and the link object's x.
        val shareText = shareObject.url ?: ""
        val creatorId = shareObject.createdByUserId

        // The helper is picked by shareType. Each branch checks its id first and returns from
        // share() when that id is null.
        val sharingBranchModel =
            if (shareObject.shareType == ShareType.SHARE_STEP) {
                if (shareObject.stepId == null) return
                shareStep(
                    shareObject
                )
            } else if (shareObject.shareType == ShareType.SHARE_MAP) {
                if (shareObject.mapId == null) return
                shareMap(
                    shareObject
                )
            } else if(shareObject.shareType == ShareType.SHARE_USER) {
                if (shareObject.userId == null) return
                shareUser(
                    shareObject
                )
            } else if (shareObject.shareType == ShareType.SHARE_POST) {
                if (shareObject.postId == null) return
                sharePost(
                    shareObject
                )
            } else return

        // The x and z values set here are read back below. They pass the non-null checks and end
        // up in linkBuilder.c and linkBuilder.d.
        val sndLinkProperties = LinkProperties().apply {
            this.x = SHARING_FEATURE
            this.z = CONTENT_PAGE
        }

        // Entries put here are added to linkBuilder last, after the metadata. creatorId may be
        // null and is put in as is.
        val controlParams = sndLinkProperties.Y
        controlParams["\$desktop_url"] = shareText
        controlParams["\$android_url"] = shareText
        controlParams["\$ios_url"] = shareText

        controlParams[PRODUCT] = activity.getString(R.string.app_name)
        controlParams[PARAM_CREATED_BY] = creatorId
        controlParams[ANDROID_DEEPLINK_PATH] = sharingBranchModel.deepLinkPath
        controlParams[IOS_DEEPLINK_PATH] = sharingBranchModel.deepLinkPath
        controlParams[OG_REDIRECT] = shareText
        controlParams[CREATED_BY_MAP_MANAGER] = sharingBranchModel.isCreatedByMapManager

        // The fields set on this object are copied into linkBuilder below, and the same object is
        // handed to ShareCompletionListener. w receives the helper's canonical identifier.
        val linkUniversalObject = CommentActionListener()
        linkUniversalObject.w = sharingBranchModel.canonicalIdentifier

        // share link url
        linkUniversalObject.x = shareText
        // Setting Z to 1 makes the later check Z == 1 true, so "$publicly_indexable" is sent as
        // "true".
        linkUniversalObject.Z = 1
        linkUniversalObject.j0 = 1

        val shareTitle = shareObject.messageTitle ?: ""
        val shareMessage = shareObject.messageBody ?: ""

        val includedShareOptions: List<Any> = ArrayList()
        val excludedShareOptions: List<Any> = ArrayList()
        val preferredOptions: List<Any> = ArrayList()

        val styleDrawable = CommentVersion.getDrawable(activity, R.drawable.ic_share_plane_12)
        val styleCopyURLText = activity.getString(R.string.copy)
        val styleURLCopiedMessage = activity.getString(R.string.added_to_clipboard)
        val styleMoreOptionText = activity.getString(R.string.show_more)
        val styleMoreOptionIcon = CommentVersion.getDrawable(activity, R.drawable.ic_search_new)
        val styleShareWithText = activity.getString(R.string.share_with)
        val branchLinkShareListener = shareObject.branchLinkShareListener

        // When CommentMode.g() is null, no link or sheet is built. A listener, if present,
        // receives a BranchError with code -109; otherwise only a log line is written.
        if (CommentMode.g() == null) {
            if (branchLinkShareListener != null) {
                branchLinkShareListener.onLinkShareResponse(null, null, BranchError("Trouble sharing link. ", -109))
            } else {
                AnalyticsLogger.q0("Sharing error. Branch instance is not created yet. Make sure you have initialised Branch.")
            }
        } else {

            // Each value below is copied only when it is non-null or non-empty, so anything left
            // unset above is simply not sent. linkBuilder.a takes the value first and the key
            // second throughout.
            val linkBuilder = LinkBuilder(activity)
            val tagsLinkProp = sndLinkProperties.w
            if (tagsLinkProp != null) {
                if (linkBuilder.h == null) {
                    linkBuilder.h = ArrayList()
                }
                linkBuilder.h.addAll(tagsLinkProp)
            }
            // populate feature
            val featureLinkProp: String? = sndLinkProperties.x
            if (featureLinkProp != null) {
                linkBuilder.c = featureLinkProp
            }
            // populate channel
            val channelLinkProp: String? = sndLinkProperties.y
            if (channelLinkProp != null) {
                linkBuilder.f = channelLinkProp
            }
            // populate alias
            val aliasLinkProp: String? = sndLinkProperties.Z
            if (aliasLinkProp != null) {
                linkBuilder.b = aliasLinkProp
            }
            // populate stage
            val stageLinkProp: String? = sndLinkProperties.z
            if (stageLinkProp != null) {
                linkBuilder.d = stageLinkProp
            }
            // populate campaign
            val campaignLinkProp: String? = sndLinkProperties.h0
            if (campaignLinkProp != null) {
                linkBuilder.e = campaignLinkProp
            }
            // populate $og_title
            var ogTagValue = linkUniversalObject.y
            // TextUtils.isEmpty treats both null and "" as empty, so neither reaches
            // linkBuilder.a.
            if (!TextUtils.isEmpty(ogTagValue)) {
                linkBuilder.a(ogTagValue, "\$og_title")
            }

            // populate $canonical_identifier
            ogTagValue = linkUniversalObject.w
            if (!TextUtils.isEmpty(ogTagValue)) {
                linkBuilder.a(ogTagValue, "\$canonical_identifier")
            }

            // populate $canonical_url
            ogTagValue = linkUniversalObject.x
            if (!TextUtils.isEmpty(ogTagValue)) {
                linkBuilder.a(ogTagValue, "\$canonical_url")
            }

            // populate $keywords
            var keywordArray = linkUniversalObject.h0
            // Keywords from h0 are collected into a JSONArray, and the "$keywords" entry is added
            // only when the array holds at least one item.
            val keywordarray = JSONArray()
            for (keyword in keywordArray) {
                keywordarray.put(keyword)
            }
            if (keywordarray.length() > 0) {
                linkBuilder.a(keywordarray, "\$keywords")
            }

            // populate $og_description
            ogTagValue = linkUniversalObject.z
            if (!TextUtils.isEmpty(ogTagValue)) {
                linkBuilder.a(ogTagValue, "\$og_description")
            }

            // populate $og_image_url
            ogTagValue = linkUniversalObject.X
            if (!TextUtils.isEmpty(ogTagValue)) {
                linkBuilder.a(ogTagValue, "\$og_image_url")
            }

            // populate $exp_date
            val expirationDate: Long = linkUniversalObject.i0
            // Only a positive value is sent, as its decimal string, so 0 or a negative value means
            // no "$exp_date" entry.
            if (expirationDate > 0) {
                linkBuilder.a("" + expirationDate, "\$exp_date")
            }

            // populate $publicly_indexable
            val isPublicallyIndexed = linkUniversalObject.Z == 1
            // Unlike the tags above, this entry is always sent, as "true" or "false".
            linkBuilder.a(isPublicallyIndexed.toString() + "", "\$publicly_indexable")

            // populate additional meta data defined by user
            val metaDataReader: JSONObject = linkUniversalObject.Y.a()
            var key: String
            try {
                val keys = metaDataReader.keys()
                while (keys.hasNext()) {
                    key = keys.next()
                    linkBuilder.a(metaDataReader[key], key)
                }
            } catch (e1: JSONException) {
                e1.printStackTrace()
            }

            // Merge link control params
            for (k in controlParams.keys) {
                key = k
                linkBuilder.a(controlParams[key], key)
            }


            // Build share sheet
                val options = ShareSheetOptions(activity, linkBuilder)
                // shareSheet.b is later set from this same options.d, so a failure at the end
                // reports through this completion listener.
                options.d = ShareCompletionListener(linkUniversalObject, branchLinkShareListener, options, sndLinkProperties)

                options.c = shareTitle
                options.b = shareMessage

                // The copy-URL label and message are set only together with their icon, and the
                // more-options text only with its own icon. A missing drawable leaves those texts
                // unset.
                if (styleDrawable != null) {
                    options.i = styleDrawable
                    options.j = styleCopyURLText
                    options.k = styleURLCopiedMessage
                }
                if (styleMoreOptionIcon != null) {
                    options.g = styleMoreOptionIcon
                    options.h = styleMoreOptionText
                }


                if (excludedShareOptions.size > 0) {
                    options.e.addAll(excludedShareOptions)
                }
                // These colors, the flag, the null p and the 50 in q are fixed values that no
                // field of shareObject changes.
                options.n = Color.WHITE
                options.l = true
                options.m = Color.WHITE
                options.o = styleShareWithText

                options.p = null
                options.q = 50

                if (preferredOptions.size > 0) {
                    options.s.addAll(preferredOptions)
                }
                if (includedShareOptions.size > 0) {
                    options.t.addAll(includedShareOptions)
                }

            // Before mgr.i is replaced, a sheet left there by an earlier share() call gets
            // b(true), so only the newest sheet stays referenced from mgr.
            val mgr = CommentMode.g()
            if (mgr.i != null) {
                val prevShareSheet = mgr.i
                if (prevShareSheet != null) {
                    prevShareSheet.b(true)
                }
            }

            // create new share sheet.
            val shareSheet = ShareSheet()
            // The new sheet is stored in mgr.i before its fields are set and before c is called. A
            // sheet whose setup throws therefore stays there until the next share() call.
            mgr.i = shareSheet
            shareSheet.k = options
            val context = options.a
            shareSheet.g = context
            shareSheet.b = options.d
            // The sheet gets a plain-text ACTION_SEND intent, and its remaining fields are copied
            // straight from options.
            shareSheet.d = Intent(Intent.ACTION_SEND).setType("text/plain")
            shareSheet.i = 0
            shareSheet.l = options.s
            shareSheet.m = options.t
            shareSheet.j = options.q
            // An exception from c(options.e) is printed, then reported to shareSheet.b with code
            // -110, or only logged when no listener is set. It is not rethrown.
            try {
                shareSheet.c(options.e)
            } catch (e: Exception) {
                e.printStackTrace()

                if (shareSheet.b != null) {
                    shareSheet.b.onLinkShareResponse(null, null,
                        BranchError("Trouble sharing link", -110)
                    )
                } else {
                    AnalyticsLogger.q0("Unable create share options. Couldn't find applications on device to share the link.")
                }
            }
        }

    }

}
