// Stand-in for the Branch SDK's error (io.branch.sdk.android:library, not served here).
package io.branch.referral

class BranchError(val message: String, val errorCode: Int) {
    override fun toString() = message
}
