/*
 * Saves the suspended state of LoginViewModel2.saveLoginResult, including a cached
 * LoginDataResponse and a token, and resumes by calling that method with itself.
 */
package auth.signup;

import com.steps.app.steps.v3.data.model.apiResponse.LoginDataResponse;

public final class LoginDataContinuation extends Ge.c_2 {
   public Object result;
   public int flag;
   public final LoginViewModel2 owner;
   public LoginDataResponse cachedResponse;
   public LoginViewModel2 viewModel;
   public String token;

   public LoginDataContinuation(LoginViewModel2 $receiver, Ee.a_2 $completion) {
      super($completion);
      this.owner = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      result = $result;
      // The top bit of flag is set before re-entry; the three middle arguments are passed as null.
      flag |= -2147483648;
      return LoginViewModel2.saveLoginResult(owner, null, null, null, this);
   }
}
