/*
 * Coroutine body that reports whether any TitleItem in the given list has a non-null stringResId.
 * It returns Boolean.TRUE at the first match and Boolean.FALSE otherwise, including for an empty
 * list.
 */
package app.tags;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AnyHasValueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Every element the scan reaches is cast to TitleItem; an element of another type throws
     * ClassCastException.
     */
    public final List items;

    public AnyHasValueCoroutine(List list, Continuation continuation) {
        super(2, continuation);
        this.items = list;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AnyHasValueCoroutine(this.items, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AnyHasValueCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Iterable iterable = this.items;
        boolean isCollection = iterable instanceof Collection;
        boolean anyHasValue = false;
        // An empty Collection answers FALSE without creating an iterator. A non-Collection
        // Iterable falls through to the loop, which gives the same answer.
        if (isCollection && ((Collection) iterable).isEmpty()) {
            return Boolean.FALSE;
        }
        Iterator it = iterable.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            // The scan stops at the first non-null id. For ids [null, 5, null] it returns true
            // after two elements, and the third is never read.
            if (((TitleItem) it.next()).stringResId != null) {
                anyHasValue = true;
                break;
            }
        }
        return Boolean.valueOf(anyHasValue);
    }
}
