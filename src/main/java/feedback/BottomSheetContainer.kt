/*
 * Draws the body shared by the bottom sheets: a full-width white column with rounded top corners,
 * holding the caller's content.
 */
package feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A bottom sheet's body: a white column with rounded top corners. */
@Composable
fun BottomSheetContainer(content: @Composable ColumnScope.() -> Unit) {
    // Background comes before padding, so the white fill also covers the 24dp gap at the bottom.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .padding(bottom = 24.dp),
        content = content,
    )
}
