// Branch SDK's logger under its shortened name (ke.a_2): n is its verbose log, handed on to the
// Branch stand-in's log (deeplink.BranchUtils).
package ke

import deeplink.BranchUtils

object a_2 {
    @JvmStatic
    fun n(message: String) = BranchUtils.log(message)
}
