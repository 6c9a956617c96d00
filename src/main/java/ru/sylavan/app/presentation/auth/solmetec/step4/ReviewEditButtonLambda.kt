/*
 * Lazy-list item that holds only a large spacer, so it reserves space without showing a button.
 */
package ru.sylavan.app.presentation.auth.solmetec.step4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.compose.paddedSpacer
import app.theme.AppDimens

object ReviewEditButtonLambda {
    @Composable
    operator fun LazyItemScope.invoke() {
        paddedSpacer(size = AppDimens.spacingLarge)
    }
}
