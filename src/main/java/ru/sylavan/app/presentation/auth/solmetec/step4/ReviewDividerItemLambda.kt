/*
 * Lazy-list item that holds only a medium-sized spacer, used as a gap between review rows.
 */
package ru.sylavan.app.presentation.auth.solmetec.step4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.compose.paddedSpacer
import app.theme.AppDimens

object ReviewDividerItemLambda {
    @Composable
    operator fun LazyItemScope.invoke() {
        paddedSpacer(size = AppDimens.spacingMedium)
    }
}
