/*
 * Draws the store title as a list item: a fixed-height box holding the title text, with a divider
 * along its bottom edge. Padding, height, text style and divider color all come from the app
 * theme.
 */
package storescreen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.compose.withTestTag
import app.theme.AppDimens
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme
import ru.sylavan.app.presentation.stores.store.ds.StoreScreenState

class StoreTitleItem(val state: StoreScreenState) {
    @Composable
    operator fun invoke(scope: LazyItemScope)  = Box(
        modifier = Modifier
            .height(AppDimens.large)
    ) {
        // Tagged store_title so UI tests can find the title.
        Text(
            text = state.title,
            modifier = Modifier
                .padding(horizontal = AppPaddings.medium)
                .withTestTag("store_title"),
            style = LocalAppTheme.typography.current.titleH2
        )

        // Aligned to the bottom start with start padding only, so the divider is inset on the left
        // and runs to the right edge.
        HorizontalDivider(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = AppPaddings.medium),
            color = AppThemeLocal.AppColorsKey.current.primaryLightGrey,
        )

    }

}
