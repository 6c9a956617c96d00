/*
 * Wraps ComboButtons in an operator that can only be called with an AnimatedVisibilityScope
 * receiver, such as inside AnimatedVisibility content. The hidden flag, labels and click callbacks
 * are fixed at construction, and the body does not read the scope itself.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppPaddings
import app.ui.compose.conditional
import ru.sylavan.app.data.model.request.FilterRoleTab
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.ComboButtons

class ComboButtonsAnimated(
    private val isHidden: Boolean,
    private val filterRoleTab: FilterRoleTab?,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val labels: Pair<String, String>,
) {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // conditional receives !isHidden together with ComboButtonsModifiers.shownModifier, and
        // horizontal padding is added after it.
        ComboButtons(
            modifier = Modifier
                .conditional(!isHidden, ComboButtonsModifiers.shownModifier)
                .padding(horizontal = AppPaddings.horizontal),
            filterRoleTab = filterRoleTab,
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
            labels = labels,
        )
    }

}
