package app.map

import kotlin.jvm.internal.FunctionReferenceImpl

/** A reference to the tags and rating screen's handleAction, as its one-time actions' observer takes it. */
class ActionMethodReference(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        (boundReceiver as TagsAndRatingsFragment).handleAction(value as Event)
        return Unit
    }
}
