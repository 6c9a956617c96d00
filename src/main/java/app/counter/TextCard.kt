/*
 * Draws a rounded light grey card that calls onClick through a debounced click modifier. Inside, a
 * vertically centred row places the caller's content slot first, then the text stretched across
 * the remaining width, then an optional chevron. Shape, padding, spacing, colours and type all
 * come from the app theme objects, so changing them there restyles every card.
 */
package app.counter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.AppDimens
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import app.ui.modifier.debouncedClickable
import ru.sylavan.app.R

/**
 * The default modifier makes the card fill its parent's width. Passing any other modifier replaces
 * it, so callers must add fillMaxWidth themselves to keep that behaviour.
 */
@Composable
fun renderTextCard(
    modifier: Modifier = Modifier.fillMaxWidth(),
    content: @Composable () -> Unit,
    text: String,
    highlighted: Boolean,
    onClick: () -> Unit
) {
    Card(
        modifier = modifier
            .debouncedClickable { onClick() },
        shape = RoundedCornerShape(AppDimens.cardCornerRadius),
        colors = CardDefaults.cardColors().copy(
            containerColor = AppThemeLocal.colors.primaryUltraLightGrey
        )
    ) {
        // Items are spaced by AppPaddings.iconSpacing; content sits first, so an empty content still adds no
        // gap before the text.
        Row(
            modifier = Modifier
                .padding(AppPaddings.contentPadding),
            horizontalArrangement = Arrangement.spacedBy(AppPaddings.iconSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            content()
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                style = AppThemeLocal.typography.bodyB2,
                color = AppThemeLocal.colors.primaryBlack
            )
            // highlighted only adds the trailing chevron. Its null contentDescription marks it as
            // decorative, and the card's clicks are unaffected.
            if (highlighted) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = null,
                    tint = AppThemeLocal.colors.regularGrey
                )
            }
        }
    }
}
