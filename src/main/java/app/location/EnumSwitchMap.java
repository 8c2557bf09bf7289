/*
 * Builds a table sized to the number of ModeType constants that maps ordinal 0 to 1 and ordinal 1
 * to 2; every other ordinal reads 0.
 */
package app.location;

import app.model.ModeType;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$app$model$ModeType;

    static {
        int[] map = new int[ModeType.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$ModeType = map;
    }
}
