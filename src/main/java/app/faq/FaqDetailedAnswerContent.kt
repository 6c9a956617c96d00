/*
 * Renders the detail of one FAQ question. The question text is shown as a heading, followed by a
 * spacer and then a WebView that receives the answer text as its url. Links tapped in the page go
 * through UrlNavigationHandler to the onNavigate callback. Page start and finish events go to the
 * caller's own callbacks.
 */
package app.faq

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.wevview.WebViewCompose
import ru.sylavan.app.designsystem.wevview.createClientForStaticPages
import ru.sylavan.app.presentation.faq.model.FaqQuestionDomain
import app.ui.compose.VerticalSpacer
import app.theme.AppDimens
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme

internal class FaqDetailedAnswerContent(
    private val question: FaqQuestionDomain?,
    private val onNavigate: (CommonNavigation) -> Unit,
    private val onPageStarted: () -> Unit,
    private val onPageFinished: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: BoxScope, innerPaddings: PaddingValues) {
        // The background is applied before the inner paddings, so the colour also fills the padded
        // area supplied by the caller.
        Column(
            modifier =
                Modifier
                    .background(AppThemeLocal.AppColorsKey.current.primaryLvl1)
                    .padding(innerPaddings)
        ) {
            // A null question gives an empty heading instead of failing. The answer below is
            // handled the same way through orEmpty.
            Text(
                text = question?.questionText.orEmpty(),
                modifier =
                    Modifier
                        .padding(horizontal = AppPaddings.screenHorizontal),
                style = LocalAppTheme.current.titleH2
            )
            VerticalSpacer(height = AppDimens.medium)
            val answer = question?.answerText.orEmpty()
            // The handler is remembered by onNavigate, so the same instance survives
            // recompositions. It is rebuilt only when a different callback instance arrives.
            val urlNavigationHandler = remember(onNavigate) { UrlNavigationHandler(onNavigate) }
            val client =
                createClientForStaticPages(
                    onOpenUrl = urlNavigationHandler,
                    onPageStarted = onPageStarted,
                    onPageFinished = onPageFinished
                )
            // The answer string is passed as the url, so the page content is whatever that string
            // loads in the WebView.
            WebViewCompose(
                url = answer,
                webViewClient = client
            )
        }
    }
}
