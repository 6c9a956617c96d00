/*
 * Lays out the add-card form: a scrolling column with a title, an optional description and a card
 * holding the input fields, above a bottom bar with an add button and an optional skip button. The
 * caller passes in the field values and error texts as MutableState holders. The same holders go
 * both to AddCardContentLambda for the fields and to AddCardSubmitAction, which the add button
 * runs. Focus is requested once, when this body first enters composition.
 */
package addcard.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.counter.BottomButtons
import theme.AppTheme
import app.deeplink.AppError
import ru.sylavan.app.R
import ru.sylavan.app.presentation.auth.addcard.AddCardFragmentDS
import app.ui.compose.VerticalSpacer
import app.theme.AppDimens
import app.theme.AppPaddings

/**
 * Screen body slot taking the enclosing BoxScope and PaddingValues; every state holder is shared
 * with the caller rather than owned here.
 */
class AddCardScreenContent(
    val screen: AddCardFragmentDS,
    val showDescription: Boolean,
    val onSkip: () -> Unit,
    val numberState: MutableState<TextFieldValue>,
    val onInputClick: (String) -> Unit,
    val enabled: Boolean,
    val fieldError: AppError.MessageError?,
    val codeState: MutableState<TextFieldValue>,
    val onCodeHintClick: () -> Unit,
    val onNumberAction: () -> Unit,
    val numberErrorState: MutableState<String?>,
    val codeErrorState: MutableState<String?>,
    val onAdd: (String, String) -> Unit,
) {
    @Composable
    operator fun invoke(
        boxScope: BoxScope,
        paddingValues: PaddingValues,
    ) {
        // Read during composition because AddCardSubmitAction is built here with it; the click
        // handler runs outside composition, where composition locals cannot be read.
        val context = LocalContext.current
        val focusManager = LocalFocusManager.current
        val scrollState = rememberScrollState()
        // remember keeps one FocusRequester across recompositions, so the instance handed to the
        // fields below is the same one the effect asks to focus.
        val focusRequester = remember { FocusRequester() }
        // Keyed on Unit, so the request runs once when this body enters composition and not on
        // every recomposition; the requester must be attached to a field by then.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)
                .padding(paddingValues),
        ) {
            // weight(1f) gives this column the height left after the bottom bar is measured, so
            // the form scrolls while the buttons stay at the bottom.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(scrollState),
            ) {
                VerticalSpacer(AppDimens.medium)
                Text(
                    text = stringResource(R.string.add_card_title),
                    modifier = Modifier.padding(horizontal = AppDimens.medium),
                    style = AppTheme.typography.title,
                )
                // The description and the skip label below both depend on showDescription, so they
                // are supplied together.
                if (showDescription) {
                    VerticalSpacer(AppDimens.large)
                    Text(
                        text = stringResource(R.string.add_card_description),
                        modifier = Modifier.padding(horizontal = AppDimens.medium),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body,
                    )
                }
                VerticalSpacer(AppDimens.large)
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppPaddings.horizontal)
                        .wrapContentHeight(),
                    elevation = CardDefaults.cardElevation(defaultElevation = AppDimens.cardElevation),
                    colors = CardDefaults.cardColors().copy(containerColor = AppTheme.colors.background),
                ) {
                    // The parameter names differ here: codeState goes in as cvvValue, fieldError
                    // as scrollTarget, onNumberAction as onImeDone and onCodeHintClick as
                    // onCvvFocused; invoke(this) passes the card's ColumnScope.
                    AddCardContentLambda(
                        cvvValue = codeState,
                        onInputClick = onInputClick,
                        enabled = enabled,
                        scrollTarget = fieldError,
                        cardNumberValue = numberState,
                        focusRequester = focusRequester,
                        onImeDone = onNumberAction,
                        numberError = numberErrorState,
                        focusManager = focusManager,
                        onCvvFocused = onCodeHintClick,
                        cvvError = codeErrorState,
                    ).invoke(this)
                }
            }

            // AddCardSubmitAction below gets the same value and error holders as the fields, so on
            // click it works with whatever the fields currently hold.
            val addText = stringResource(id = R.string.add)
            // Null unless showDescription is true, so the bottom bar gets a skip label only in the
            // same case as the description.
            val skipText = if (showDescription) stringResource(id = R.string.skip) else null
            // The main button always stays enabled; validation runs on the click.
            BottomButtons.BottomBar(
                primaryText = addText,
                onPrimaryClick = AddCardSubmitAction(
                    screen,
                    context,
                    onAdd,
                    focusManager,
                    codeState,
                    codeErrorState,
                    numberState,
                    numberErrorState,
                ),
                secondaryText = skipText,
                onSecondaryClick = onSkip,
                testTag = "card_create",
            )
        }
    }
}
