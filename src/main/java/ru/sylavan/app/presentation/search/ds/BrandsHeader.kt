package ru.sylavan.app.presentation.search.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme
import ru.sylavan.app.R

/** Section title of the brands block in the search results. */
class BrandsHeader {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        val colors = AppThemeLocal.AppColorsKey.current
        // Padding is applied after the background, so the colour fills the full width while
        // only the text is inset.
        Text(
            text = stringResource(R.string.brands),
            modifier = Modifier.fillMaxWidth().background(colors.background).padding(horizontal = AppPaddings.horizontal),
            color = colors.textPrimary,
            style = LocalAppTheme.TypographyKey.current.title,
        )
    }

    companion object {
        @JvmField
        val INSTANCE = BrandsHeader()
    }
}
