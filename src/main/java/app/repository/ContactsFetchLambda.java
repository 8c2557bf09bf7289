package app.repository;

import Be.J_2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Two-argument suspend block that reads contacts from the repository's importContacts and passes
 * them to J_2.A. It completes without suspending.
 */
public final class ContactsFetchLambda extends SuspendLambda
implements Function2 {
    public final ContactsSyncRepository $repository;

    public ContactsFetchLambda(ContactsSyncRepository contactsSyncRepository, Continuation continuation) {
        this.$repository = contactsSyncRepository;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ContactsFetchLambda(this.$repository, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each invocation builds a new instance, so separate calls never share coroutine state.
        return ((ContactsFetchLambda)this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure, before any contacts are read.
        ResultKt.throwOnFailure(object);
        return J_2.A(this.$repository.importContacts.getContacts());
    }
}
