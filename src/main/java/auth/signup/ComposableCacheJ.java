/*
 * Keeps one C0.d_2 wrapping footerSlot, built once when the class loads.
 */
package auth.signup;

public abstract class ComposableCacheJ {
   public static final C0.d_2 cacheA;

   static {
      ComposableSlots slot = ComposableSlots.footerSlot;
      cacheA = new C0.d_2(slot, false, 29582446);
   }
}
