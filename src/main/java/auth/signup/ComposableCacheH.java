/*
 * Builds three C0.d_2 objects at class load, wrapping errorSlot and both ButtonIconLambda entries,
 * each with its own fixed key.
 */
package auth.signup;

public abstract class ComposableCacheH {
   public static final C0.d_2 cacheA = new C0.d_2(ComposableSlots.errorSlot, false, 2045725280);
   public static final C0.d_2 cacheB = new C0.d_2(ButtonIconLambda.first, false, -754790868);
   public static final C0.d_2 cacheC;

   static {
      cacheC = new C0.d_2(ButtonIconLambda.second, false, 1903425315);
   }
}
