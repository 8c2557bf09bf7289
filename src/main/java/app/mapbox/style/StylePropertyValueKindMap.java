/*
 * Builds a table once, when the class loads, that turns each StylePropertyValueKind ordinal into a
 * case number from 1 to 4, so a switch can branch on ints.
 */
package app.mapbox.style;

import com.mapbox.maps.StylePropertyValueKind;

// Lookup table from StylePropertyValueKind ordinals to switch case numbers.
public abstract class StylePropertyValueKindMap {
    public static final int[] $SwitchMap$com$mapbox$maps$StylePropertyValueKind;

    static {
        int[] cases = new int[StylePropertyValueKind.values().length];
        // Each entry has its own NoSuchFieldError guard, so a constant missing at run time leaves
        // its slot at 0 instead of breaking class initialisation.
        try {
            cases[StylePropertyValueKind.CONSTANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[StylePropertyValueKind.TRANSITION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[StylePropertyValueKind.EXPRESSION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[StylePropertyValueKind.UNDEFINED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$mapbox$maps$StylePropertyValueKind = cases;
    }
}
