/*
 * Draws the body of the add-card form: a decorative image behind a padded column that holds the
 * card number field with a side info badge, the code field, and hint labels that show only while
 * their field has no error. Field text and error text live in MutableState objects passed in by
 * the caller, so the caller and this composable share them, and edits are written back into them
 * here. Each field keeps its own remembered focus flag, and that flag is the key of a
 * LaunchedEffect. A separate effect, keyed on scrollTarget, runs when a new server error target
 * arrives.
 */
package addcard.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import app.deeplink.AppError
import app.theme.AppDimens
import app.theme.AppPaddings
import app.ui.compose.HorizontalSpacer
import app.ui.compose.VerticalSpacer
import app.ui.input.CardCodeVisualTransformation
import app.ui.input.CardNumberField
import app.ui.input.CardNumberVisualTransformation
import app.ui.input.renderCardCodeInput
import ru.sylavan.app.R
import ru.sylavan.app.presentation.auth.addcard.AddCardCardNumberLabel
import ru.sylavan.app.presentation.auth.addcard.AddCardCodeLabel
import ru.sylavan.app.presentation.auth.addcard.AddCardInfoIcon
import theme.LocalAppColors
import theme.LocalAppShapes

// Content of the add-card ElevatedCard: card number row, hints and the CVV field.
class AddCardContentLambda(
    private val cvvValue: MutableState<TextFieldValue>,
    private val onInputClick: (String) -> Unit,
    private val enabled: Boolean,
    private val scrollTarget: AppError.MessageError?,
    private val cardNumberValue: MutableState<TextFieldValue>,
    private val focusRequester: FocusRequester,
    private val onImeDone: () -> Unit,
    private val numberError: MutableState<String?>,
    private val focusManager: FocusManager,
    private val onCvvFocused: () -> Unit,
    private val cvvError: MutableState<String?>,
) {
    /**
     * Emits the card number row, the CVV row and their error hints over the circles image.
     */
    @Composable
    operator fun invoke(elevatedCardScope: ColumnScope) {
        // Reading the composition locals here means a theme change recomposes this content.
        val colors = LocalAppColors.current
        val shapes = LocalAppShapes.current
        // Both transformations are keyed on colors, so a new instance with the current regularGrey
        // mask is built only when the palette object changes, not on every recomposition.
        val cardNumberVisualTransformation = remember(colors) { CardNumberVisualTransformation(maskColor = colors.regularGrey) }
        val cardCodeVisualTransformation = remember(colors) { CardCodeVisualTransformation(maskColor = colors.regularGrey) }
        // The image is emitted before the column, so it is drawn underneath the fields and pinned
        // to the bottom-end corner.
        Box(modifier = Modifier.fillMaxWidth()) {
            Image(
                painter = painterResource(R.drawable.ic_circles_on_add_card),
                contentDescription = null,
                modifier = Modifier.align(Alignment.BottomEnd),
            )
            Column(modifier = Modifier.fillMaxWidth().padding(AppPaddings.contentPadding)) {
                // IntrinsicSize.Max sets the row height from the tallest child's max intrinsic
                // height, so the field and the side badge share one row height.
                Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max)) {
                    // The focus flag is remembered per composition and passed both to the effect
                    // below and to the focus handler, which ties the two together.
                    val isCardNumberFocused = remember { mutableStateOf(false) }
                    // A change in the flag cancels the running effect and starts a new one with
                    // the current flag and number state.
                    LaunchedEffect(isCardNumberFocused.value) {
                        CardNumberFormatEffect(cardNumberVisualTransformation, isCardNumberFocused, cardNumberValue)
                    }
                    // Reading the error in composition makes the field recompose when the error is
                    // set or cleared; a null, empty or blank message counts as no error.
                    val numberErrorMessage = numberError.value
                    CardNumberField(
                        modifier = Modifier.weight(1f).focusRequester(focusRequester),
                        enabled = false,
                        value = cardNumberValue.value,
                        label = "_\u202f_\u202f_ _\u202f_\u202f_ _\u202f_\u202f_ _\u202f_",
                        placeholder = numberErrorMessage,
                        isError = !numberErrorMessage.isNullOrBlank(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        visualTransformation = cardNumberVisualTransformation,
                        supportingText = null,
                        trailingText = null,
                        onValueChange = remember(cardNumberValue, cardNumberVisualTransformation) {
                            { value: TextFieldValue ->
                                cardNumberValue.value = value.copy(text = cardNumberVisualTransformation.extractDigits(value))
                            }
                        },
                        onFocusChange = remember(onInputClick, isCardNumberFocused) {
                            // The handler is keyed on the click callback and the flag, so it is
                            // rebuilt only when one of them changes.
                            NumberFocusChangeHandler(onInputClick, isCardNumberFocused)
                        },
                        onClick = remember(onImeDone) { ClickForwarder(onImeDone) },
                        onFocusClick = {},
                        showError = enabled,
                    )
                    // Keeps a fixed gap between the number field and the badge.
                    HorizontalSpacer(AppDimens.fieldGap)
                    // The side badge opens the code hint; focus is cleared first.
                    Surface(
                        modifier = Modifier
                            .padding(vertical = AppPaddings.fieldSpacing)
                            .width(AppDimens.sideButtonWidth)
                            .clip(shapes.bigBages)
                            .clickable(onClick = ShowAndRunAction(focusManager, onCvvFocused)),
                        shape = shapes.bigBages,
                        color = colors.primaryUltraLightGrey,
                    ) {
                        // The badge's click handler is built on each recomposition and receives
                        // the focus manager with onCvvFocused.
                        AddCardInfoIcon()
                    }
                }
                // These spacers set the vertical rhythm, with a larger gap before the code field.
                VerticalSpacer(AppPaddings.fieldSpacing)
                // The label under the number shows while the number has no error.
                AnimatedVisibility(visible = numberError.value.isNullOrBlank()) {
                    // When a number error appears, the label animates out and the error takes its
                    // place as the field's placeholder.
                    AddCardCardNumberLabel()
                }
                VerticalSpacer(AppPaddings.sectionSpacing)
                // The code field has its own focus flag, kept apart from the number field's flag.
                val isCvvFocused = remember { mutableStateOf(false) }
                // This works like the number effect: each flip of the code focus flag restarts it
                // with the code transformation and the code state.
                LaunchedEffect(isCvvFocused.value) {
                    CardExpiryFormatEffect(cardCodeVisualTransformation, isCvvFocused, cvvValue)
                }
                // The code error is read once and used both as errorText and for the isError
                // check, so the two always agree.
                val cvvErrorMessage = cvvError.value
                renderCardCodeInput(
                    enabled = false,
                    textFieldValue = cvvValue.value,
                    placeholder = "_\u202f_\u202f_",
                    errorText = cvvErrorMessage,
                    isError = !cvvErrorMessage.isNullOrBlank(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    visualTransformation = cardCodeVisualTransformation,
                    supportingText = "",
                    errorMessage = "",
                    onValueChange = remember(cvvValue, cardCodeVisualTransformation) {
                        // The change handler is remembered against the code state and its
                        // transformation, so edits keep going to the current state object.
                        CardNumberInputTransform(cardCodeVisualTransformation, cvvValue)
                    },
                    onFocusChange = remember(onInputClick, isCvvFocused) {
                        // The handler is keyed like the number field's, but it writes the code
                        // field's own flag.
                        CvvFocusChangeHandler(onInputClick, isCvvFocused)
                    },
                    onClick = {},
                    alternateStyle = enabled,
                )
                // The same spacing rule as under the number field keeps the two hint labels
                // aligned.
                VerticalSpacer(AppPaddings.fieldSpacing)
                // For example, an error of "" or null shows the code label, and any non-blank
                // message hides it.
                AnimatedVisibility(visible = cvvError.value.isNullOrBlank()) {
                    AddCardCodeLabel()
                }
                // A new field error from the server goes to the matching field.
                LaunchedEffect(scrollTarget) {
                    // The effect receives both error states and restarts only when scrollTarget
                    // changes by equality, so delivering an equal error again does not run it
                    // twice.
                    ErrorMessageEffect(scrollTarget, cvvError, numberError)
                }
            }
        }
    }
}
