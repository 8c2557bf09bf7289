/*
 * Coroutine body that applies the fragment's "MODE" argument to the lazily created
 * AllowLocationViewModel, at most once. If the view model has no mode yet, the string becomes a
 * CreationKeys value. FOREGROUND also triggers a StateMutator(17) update, and
 * HandleEventsCoroutine is launched in the view model's scope. The arguments are cleared
 * afterwards, so a later run sees no mode and changes nothing.
 */
package app.location2;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;

import app.map2.StateMutator;

import Xe.I_2;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ModeArgumentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AllowLocationDialog fragment;
    public final Lazy lazyViewModel;

    public ModeArgumentCoroutine(AllowLocationDialog fragment, Lazy lazyViewModel, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.lazyViewModel = lazyViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Lazy lazyViewModel = this.lazyViewModel;
        return new ModeArgumentCoroutine(this.fragment, lazyViewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ModeArgumentCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        BaseBundle arguments = this.fragment.getArguments();
        // Both a null Bundle and a missing key give null, which skips all mode setup.
        String string = arguments != null ? arguments.getString("MODE") : null;
        // The view model is obtained even when no mode is present; getValue creates it on first
        // access.
        AllowLocationViewModel allowLocationViewModel = (AllowLocationViewModel) this.lazyViewModel.getValue();
        if (string != null) {
            // The mode is only ever set here while it is still null. An existing mode is kept, and
            // the argument is ignored.
            if (allowLocationViewModel.mode == null) {
                allowLocationViewModel.mode = CreationKeys.valueOf(string);
                CreationKeys creationKeys = allowLocationViewModel.mode;
                // Only FOREGROUND gets the extra state update; any other mode goes straight to
                // starting event handling.
                if (creationKeys != null && creationKeys == CreationKeys.FOREGROUND) {
                    allowLocationViewModel.updateStateWith(new StateMutator(17));
                }
                // Event handling is launched only in the branch that first sets the mode, so one
                // view model starts it once from here.
                I_2.t(ViewModelKt.getViewModelScope(allowLocationViewModel), null, null, new HandleEventsCoroutine(allowLocationViewModel, null), 3);
            }
        } else {
            allowLocationViewModel.getClass();
        }
        // The arguments are consumed only once
        Bundle arguments2 = this.fragment.getArguments();
        // The clear is skipped when the fragment has no arguments.
        if (arguments2 != null) {
            arguments2.clear();
        }
        return Unit.INSTANCE;
    }
}
