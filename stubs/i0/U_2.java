package i0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import u0.o_2;

/** Stands for Compose foundation's Row statics under their shortened name: a is the row's measure policy. */
public final class U_2 {
    public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, o_2 composer) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer.c, 0);
    }
}
