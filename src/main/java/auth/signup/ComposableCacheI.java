/*
 * Builds two C0.d_2 objects at class load, wrapping titleSlot and subtitleSlot, each paired with
 * its own fixed key.
 */
package auth.signup;

public abstract class ComposableCacheI {
   public static final C0.d_2 cacheA = new C0.d_2(ComposableSlots.titleSlot, false, 1687014118);
   public static final C0.d_2 cacheB;

   static {
      ComposableSlots slot = ComposableSlots.subtitleSlot;
      cacheB = new C0.d_2(slot, false, -1908724643);
   }
}
