package shadows

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** A button elevation that casts no shadow, for buttons drawn flat on their background. */
@Composable
fun flatElevation(): ButtonElevation = ButtonDefaults.elevation(0.dp)
