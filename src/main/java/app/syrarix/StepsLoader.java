/*
 * Coroutine body that appends to a caller-owned list one StepItem per Place in a StepsWrapper,
 * each paired with the same User. create copies the captured list, wrapper and user into a new
 * instance bound to the given continuation, and invoke runs that instance. invokeSuspend does the
 * work without suspending and returns addAll's result as a Boolean.
 */
package app.syrarix;

import app.map2.StateMutator;

import com.steps.app.steps.v3.ui.model.step.Place;
import com.steps.app.steps.v3.ui.model.step.StepsWrapper;
import com.steps.app.steps.v3.ui.model.user.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StepsLoader extends SuspendLambda implements Function2 {
    public final StepsWrapper stepsWrapper;
    public final User user;
    public final List wrappedList;

    public StepsLoader(List list, StepsWrapper stepsWrapper, User user, Continuation continuation) {
        super(2, continuation);
        this.wrappedList = list;
        this.stepsWrapper = stepsWrapper;
        this.user = user;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StepsLoader(this.wrappedList, this.stepsWrapper, this.user, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StepsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value before any list work starts.
        ResultKt.throwOnFailure(obj);
        List list = this.wrappedList;
        StateMutator stateMutator = new StateMutator(20);
        // The list goes to Be.E_2.u together with a StateMutator made with 20 before any new items
        // are added.
        Be.E_2.u(stateMutator, list);
        StepsWrapper stepsWrapper = this.stepsWrapper;
        User user = this.user;
        Iterable steps = stepsWrapper.getSteps();
        // Presized to the steps' size when they form a Collection, otherwise to 10; for example, 3
        // places give capacity 3 and three StepItems.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(steps, 10));
        Iterator it = steps.iterator();
        while (it.hasNext()) {
            arrayList.add(new StepItem((Place) it.next(), user));
        }
        // wrappedList is changed in place. The result is true when any item was added, so an empty
        // steps list yields false.
        return Boolean.valueOf(list.addAll((Collection) arrayList));
    }
}
