/*
 * Holds every argument of one InfoCard call as a field, so that the same call can be replayed
 * later as a composable. Nothing is transformed: each field is forwarded under its own parameter
 * name.
 */
package app.event

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Re-invokes [InfoCard] with the captured arguments. */
internal class ComposableFieldsLambda(
    private val modifier: Modifier,
    private val title: String,
    private val subtitle: String,
    private val description: String,
    private val buttonText: String,
    private val onClick: Function0<Unit>,
    private val secondaryText: String,
    private val onSecondaryClick: Function0<Unit>,
    private val content: @Composable () -> Unit,
) {

    /**
     * Must be called from a composable context, since it emits InfoCard.
     */
    @Composable
    operator fun invoke() {
        InfoCard(
            modifier = modifier,
            title = title,
            subtitle = subtitle,
            description = description,
            buttonText = buttonText,
            onClick = onClick,
            secondaryText = secondaryText,
            onSecondaryClick = onSecondaryClick,
            content = content,
        )
    }
}
