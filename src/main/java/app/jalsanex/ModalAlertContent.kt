/*
 * Builds the body of the modal alert sheet: a scrollable, centered column with the alert image, a
 * title that ds makes from the alert's appeal and header, the alert's HTML text and one primary
 * button. isFinalStep chooses both the button's label and its action. When isFinalStep is false,
 * an agreement notice animates in below the button. The sheet's content padding arrives as the
 * second invoke argument.
 */
package app.jalsanex

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.counter.ButtonType
import app.counter.SimpleButton
import theme.appColors
import theme.appTypography
import app.ui.compose.ImageContainer
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.jalsanex.CommunicationRequestModalAlert
import ru.sylavan.app.designsystem.wevview.HtmlTextComposeDS
import ru.sylavan.app.presentation.main.general.home.jalsanex.ds.JalsaNexBottomSheetDS
import app.theme.AppDimens
import app.theme.AppPaddings

class ModalAlertContent(
    private val ds: JalsaNexBottomSheetDS,
    private val alert: CommunicationRequestModalAlert,
    private val onLinkClick: (String) -> Unit,
    private val isFinalStep: Boolean,
    private val onNext: () -> Unit,
    private val onConfirm: () -> Unit,
    private val onAgreementClick: (String) -> Unit,
) : (ColumnScope, PaddingValues, Composer, Int) -> Unit {

    @Composable
    override fun invoke(
        p1: ColumnScope,
        p2: PaddingValues,
        p3: Composer,
        p4: Int,
    ) {
        // Order matters. The background is drawn before any padding, so it fills the full width
        // behind the insets. The sheet padding p2 and then the screen paddings follow. Scrolling
        // comes last, so the padded content scrolls inside them.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(appColors().background)
                .padding(paddingValues = p2)
                .padding(
                    horizontal = AppDimens.screenHorizontalPadding,
                    vertical = AppDimens.screenVerticalPadding,
                )
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val buttonClick = when (isFinalStep) {
                true -> onNext
                else -> onConfirm
            }
            // The image slot is a new EmptyBasketOrImageContent on every recomposition, because it
            // is not remembered.
            ImageContainer(
                Modifier,
                AppDimens.imageSize,
                true,
                content = EmptyBasketOrImageContent(ds, alert),
            )

            Spacer(modifier = Modifier.height(AppPaddings.imageSpacing))

            Text(
                text = ds.getTitleText(
                    appeal = alert.appeal,
                    title = alert.header
                ),
                textAlign = TextAlign.Center,
                style = appTypography().titleH2,
            )

            Spacer(modifier = Modifier.height(AppPaddings.textSpacing))

            // Link taps in the alert body go to onLinkClick, while links in the agreement notice
            // go to onAgreementClick.
            HtmlTextComposeDS(
                text = alert.text,
                style = appTypography().bodyB2,
                color = appColors().regularDarkGrey,
                textAlign = TextAlign.Center,
                onLinkClick = onLinkClick,
            )

            Spacer(modifier = Modifier.height(AppPaddings.textSpacing).weight(1f))
            val buttonText = when (isFinalStep) {
                true -> stringResource(R.string.next)
                else -> stringResource(R.string.yes_i_want)
            }
            SimpleButton(
                text = buttonText,
                buttonType = ButtonType.Primary,
                onClick = buttonClick,
            )

            // The notice animates in or out whenever isFinalStep changes. A new
            // AgreementTextContent is created on each recomposition and invoked at once with the
            // visibility scope.
            AnimatedVisibility(
                visible = isFinalStep.not(),
                content = { AgreementTextContent(onLinkClick = onAgreementClick)(this) },
            )
        }
    }
}
