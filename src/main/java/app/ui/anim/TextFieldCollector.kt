/*
 * A coroutine body that turns edits of input into values sent to the producer it receives. create
 * stores the producer, and stage 0 attaches a mode-0 SwitchingTextWatcher that sends each change
 * into it. The producer and a BalloonPopupWindow holding input and the watcher are then passed to
 * I.o_2.j. A resume after suspension reaches stage 1, and any other stage throws.
 */
package app.ui.anim

import android.widget.EditText
import kotlin.Unit
import kotlin.jvm.functions.Function2

class TextFieldCollector(
    private val input: EditText,
    completion: Ee.a_2<*>?
) : Ge.i_2(2, completion), Function2<Any?, Any?, Any?>
{
    private var stage: Int = 0
    private var collectedValue: Any? = null

    override fun create(value: Any?, completion: Ee.a_2<*>): Ee.a_2<*>
    {
        val candidate = TextFieldCollector(input, completion)
        candidate.collectedValue = value
        return candidate
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any?
    {
        return (create(p1 as Ze.u_2<*>?, p2 as Ee.a_2<*>) as TextFieldCollector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(value: Any?): Any?
    {
        val suspendMarker = Fe.a_2.COROUTINE_SUSPENDED
        if (stage != 0)
        {
            if (stage != 1)
            {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Ae.q_2.b(value)
        }
        else
        {
            Ae.q_2.b(value)
            val producer = collectedValue as Ze.u_2<*>
            val watcher = SwitchingTextWatcher(producer, 0)
            input.addTextChangedListener(watcher)
            val callback = BalloonPopupWindow(0, input, watcher)
            // This is set before the call so that the resumed body takes the stage 1 branch.
            stage = 1
            if (I.o_2.j(producer, callback, this) == suspendMarker)
            {
                return suspendMarker
            }
        }
        return Unit
    }
}
