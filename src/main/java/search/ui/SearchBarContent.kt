/*
 * Lays out a search bar row with a back button that shows backIconRes and calls onBack. A second
 * button calls onModeToggle and shows the AI icon content, sized to buttonSize.
 */
package search.ui

import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppDimens
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import d2.b2_2
import ru.sylavan.app.presentation.search.ds.SearchMode

@Composable
fun SearchBarContent(
    onBack: () -> Unit,
    backIconRes: Int,
    showIcon: Boolean,
    searchMode: SearchMode,
    onModeToggle: () -> Unit
) {
    Row(
        horizontalArrangement = m1.b_2.a,
        verticalAlignment = u2.b_2.a_2.l
    ) {
        b2_2.a(
            onClick = onBack,
            modifier = Modifier,
            content = { ItemIconContent(backIconRes) }
        )

        // Both conditions must hold for the toggle to appear. For example, showIcon = true hides
        // it in every mode, and searchMode = CLASSIC hides it even when showIcon is false.
        if (!showIcon && searchMode != SearchMode.CLASSIC) {
            // Sizes the toggle to buttonSize and adds itemSpacing as end padding only.
            Modifier.size(AppDimens.buttonSize).padding(end = AppPaddings.itemSpacing)
                .let {
                    a_2.b(
                        it,
                        AppThemeLocal.AppColorsKey.current.primaryLvl1,
                        s1.h_2.a(AppDimens.cornerRadius)
                    )
                }
                .let {
                    b2_2.a(
                        onClick = onModeToggle,
                        modifier = it,
                        content = SearchComposables.aiIconContent
                    )
                }
        }
    }
}
