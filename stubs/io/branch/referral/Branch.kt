// Stand-in for the Branch SDK's session start (io.branch.sdk.android:library, not served here). No
// Branch server resolves links: a session hands back the link it was given as a non-Branch link,
// with whether this is the first session of the process. Without a link (a launcher or
// notification start) it answers that no Branch link was clicked.
package io.branch.referral

import android.app.Activity
import android.net.Uri
import org.json.JSONObject

object Branch {

    @Volatile
    private var sessionStarted = false

    @JvmStatic
    fun sessionBuilder(activity: Activity?): InitSessionBuilder = InitSessionBuilder()

    /** What a link share reports back: the dialog's opening and closing, the chosen channel and the result. */
    interface BranchLinkShareListener {
        fun onShareLinkDialogLaunched()
        fun onShareLinkDialogDismissed()
        fun onLinkShareResponse(sharedLink: String?, sharedChannel: String?, error: BranchError?)
        fun onChannelSelected(channelName: String?)
    }

    fun interface BranchReferralInitListener {
        fun onInitFinished(referringParams: JSONObject?, error: BranchError?)
    }

    class InitSessionBuilder internal constructor() {
        private var callback: BranchReferralInitListener? = null
        private var data: Uri? = null

        fun withCallback(callback: BranchReferralInitListener) = apply { this.callback = callback }

        fun withData(data: Uri?) = apply { this.data = data }

        fun init() {
            val params = JSONObject()
            if (data == null) params.put("+clicked_branch_link", false)
            params.put("+is_first_session", synchronized(Branch) { !sessionStarted.also { sessionStarted = true } })
            data?.let { params.put("+non_branch_link", it.toString()) }
            callback?.onInitFinished(params, null)
        }
    }
}
