// Branch SDK's BranchReferralInitListener under its shortened name (ke.c_2): b is onInitFinished.
package ke

import org.json.JSONObject

interface c_2 {
    fun b(referringParams: JSONObject?, error: i_2?)
}
