/*
 * Renders the scrollable body of a banner screen: a card with the banner's image, title and text,
 * followed by its HTML content, whose link taps go to onLinkClick. Nothing is drawn while details
 * is null.
 */
package app.welrorio.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import theme.AppTheme
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.wevview.HtmlTextComposeDS
import ru.sylavan.app.presentation.main.promotions.welrorio.ds.BannerDetails
import app.ui.compose.ShadowType
import app.ui.compose.showGShadow
import app.theme.AppDimens
import app.theme.AppPaddings

@Composable
internal fun BannerBodyContent(
    details: BannerDetails?,
    innerPadding: PaddingValues,
    onLinkClick: (String) -> Unit,
) {
    details?.let {
        // The background is set before the scaffold's inner padding, so it also fills the padded
        // edges. The horizontal padding comes before verticalScroll, so scrolled content stays
        // inside the side margins.
        Column(
            Modifier
                .background(AppTheme.colors.background)
                .padding(innerPadding)
                .fillMaxSize()
                .padding(horizontal = AppPaddings.regular)
                .verticalScroll(rememberScrollState()),
        ) {
            // Leaves a fixed gap above the first item.
            Spacer(Modifier.height(AppDimens.spacerHeight))
            // A title that is empty or only spaces skips the whole card, so only the HTML part is
            // shown.
            if (!it.title.isBlank()) {
                Card(
                    Modifier
                        .padding(bottom = AppPaddings.regular)
                        .fillMaxWidth()
                        .showGShadow(ShadowType.Hard),
                    colors = CardDefaults.cardColors(contentColor = contentColorFor(AppTheme.colors.background)),
                ) {
                    BannerContent(it)
                }
            }
            val context = LocalContext.current
            // The html_indent dimension is read in pixels and passed as a Float line height.
            HtmlTextComposeDS(
                html = it.htmlContent,
                textStyle = AppTheme.typography.body,
                color = AppTheme.colors.textPrimary,
                lineHeight = context.resources.getDimensionPixelSize(R.dimen.html_indent).toFloat(),
                onClick = onLinkClick,
            )
        }
    }
}
