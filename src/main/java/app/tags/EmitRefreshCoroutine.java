/*
 * Coroutine body that runs once per FeatureInfo value. When that value's config is enabled, it
 * updates the view model's state with StateMutator(11) and then sends ImageBitmapJob as an action.
 * A disabled config leaves everything unchanged.
 */
package app.tags;

import app.map2.StateMutator;
import features.FeatureInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EmitRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receives the FeatureInfo handed to create. invoke casts its argument to FeatureInfo first,
     * so a value of another type fails there.
     */
    public Object state;
    public final EditCategoryViewModel viewModel;

    public EmitRefreshCoroutine(EditCategoryViewModel tagsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = tagsViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        EmitRefreshCoroutine emitRefreshCoroutine = new EmitRefreshCoroutine(this.viewModel, continuation);
        // invokeSuspend reads the value from this field, not from its own argument, so it must be
        // copied onto the new instance here.
        emitRefreshCoroutine.state = value;
        return emitRefreshCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((EmitRefreshCoroutine) create((FeatureInfo) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        if (((FeatureInfo) this.state).config.isEnabled()) {
            // The state update runs before the action is sent.
            this.viewModel.updateState(new StateMutator(11));
            this.viewModel.sendAction(ImageBitmapJob.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
