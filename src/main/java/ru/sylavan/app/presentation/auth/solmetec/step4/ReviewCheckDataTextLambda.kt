/*
 * Emits the "check data" heading as a lazy-list item, styled with the theme's titleH1 and padded
 * horizontally. A small spacer follows the heading to separate it from the next item.
 */
package ru.sylavan.app.presentation.auth.solmetec.step4

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose.paddedSpacer
import ru.sylavan.app.R
import app.theme.AppDimens
import app.theme.LocalAppTheme

object ReviewCheckDataTextLambda {
    @Composable
    operator fun LazyItemScope.invoke() {
        Text(
            text = stringResource(id = R.string.check_data),
            style = LocalAppTheme.current.titleH1,
            modifier = Modifier.padding(horizontal = AppDimens.spacingMedium),
        )
        // The spacer belongs to this item, so the gap moves with the heading if items are
        // reordered.
        paddedSpacer(size = AppDimens.spacingSmall)
    }
}
