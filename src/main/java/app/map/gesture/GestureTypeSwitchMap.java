/*
 * Maps each GestureType ordinal to a case number for switch statements: Scale gets 1, and every
 * other kind stays 0.
 */
package app.map.gesture;

public abstract class GestureTypeSwitchMap {
    public static final int[] $SwitchMap$app$map$gesture$GestureType;

    static {
        int[] iArr = new int[GestureType.values().length];
        $SwitchMap$app$map$gesture$GestureType = iArr;
        // Catching NoSuchFieldError lets the class finish loading even if Scale is absent at run
        // time.
        try {
            iArr[GestureType.Scale.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
