package i0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import u0.o_2;

/** Stands for Compose foundation's Column statics under their shortened name: a is the column's measure policy. */
public final class u_2 {
    public static MeasurePolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, o_2 composer) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer.c, 0);
    }
}
