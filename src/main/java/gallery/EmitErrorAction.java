/*
 * Coroutine body that turns the captured exception into an app error, using the view model's
 * context, and sends it to the view model as an error event. The create method rebuilds an
 * instance with the same view model and exception, and invoke runs invokeSuspend at once with
 * Unit.
 */
package gallery;

import com.steps.app.steps.v3.domain.error.AppError;

import errors.ErrorMapper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EmitErrorAction extends SuspendLambda implements Function2 {
   public final BubbleConfig this$0;
   public final Exception $error;

   public EmitErrorAction(BubbleConfig viewModel, Exception error, Continuation completion) {
      super(2, completion);
      this.this$0 = viewModel;
      this.$error = error;
   }

   public final Continuation create(Object value, Continuation completion) {
      return new EmitErrorAction(this.this$0, this.$error, completion);
   }

   public final Object invoke(Object scope, Object completion) {
      return ((EmitErrorAction)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume result is rethrown here, so no error event is sent in that case.
      ResultKt.throwOnFailure(result);
      BubbleConfig viewModel = this.this$0;
      AppError appError = ErrorMapper.mapError(viewModel.context, this.$error);
      viewModel.sendAction(new ErrorEvent(appError));
      return Unit.INSTANCE;
   }
}
