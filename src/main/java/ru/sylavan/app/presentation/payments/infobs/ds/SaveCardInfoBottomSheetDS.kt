/*
 * Shows a bottom sheet that explains card saving. Its subtitle ends with a clickable link, and
 * tapping the link asks the view model to fetch a URL and navigate to it. The single button sends
 * a Back navigation through the base fragment's onNavigate callback. Callers open the sheet
 * through the companion's show, which stores the close callback on the new instance before handing
 * it to the FragmentManager.
 */
package ru.sylavan.app.presentation.payments.infobs.ds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import app.cake.ui.BottomSheetWithContent
import app.counter.ButtonType
import app.counter.SimpleButton
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import app.theme.AppPaddings
import theme.AppTheme
import app.theme.AppThemeLocal

class SaveCardInfoBottomSheetDS : BaseBottomSheetFragmentDS() {

    override val screenId: EcomScreen
        get() = EcomScreen.CHECKOUT_SAVE_BANKCARD_INFO

    /**
     * The view model is resolved lazily by Koin's viewModel delegate, so it is created on first
     * access and scoped to this fragment.
     */
    override val viewModel: SaveCardInfoViewModelDS by viewModel()

    /**
     * Returning an empty set means the view model factory receives no extras from this fragment.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    @Composable
    override fun FragmentContent(
        isFullscreen: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        AppTheme(false) {
            // Keying remember on onNavigate keeps the same lambda across recompositions until
            // onNavigate changes, so SaveCardInfoScreen gets a stable onBack.
            val onBack = remember(onNavigate) { { onNavigate(CommonNavigation.Back) } }
            SaveCardInfoScreen(
                onBack = onBack,
                onFetchInfoUrl = { viewModel.fetchInfoUrl() },
            )
        }
    }

    @Composable
    internal fun SaveCardInfoScreen(
        modifier: Modifier = Modifier,
        onBack: () -> Unit,
        onFetchInfoUrl: () -> Unit,
    ) {
        // Reading stringResource and AppThemeLocal inside the builder works because
        // buildAnnotatedString runs inline during composition.
        val infoText = buildAnnotatedString {
            append(stringResource(R.string.save_card_info_bank))
            val colors = AppThemeLocal.current
            // the link part opens the card info page
            withLink(
                LinkAnnotation.Clickable(
                    tag = "",
                    styles = TextLinkStyles(style = SpanStyle(color = colors.regularOrange)),
                    linkInteractionListener = { onFetchInfoUrl() },
                )
            ) {
                // Only this appended text carries the link, so taps on the leading bank text do
                // nothing.
                append(stringResource(R.string.save_card_link))
            }
        }
        val title = stringResource(R.string.save_card_data_title)
        // the sheet keeps its own default modifier
        BottomSheetWithContent(
            iconRes = R.drawable.ic_pay_card,
            title = AnnotatedString(title),
            subtitle = infoText,
            content = {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(space = AppPaddings.medium)
                ) {
                    // Weight 1f makes the only child of the row take its full width.
                    SimpleButton(
                        modifier = Modifier.weight(weight = 1f),
                        text = stringResource(R.string.next_button),
                        type = ButtonType.Primary,
                        onClick = onBack,
                    )
                }
            }
        )
    }

    @Composable
    @Preview
    internal fun SaveCardInfoScreenPreview() {
        AppTheme(false) {
            // The preview passes no-op callbacks, so tapping the link or the button does nothing
            // there.
            SaveCardInfoScreen(
                onBack = { },
                onFetchInfoUrl = { },
            )
        }
    }

    companion object {
        /**
         * The tag defaults to the class name, so callers that omit it register every instance of
         * this sheet under the same tag.
         */
        fun show(fm: FragmentManager, onBSClosed: () -> Unit, tag: String = SaveCardInfoBottomSheetDS::class.java.name) {
            val bs = SaveCardInfoBottomSheetDS().apply {
                // onBSClosed is assigned before show, so the callback is already set when the
                // fragment is attached.
                this.onBSClosed = onBSClosed
            }
            bs.show(fm, tag)
        }
    }
}
