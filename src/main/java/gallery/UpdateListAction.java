/*
 * Coroutine body that passes the captured item list to the view model's state update, wrapped in a
 * CaseDispatcher built with 11, the view model and the list. The create method makes a fresh copy
 * carrying the same view model and list, and invoke runs that copy straight away with Unit.
 */
package gallery;

import java.util.ArrayList;

import app.login.CaseDispatcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateListAction extends SuspendLambda implements Function2 {
   public final BubbleConfig this$0;
   public final ArrayList $items;

   public UpdateListAction(BubbleConfig viewModel, ArrayList items, Continuation completion) {
      super(2, completion);
      this.this$0 = viewModel;
      this.$items = items;
   }

   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new UpdateListAction(this.this$0, this.$items, completion));
   }

   public final Object invoke(Object scope, Object completion) {
      return ((UpdateListAction)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Failure results are rethrown before any state update is requested.
      ResultKt.throwOnFailure(result);
      final BubbleConfig viewModel = this.this$0;
      final ArrayList items = this.$items;
      viewModel.updateState(new CaseDispatcher(11, viewModel, items));
      return Unit.INSTANCE;
   }
}
