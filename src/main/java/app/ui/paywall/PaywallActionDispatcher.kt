package app.ui.paywall

import app.paywall.PaywallFragment
import app.paywall.PaywallNextFragment
import app.subscribe.PaywallEvent
import app.subscribe.PaywallState
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A reference to a paywall screen's handleAction or handleState, as its observers take it: [kind]
 * picks the screen and the method (21 and 22 PaywallFragment's, 23 and 24 PaywallNextFragment's).
 */
class PaywallActionDispatcher(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            21 -> (boundReceiver as PaywallFragment).handleAction(value as PaywallEvent)
            22 -> (boundReceiver as PaywallFragment).handleState(value as PaywallState)
            23 -> (boundReceiver as PaywallNextFragment).handleAction(value as PaywallEvent)
            else -> (boundReceiver as PaywallNextFragment).handleState(value as PaywallState)
        }
        return Unit
    }
}
