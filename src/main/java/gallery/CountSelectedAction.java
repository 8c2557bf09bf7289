/*
 * Coroutine body that counts the selected items in the view model's media list, then sends a fixed
 * action and pushes a state update carrying the captured media and that count. In the coroutine
 * plumbing, create copies the captured view model and media into a fresh instance, invoke runs
 * that instance at once with Unit, and invokeSuspend does the work without suspending.
 */
package gallery;

import com.steps.app.steps.v3.ui.model.gallery.LocalMedia;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CountSelectedAction extends SuspendLambda implements Function2 {
   public final BubbleConfig this$0;
   public final LocalMedia $media;

   public CountSelectedAction(Continuation completion, BubbleConfig viewModel, LocalMedia media) {
      super(2, completion);
      this.this$0 = viewModel;
      this.$media = media;
   }

   public final Continuation create(Object value, Continuation completion) {
      return new CountSelectedAction(completion, this.this$0, this.$media);
   }

   public final Object invoke(Object scope, Object completion) {
      return ((CountSelectedAction)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // If the coroutine was resumed with a failure, that failure is rethrown before any state is
      // touched.
      ResultKt.throwOnFailure(result);
      BubbleConfig viewModel = this.this$0;
      ArrayList mediaList = viewModel.mediaList;
      boolean isCollection = mediaList instanceof Collection;
      int selectedCount = 0;
      // An empty list skips iteration and leaves the count at 0.
      if (!isCollection || !mediaList.isEmpty()) {
         Iterator iterator = mediaList.iterator();
         while (iterator.hasNext()) {
            // a negative count means the counter overflowed
            if (((LocalMedia)iterator.next()).isSelected() && ++selectedCount < 0) {
               CollectionsKt.throwCountOverflow();
               throw null;
            }
         }
      }

      // The action is dispatched first, and the updater then receives the count just computed,
      // paired with the captured media.
      viewModel.sendAction(ActionLambda.instance);
      viewModel.updateState(new MediaStateUpdater(this.$media, selectedCount, viewModel));
      return Unit.INSTANCE;
   }
}
