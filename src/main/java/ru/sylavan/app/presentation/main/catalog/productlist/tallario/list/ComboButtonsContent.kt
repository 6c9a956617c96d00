/*
 * Wraps ComboButtons in an operator that needs an AnimatedVisibilityScope receiver. It uses top
 * and horizontal padding and passes no labels.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppPaddings
import ru.sylavan.app.data.model.request.FilterRoleTab
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.ComboButtons

class ComboButtonsContent(
    private val filterRoleTab: FilterRoleTab?,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
) {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // There is no hidden flag here, so the modifier never depends on visibility. The two
        // padding calls stack, which gives spacing on the top and on both sides.
        ComboButtons(
            modifier = Modifier
                .padding(top = AppPaddings.top)
                .padding(horizontal = AppPaddings.horizontal),
            filterRoleTab = filterRoleTab,
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
            labels = null,
        )
    }

}
