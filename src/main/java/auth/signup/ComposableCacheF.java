/*
 * Keeps one C0.d_2, built at class load around the loginButtonSlot lambda with a fixed key.
 */
package auth.signup;

public abstract class ComposableCacheF {
   public static final C0.d_2 cacheF;

   static {
      ComposableSlots slot = ComposableSlots.loginButtonSlot;
      cacheF = new C0.d_2(slot, false, -995417586);
   }
}
