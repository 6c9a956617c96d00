package chips

import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Filter chip of the design system: [text] as its label, [color] fills it while it is selected.
 */
@Composable
fun FilterChipDS(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    color: Color,
) {
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text(text = text) },
        modifier = modifier,
        colors = FilterChipDefaults.filterChipColors(selectedContainerColor = color),
    )
}
