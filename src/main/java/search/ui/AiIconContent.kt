/*
 * Defines a private composable lambda that draws the ic_ai vector drawable, tinted with the
 * theme's regularBlack color and with no content description for screen readers.
 */
package search.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.theme.LocalAppTheme
import ru.sylavan.app.R

/**
 * Иконка ai.
 */
private val AiIconContent = @Composable {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_ai),
        contentDescription = null,
        tint = LocalAppTheme.AppColorsKey.current.regularBlack,
    )
}
