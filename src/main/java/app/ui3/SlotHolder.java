/*
 * Two shared C0.d_2 slots wrapping ContentSlots InfoIcon and WarningIcon, picked by
 * TextFieldContent2.
 */
package app.ui3;

public abstract class SlotHolder {
    public static final C0.d_2 InfoSlot = new C0.d_2(ContentSlots.InfoIcon, false, 1556255039);
    public static final C0.d_2 WarningSlot = new C0.d_2(ContentSlots.WarningIcon, false, -1960795343);
}
