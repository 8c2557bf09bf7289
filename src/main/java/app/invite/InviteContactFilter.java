/*
 * Coroutine body that splits a ChoosePhoneNumberViewModel's contacts into one new list: first
 * those with a non-empty user id, then those whose id is null or empty. Each group is passed
 * through Be.J_2.Q twice with FeatureComparator arguments, and the second group goes through once
 * more with a ContactComparator bound to the view model. create copies the captured list and view
 * model into a fresh instance and invoke runs it at once. invokeSuspend never returns the
 * suspended marker and hands back the ArrayList directly.
 */
package app.invite;

import app.contacts.ContactComparator;
import app.sorting.FeatureComparator;

import com.steps.app.steps.v3.domain.model.InviteFriendContact;

import java.util.ArrayList;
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

public final class InviteContactFilter extends SuspendLambda implements Function2 {
    public final List contacts;
    public final ChoosePhoneNumberViewModel viewModel;

    public InviteContactFilter(List list, ChoosePhoneNumberViewModel choosePhoneNumberViewModel, Continuation continuation) {
        super(2, continuation);
        this.contacts = list;
        this.viewModel = choosePhoneNumberViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InviteContactFilter(this.contacts, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InviteContactFilter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any list is built.
        ResultKt.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        // Contacts that already have a user id come first
        Iterable iterable = (Iterable) this.contacts;
        Collection arrayList2 = new ArrayList();
        Iterator it = iterable.iterator();
        while (true) {
            // z stays true for a null or empty user id and turns false otherwise, so z ^ true
            // keeps only contacts whose id has at least one character.
            boolean z = true;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            String str = ((InviteFriendContact) next).getUserId();
            if (str != null && str.length() != 0) {
                z = false;
            }
            if (z ^ true) {
                arrayList2.add(next);
            }
        }
        Iterable iterable2 = (Iterable) Be.J_2.Q(new FeatureComparator(12), arrayList2);
        arrayList.addAll((Collection) Be.J_2.Q(new FeatureComparator(13), iterable2));
        // Then the contacts without a user id
        Iterable iterable3 = (Iterable) this.contacts;
        Collection arrayList3 = new ArrayList();
        // This test is the exact negation of the first loop's, so each input contact falls into
        // one of the two groups.
        for (Object obj2 : iterable3) {
            String str2 = ((InviteFriendContact) obj2).getUserId();
            if (str2 == null || str2.length() == 0) {
                arrayList3.add(obj2);
            }
        }
        Iterable iterable4 = (Iterable) Be.J_2.Q(new FeatureComparator(14), arrayList3);
        Iterable iterable5 = (Iterable) Be.J_2.Q(new FeatureComparator(15), iterable4);
        ChoosePhoneNumberViewModel choosePhoneNumberViewModel = this.viewModel;
        int i = 2;
        arrayList.addAll((Collection) Be.J_2.Q(new ContactComparator(choosePhoneNumberViewModel, i), iterable5));
        // A new list is returned; this.contacts is only read here, never changed.
        return arrayList;
    }
}
