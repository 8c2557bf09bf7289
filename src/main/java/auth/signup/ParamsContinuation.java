/*
 * Carries the suspended state of saveSession, including the brand and isOtp strings, and resumes
 * by calling saveSession on the owner with itself.
 */
package auth.signup;

public final class ParamsContinuation extends Ge.c_2 {
   public LoginViewModel viewModel;
   public Object result;
   public int flag;
   public final LoginViewModel owner;
   public String brand;
   public String isOtp;

   public ParamsContinuation(LoginViewModel $receiver, Ee.a_2 $completion) {
      super($completion);
      owner = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      result = $result;
      // Sets the top bit of flag; the call passes four nulls and this.
      flag |= -2147483648;
      return owner.saveSession(null, null, null, null, this);
   }
}
