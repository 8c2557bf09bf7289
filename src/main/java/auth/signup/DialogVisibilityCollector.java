/*
 * Coroutine body that reads showLoading from the LoginFormState held in a state object and shows
 * or hides the fragment's LoadingDialogFragment to match it. Each run acts once on the current
 * value and returns Unit.
 */
package auth.signup;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogVisibilityCollector extends Ge.i_2 implements Function2 {
   public final SignUpWithEmailFragment fragment;
   public final u0.M0_2 visibilityState;

   public DialogVisibilityCollector(SignUpWithEmailFragment fragment, u0.S_2 visibilityState, Ee.a_2 $completion) {
      super(2, $completion);
      this.fragment = fragment;
      this.visibilityState = visibilityState;
   }

   /**
    * Builds a fresh copy with the same fragment and state for each run; the incoming value is not
    * used.
    */
   @Override
   public final Ee.a_2 create(Object value, Ee.a_2 $completion) {
      u0.S_2 state = (u0.S_2) visibilityState;
      return new DialogVisibilityCollector(fragment, state, $completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((DialogVisibilityCollector) create((Xe.F_2) p1, (Ee.a_2) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Fe.a_2 suspended = Fe.a_2.COROUTINE_SUSPENDED;
      Ae.q_2.b($result);
      boolean showLoading = ((LoginFormState) visibilityState.getValue()).showLoading;
      SignUpWithEmailFragment fragment = this.fragment;
      // When loading, showNow adds the dialog at once, using the dialog class's simple name as its
      // tag.
      if (showLoading) {
         ((LoadingDialogFragment) fragment.isLoading$delegate.getValue()).showNow(fragment.getParentFragmentManager(), LoadingDialogFragment.class.getSimpleName());
      } else {
         Dialog dialog = ((LoadingDialogFragment) fragment.isLoading$delegate.getValue()).getDialog();
         // getDialog() is null before the dialog has been created, so dismiss runs only for a
         // dialog that exists and is showing. Hiding when nothing is shown does nothing.
         if (dialog != null && dialog.isShowing()) {
            ((LoadingDialogFragment) fragment.isLoading$delegate.getValue()).dismiss();
         }
      }

      return Unit.INSTANCE;
   }
}
