/*
 * A coroutine body that collects flow into collector through a flow tied to owner's lifecycle and
 * the STARTED state, written as a two-stage state machine. invoke builds a fresh instance through
 * create and runs it. Stage 0 builds the lifecycle-bound flow and starts collecting, and a resume
 * after suspension lands in stage 1, which only checks the result.
 */
package app.ui.anim

import af.g0_2
import kotlin.Unit
import kotlin.jvm.functions.Function2
import Xe.F_2

class LifecycleFlowCollector(
    private val flow: af.k<*>,
    private val owner: androidx.lifecycle.D,
    private val collector: af.l<Any?>,
    completion: Ee.a_2<*>?
) : Ge.i_2(2, completion), Function2<Any?, Any?, Any?>
{
    private var stage: Int = 0

    override fun create(value: Any?, completion: Ee.a_2<*>): Ee.a_2<*>
    {
        return LifecycleFlowCollector(flow, owner, collector, completion)
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any?
    {
        return (create(p1 as F_2?, p2 as Ee.a_2<*>) as LifecycleFlowCollector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(value: Any?): Any?
    {
        val suspendMarker = Fe.a_2.COROUTINE_SUSPENDED
        when (stage)
        {
            0 ->
            {
                Ae.q_2.b(value)
                val lifecycle = owner.getLifecycle()
                val state = androidx.lifecycle.v_2.STARTED
                val boundFlow = g0_2.f(androidx.lifecycle.n_2(lifecycle, state, flow, null))
                // This is set before collecting so that a resume after suspension goes to stage 1.
                stage = 1
                if (boundFlow.a(collector, this) == suspendMarker)
                {
                    return suspendMarker
                }
            }
            1 ->
            {
                Ae.q_2.b(value)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
