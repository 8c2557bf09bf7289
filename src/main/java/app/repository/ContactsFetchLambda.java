package app.repository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Two-argument suspend block that reads contacts from the repository's importContacts and passes
 * them to toList. It completes without suspending.
 */
public final class ContactsFetchLambda extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final ContactsSyncRepository $repository;

    public ContactsFetchLambda(ContactsSyncRepository contactsSyncRepository, Continuation continuation) {
        super(2, continuation);
        this.$repository = contactsSyncRepository;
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
        return CollectionsKt.toList(this.$repository.getImportContacts().getContacts());
    }
}
