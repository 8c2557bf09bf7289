package app.refs

import app.map.AuthMethod
import app.map.RatingTagsModel
import app.map.TagsAndRatingsFragment
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A reference to one of the tags and rating screen's render methods, as its observers take it:
 * [kind] 28 is handleData (the tag rows), 29 is updateState (the screen state).
 */
class BoundMethodReference(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            28 -> (boundReceiver as TagsAndRatingsFragment).handleData(value as List<AuthMethod>)
            else -> (boundReceiver as TagsAndRatingsFragment).updateState(value as RatingTagsModel)
        }
        return Unit
    }
}
