/*
 * Renders the consent agreement as a centered HTML hint below a text-height spacer, as the content
 * of an animated visibility block. Link taps inside the HTML go to the callback given at
 * construction.
 */
package app.jalsanex

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.wevview.HtmlTextComposeDS
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme

class AgreementTextContent(
    private val onLinkClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column(
            modifier = Modifier,
        ) {
            Spacer(modifier = Modifier.height(AppPaddings.textSpacing))

            // The resource is formatted with one fixed argument, so its placeholder is filled here
            // rather than by whoever builds this content.
            val agreementText = stringResource(
                R.string.communication_permission_agreement,
                "https://store.example",
            )
            // Text style and colour are read from composition locals, so they follow whichever
            // theme provides those locals.
            HtmlTextComposeDS(
                html = agreementText,
                textStyle = LocalAppTheme.TypographyKey.current.hintC3,
                color = AppThemeLocal.AppColorsKey.current.regularDarkGrey,
                textAlign = TextAlign.Center,
                onClick = onLinkClick,
            )
        }
    }
}
