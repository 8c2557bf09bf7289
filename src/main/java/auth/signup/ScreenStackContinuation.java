/*
 * Keeps the suspended state of LoginViewModel.performLogin, including a LoginRequestModel, a
 * ScreenStack and an extra value field, and resumes by calling performLogin with itself.
 */
package auth.signup;

import com.steps.app.steps.v3.data.model.request.LoginRequestModel;
import com.steps.app.steps.v3.ui.model.ScreenStack;

public final class ScreenStackContinuation extends Ge.c_2 {
   public Object value;
   public LoginViewModel viewModel;
   public Object result;
   public int flag;
   public final LoginViewModel owner;
   public LoginRequestModel request;
   public ScreenStack stack;

   public ScreenStackContinuation(LoginViewModel $receiver, Ee.a_2 $completion) {
      super($completion);
      owner = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      result = $result;
      // Sets the top bit of flag; performLogin then receives owner, two nulls and this object.
      flag |= -2147483648;
      return LoginViewModel.performLogin(owner, null, null, this);
   }
}
