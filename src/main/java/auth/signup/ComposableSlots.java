/*
 * Five shared two-argument lambdas, told apart only by slotIndex, each drawing one piece of UI
 * through the u0.o_2 composer passed as the first argument. Indices 0 and 4 draw the same tinted
 * icon, index 1 draws a text in the subtitleMedium style, and indices 2 and 3 draw texts in the
 * bodyRegular style. Every branch first decides whether it may skip drawing and returns Unit.
 */
package auth.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme2.PrimaryColors;
import app.theme2.ShapeHolder;
import app.theme2.SpacingHolder;
import app.theme2.ThemeColors;
import app.theme2.Typography;
import s0.N1_2;

public final class ComposableSlots implements Function2 {
   public static final ComposableSlots loginButtonSlot;
   public static final ComposableSlots errorSlot;
   public static final ComposableSlots titleSlot;
   public static final ComposableSlots subtitleSlot;
   public static final ComposableSlots footerSlot;
   /**
    * Chooses the branch in invoke: the static block uses 0 to 4, and any value other than 0 to 3
    * falls to the default branch.
    */
   public final int slotIndex;

   public ComposableSlots(int slotIndex) {
      super();
      this.slotIndex = slotIndex;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Object result;
      switch (slotIndex) {
      case 0: {
         u0.o_2 composer = (u0.o_2) composerArg;
         // Drawing is skipped only when the changed flags masked with 11 equal 2 and composer.B()
         // is true, and composer.P() is called instead. For example, 6 & 11 = 2 may skip, while 3
         // & 11 = 3 always draws.
         if ((((Number) changedArg).intValue() & 11) == 2 && composer.B()) {
            composer.P();
         } else {
            // Loads a drawable and a description string by resource id, then tints the icon with
            // the primary colour read from the theme.
            Q0.c_2 icon = Pd.c_2.E(2131233241, composer);
            String description = zf.l.E(2131886178, composer);
            // The composer.m lookup sits between U with a key and t(false); every branch keeps
            // this pair around its lookup.
            composer.U(404081784);
            PrimaryColors colors = ((ThemeColors) composer.m(ShapeHolder.shapes)).primary;
            composer.t(false);
            s0.k0_2.a(icon, description, null, colors.primary, composer, 8, 4);
         }

         result = Unit.INSTANCE;
         break;
      }
      case 1: {
         u0.o_2 composer = (u0.o_2) composerArg;
         if ((((Number) changedArg).intValue() & 11) == 2 && composer.B()) {
            composer.P();
         } else {
            // Reads Typography through composer.m and draws the string in the subtitleMedium
            // style, passing null or zero for the other parameters.
            String text = zf.l.E(2131886177, composer);
            composer.U(-908444067);
            Typography typography = (Typography) composer.m(SpacingHolder.spacing);
            composer.t(false);
            N1_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.subtitleMedium, composer, 0, 0, 65534);
         }

         result = Unit.INSTANCE;
         break;
      }
      case 2: {
         u0.o_2 composer = (u0.o_2) composerArg;
         if ((((Number) changedArg).intValue() & 11) == 2 && composer.B()) {
            composer.P();
         } else {
            // Same as branch 1 but with another string and the bodyRegular style.
            String text = zf.l.E(2131886479, composer);
            composer.U(-908444067);
            Typography typography = (Typography) composer.m(SpacingHolder.spacing);
            composer.t(false);
            N1_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.bodyRegular, composer, 0, 0, 65534);
         }

         result = Unit.INSTANCE;
         break;
      }
      case 3: {
         u0.o_2 composer = (u0.o_2) composerArg;
         if ((((Number) changedArg).intValue() & 11) == 2 && composer.B()) {
            composer.P();
         } else {
            // Differs from branch 2 only in its string resource id.
            String text = zf.l.E(2131886572, composer);
            composer.U(-908444067);
            Typography typography = (Typography) composer.m(SpacingHolder.spacing);
            composer.t(false);
            N1_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.bodyRegular, composer, 0, 0, 65534);
         }

         result = Unit.INSTANCE;
         break;
      }
      // Reached by footerSlot and by any unexpected index; it repeats branch 0 exactly, so editing
      // only one of the two makes them diverge.
      default: {
         u0.o_2 composer = (u0.o_2) composerArg;
         if ((((Number) changedArg).intValue() & 11) == 2 && composer.B()) {
            composer.P();
         } else {
            Q0.c_2 icon = Pd.c_2.E(2131233241, composer);
            String description = zf.l.E(2131886178, composer);
            composer.U(404081784);
            PrimaryColors colors = ((ThemeColors) composer.m(ShapeHolder.shapes)).primary;
            composer.t(false);
            s0.k0_2.a(icon, description, null, colors.primary, composer, 8, 4);
         }

         result = Unit.INSTANCE;
      }
      }

      return result;
   }

   static {
      // Indices are handed out 0 to 4 in field order, so changing one here changes which branch
      // that slot runs.
      ComposableSlots slot = new ComposableSlots(0);
      loginButtonSlot = slot;
      slot = new ComposableSlots(1);
      errorSlot = slot;
      slot = new ComposableSlots(2);
      titleSlot = slot;
      slot = new ComposableSlots(3);
      subtitleSlot = slot;
      slot = new ComposableSlots(4);
      footerSlot = slot;
   }
}
