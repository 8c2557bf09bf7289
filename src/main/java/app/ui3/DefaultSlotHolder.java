/*
 * Holds one shared C0.d_2 built around ContentSlots.ErrorText, reused by TextFieldContent2.
 */
package app.ui3;

public abstract class DefaultSlotHolder {
    public static final C0.d_2 ErrorTextSlot = new C0.d_2(ContentSlots.ErrorText, false, -420606180);
}
