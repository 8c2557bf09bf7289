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
 * a node (held as the composable block C0.d_2). run calls a composable block of three arguments (a tracked ComposableLambda included,
 * which Kotlin's function-type cast takes for a block of two).
 */
public final class W_2 {
    public static C0.d_2 i(Modifier modifier) {
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.modifierMaterializerOf(modifier);
        return new C0.d_2(materializer, false, 0);
    }

    @SuppressWarnings("unchecked")
    public static Object run(Object block, Object first, Composer composer, int changed) {
        return ((Function3<Object, Composer, Integer, Object>) block).invoke(first, composer, changed);
    }
}
