/*
 * A suspend lambda that picks how the fragment loads its map data. It starts one of two blocks
 * through runSuspendBlock, depending on whether the fragment has a map id. It completes with Unit
 * without suspending. A fresh copy is made on each invoke.
 */
package app.map3;

import util.coroutines.Continuation2;
import util.coroutines.CoroutineSingletons;
import util.coroutines.SuspendLambda;
import util.lazy.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapStateCoroutine extends SuspendLambda implements Function2 {
    public final BaseMapFragment owner;

    public MapStateCoroutine(BaseMapFragment baseMapFragment, Continuation2 continuation2) {
        super(2, continuation2);
        this.owner = baseMapFragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new MapStateCoroutine(owner, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MapStateCoroutine) create(obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object objA) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(objA);

        // With no map id, feature loading is started; otherwise sources are loaded. Exactly one of
        // the two blocks is launched.
        if (this.owner.hasNoMapId()) {
            owner.runSuspendBlock(new FeatureLoadingStarter(this.owner, null));
        } else {
            owner.runSuspendBlock(new LoadSourcesAction(this.owner, null));
        }
        return Unit.INSTANCE;
    }
}
