package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * A product's name as one text: the optional part, then the required part, blank parts skipped.
 */
@Composable
fun ProductNameText(
    nameOptional: String,
    nameRequired: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
) {
    Text(
        text = listOf(nameOptional, nameRequired).filter { it.isNotBlank() }.joinToString(" "),
        style = style,
        modifier = modifier,
    )
}
