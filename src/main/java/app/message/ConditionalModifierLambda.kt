package app.message

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.withTestTag

class ConditionalModifierLambda(
    private val label: String?,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Builds on the incoming modifier, so it is kept whether or not a label
        // is present.
        return label?.let { tag ->
            modifier.withTestTag(tag)
        } ?: modifier
    }
}
