package app.map.scene

import gallery.GalleryBottomSheet
import gallery.ScreenEvent
import gallery.State
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound member reference handed to an observer; caseIndex picks the member: 14 is the gallery's
 * handleAction, any other its handleState.
 */
class EventHandlerAdapter(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val caseIndex: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            14 -> (receiver as GalleryBottomSheet).handleAction(value as ScreenEvent)
            else -> (receiver as GalleryBottomSheet).handleState(value as State)
        }
        return Unit
    }
}
