/*
 * Shows the ic_search vector drawable as a Material3 Icon tinted with the current theme's
 * regularGrey.
 */
package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import ru.sylavan.app.R
import app.theme.AppThemeLocal

@Composable
fun SearchIconContent() {
    // A null contentDescription makes accessibility services treat the icon as decorative and skip
    // it.
    Icon(
        imageVector = ImageVector.vectorResource(
                id = R.drawable.ic_search,
            ),
            contentDescription = null,
            tint = AppThemeLocal.current.regularGrey,
        )
}
