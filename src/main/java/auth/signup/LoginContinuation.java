/*
 * Holds the suspended state of LoginViewModel.buildLoginRequest in four strings, two lists and a
 * boolean, and re-enters that method when resumed.
 */
package auth.signup;

import java.util.List;

public final class LoginContinuation extends Ge.c_2 {
   public Object result;
   public int flag;
   public final LoginViewModel owner;
   public String email;
   public String token;
   public String password;
   public String deviceId;
   public List list0;
   public List isLoading;
   public boolean checked;

   public LoginContinuation(LoginViewModel $receiver, Ee.a_2 $completion) {
      super($completion);
      owner = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      result = $result;
      // Sets the top bit of flag, then calls buildLoginRequest with null arguments and this
      // object.
      flag |= -2147483648;
      return LoginViewModel.buildLoginRequest(owner, null, null, this);
   }
}
