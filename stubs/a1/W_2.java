package a1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Stands for Compose UI's layout statics under their shortened name: i materializes a modifier onto
 * a node. run calls a composable block of three arguments (a tracked ComposableLambda included,
 * which Kotlin's function-type cast takes for a block of two).
 */
public final class W_2 {
    public static Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> i(Modifier modifier) {
        return LayoutKt.modifierMaterializerOf(modifier);
    }

    @SuppressWarnings("unchecked")
    public static Object run(Object block, Object first, Composer composer, int changed) {
        return ((Function3<Object, Composer, Integer, Object>) block).invoke(first, composer, changed);
    }
}
