/*
 * Keeps the suspended state of LoginViewModel.onLoginSuccess, with two LoginDataResponse fields
 * and a ScreenStack, and resumes by passing itself back to that method.
 */
package auth.signup;

import com.steps.app.steps.v3.data.model.apiResponse.LoginDataResponse;
import com.steps.app.steps.v3.ui.model.ScreenStack;

public final class LoginDataStackContinuation extends Ge.c_2 {
   public Object result;
   public int flag;
   public final LoginViewModel owner;
   public LoginViewModel viewModel;
   public LoginDataResponse cachedResponse;
   public LoginDataResponse loginResponse;
   public ScreenStack stack;

   public LoginDataStackContinuation(LoginViewModel $receiver, Ee.a_2 $completion) {
      super($completion);
      this.owner = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      result = $result;
      // Stores the resumed value and sets the top bit of flag; the call gets owner, a null and
      // this object.
      flag |= -2147483648;
      return LoginViewModel.onLoginSuccess(owner, null, this);
   }
}
