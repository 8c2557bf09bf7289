// Branch SDK's BranchError under its shortened name (ke.i_2): a is its message. Wraps the Branch
// stand-in's error (io.branch.referral.BranchError).
package ke

import io.branch.referral.BranchError

class i_2(error: BranchError) {
    @JvmField val a: String = error.message
}
