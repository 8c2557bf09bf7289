package app.getstarted

import app.explore.model.HomeFragment
import app.sheet2.BaseFragment
import app.tags.CreateTagFragment
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound member reference; caseIndex selects which member is invoked on the receiver.
class ActionDispatcher(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val caseIndex: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * The receiver is cast per case, so a caseIndex paired with the wrong receiver type throws
     * ClassCastException. Any index other than 2, 6 and 7 dismisses a CreateTagFragment (kinds 0, 1,
     * 3 to 5 and 8 to 10 stand in ActionDispatcher.kinds-out.kt). Every branch returns Unit.
     */
    override fun invoke(): Any {
        when (caseIndex) {
            2 -> {
                (this.receiver as HomeFragment).focusCurrentLocation()
                return Unit
            }
            // Cases 6 and 7 behave the same.
            6 -> {
                (this.receiver as BaseFragment).closeFragment()
                return Unit
            }
            7 -> {
                (this.receiver as BaseFragment).closeFragment()
                return Unit
            }
            else -> {
                (this.receiver as CreateTagFragment).dismiss()
                return Unit
            }
        }
    }
}
