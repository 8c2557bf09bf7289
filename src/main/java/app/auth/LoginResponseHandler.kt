/*
 * Completion handler whose branch is chosen by kind, with payload and target cast to different
 * types in each branch. Kind 0 expects a no-argument success callback and a CredentialLoginHelper.
 * Any other kind expects an I_2 callback and the access token string. A mismatch throws
 * ClassCastException at the cast.
 */
package app.auth

import P5.F_2
import P5.I_2
import Y5.B_2
import t8.b_2
import y5.d_2
import y5.i_2
import y5.r_2
import y5.y_2

/** Graph 요청 완료 콜백: 로그아웃 후 성공 콜백을 호출하거나, 응답 JSON 을 토큰 키로 캐시한 뒤 콜백에 전달한다. */
class LoginResponseHandler(
    private val kind: Int,
    private val payload: Any,
    private val target: Any,
) : r_2 {

    override fun onCompleted(response: y_2) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onSuccess = payload as () -> Unit
                val helper = target as CredentialLoginHelper
                val manager = B_2.b.c()
                d_2.f.q().c(null, true)
                b_2.P(null)
                i_2.f.k().c(null, true)
                val editor = manager.a.edit()
                editor.putBoolean("express_login_allowed", false)
                editor.apply()
                // Runs only after the flag write, and the helper's callback registration is
                // removed last.
                onSuccess()
                helper.clearCallback()
            }

            else -> {
                val callback = payload as I_2
                val accessToken = target as String
                val error = response.c
                if (error != null) {
                    callback.p(error.k0)
                } else {
                    // If the response has neither an error nor a body, checkNotNull throws
                    // IllegalStateException and the callback is not reached.
                    val json = checkNotNull(response.d)
                    F_2.a.put(accessToken, json)
                    callback.d(json)
                }
            }
        }
    }
}
