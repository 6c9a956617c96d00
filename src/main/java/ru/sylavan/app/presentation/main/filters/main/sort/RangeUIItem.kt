/*
 * Renders one range filter as a title, two text fields for the lower and upper bounds, and a range
 * slider spanning data.minValue..data.maxValue. Every value shown comes from the FilterRangeItem
 * passed in, and nothing here keeps its own copy. Typing and dragging therefore reach the caller
 * only through callbacks, and the fields and slider move only once the caller supplies an updated
 * item. Each field tracks its own focus so that its focus-lost callback fires only when focus is
 * actually lost. TextInput is a BasicTextField styled as an outlined field; it picks a numeric
 * keyboard from the item's accuracy and drops focus on Done.
 */
package ru.sylavan.app.presentation.main.filters.main.sort

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import ru.sylavan.app.presentation.main.filters.model.FilterRangeItem
import ru.sylavan.app.R
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme
import app.ui.compose.VerticalSpacer
import app.ui.input.clearFocusOnKeyboardDismiss

/**
 * The caller owns all state. The text callbacks get the raw typed string plus the item, so any
 * parsing and validation happen on the caller's side. The slider reports a new range on every drag
 * frame and calls onValueChangeFinished once the drag ends.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RangeUIItem(
    modifier: Modifier = Modifier,
    data: FilterRangeItem,
    onTextRangeFromFocusLost: (FilterRangeItem) -> Unit,
    onTextRangeToFocusLost: (FilterRangeItem) -> Unit,
    onTextFromUpdate: (String, FilterRangeItem) -> Unit,
    onTextToUpdate: (String, FilterRangeItem) -> Unit,
    onRangeValueChanged: (range: ClosedFloatingPointRange<Float>, fromOrTo: Boolean, data: FilterRangeItem) -> Unit,
    onValueChangeFinished: () -> Unit,
) {
    // These remembered flags hold the last focus state each field reported. They start false, so a
    // false report from a field that never had focus is not treated as a loss.
    val isRangeFromFocused = remember { mutableStateOf(false) }
    val isRangeToFocused = remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = AppPaddings.content, bottom = AppPaddings.inner)

    ) {
        Text(
            modifier = Modifier
                .padding(horizontal = AppPaddings.content),
            text = data.title,
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.bodyB2
        )
        VerticalSpacer(height = AppPaddings.title)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppPaddings.content),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The lower-bound field shows the item's preformatted string, not currentStepFrom.
            // What the user types appears only after the caller feeds the text back through an
            // updated item.
            TextInput(
                modifier = Modifier
                    .size(width = AppDimens.rangeFieldWidth, height = AppDimens.rangeFieldHeight),
                text = data.currentStepFromAsString,
                label = stringResource(R.string.from_prefix),
                accuracy = data.accuracy,
                onTextChanged = { text ->
                    onTextFromUpdate(text, data)
                },
                onFocusChanged = { hasFocus ->
                    if (!hasFocus && isRangeFromFocused.value != hasFocus) {
                        // This runs only on a change from focused to unfocused. For example, the
                        // flag is true and the user taps away, so hasFocus is false and the call
                        // fires. A second false report finds the flag already false and is
                        // skipped.
                        onTextRangeFromFocusLost(data)
                    }
                    isRangeFromFocused.value = hasFocus
                }
            )

            // The upper-bound field mirrors the lower one, using its own focus flag and its own
            // pair of callbacks.
            TextInput(
                modifier = Modifier
                    .size(width = AppDimens.rangeFieldWidth, height = AppDimens.rangeFieldHeight),
                text = data.currentStepToAsString,
                label = stringResource(R.string.to_prefix),
                accuracy = data.accuracy,
                onTextChanged = { text ->
                    onTextToUpdate(text, data)
                },
                onFocusChanged = { hasFocus ->
                    if (!hasFocus && isRangeToFocused.value != hasFocus) {
                        // This has the same rule as the lower field: it fires once per change from
                        // focused to unfocused.
                        onTextRangeToFocusLost(data)
                    }
                    isRangeToFocused.value = hasFocus
                }
            )
        }
        VerticalSpacer(height = AppPaddings.content)

        // Both tick colors are transparent, so no step marks are drawn along the track even when
        // data.steps is above zero.
        val sliderColors = SliderDefaults.colors(
            thumbColor = AppTheme.colors.regularBlack,
            activeTrackColor = AppTheme.colors.regularBlack,
            activeTickColor = Color.Transparent,
            inactiveTrackColor = AppTheme.colors.inactive,
            inactiveTickColor = Color.Transparent,
            disabledThumbColor = AppTheme.colors.inactive,
            disabledActiveTrackColor = AppTheme.colors.inactive,
            disabledActiveTickColor = AppTheme.colors.inactive,
            disabledInactiveTrackColor = AppTheme.colors.inactive,
            disabledInactiveTickColor = AppTheme.colors.inactive
        )
        // Each thumb shares its interaction source with the slider, so the custom thumb reacts to
        // presses and drags on its own handle. Remembering them keeps the same instances across
        // recompositions.
        val startInteractionSource = remember { MutableInteractionSource() }
        val endInteractionSource = remember { MutableInteractionSource() }
        // drawCircle works in pixels, so the dp size is converted with the current density. For
        // example, 4dp at density 2.0 gives 8px, drawn as a circle of radius 4px.
        val stopIndicatorSize = with(LocalDensity.current) { AppDimens.stopIndicatorSize.toPx() }
        val stopIndicatorColor = AppTheme.colors.accent

        // The thumbs sit at currentStepFrom..currentStepTo from the item. Every change passes the
        // whole new range to the caller, with the flag always true here. steps is the number of
        // discrete stops between the ends, and 0 gives a continuous slider.
        RangeSlider(
            value = data.currentStepFrom..data.currentStepTo,
            onValueChange = { range ->
                onRangeValueChanged(range, true, data)
            },
            modifier = Modifier
                .height(AppDimens.sliderHeight)
                .padding(horizontal = AppPaddings.slider),
            enabled = true,
            valueRange = data.minValue..data.maxValue,
            onValueChangeFinished = onValueChangeFinished,
            colors = sliderColors,
            startInteractionSource = startInteractionSource,
            endInteractionSource = endInteractionSource,
            startThumb = {
                SliderDefaults.Thumb(
                    interactionSource = startInteractionSource,
                    modifier = Modifier
                        .height(AppDimens.thumbHeight)
                        .padding(horizontal = AppPaddings.inner),
                    colors = sliderColors,
                    thumbSize = DpSize(AppDimens.thumbWidth, AppDimens.thumbHeight)
                )
            },
            endThumb = {
                SliderDefaults.Thumb(
                    interactionSource = endInteractionSource,
                    modifier = Modifier
                        .height(AppDimens.thumbHeight)
                        .padding(horizontal = AppPaddings.inner),
                    colors = sliderColors
                )
            },
            track = { rangeSliderState ->
                SliderDefaults.Track(
                    rangeSliderState = rangeSliderState,
                    modifier = Modifier.height(AppDimens.trackHeight),
                    colors = sliderColors,
                    drawStopIndicator = { offset ->
                        drawCircle(color = stopIndicatorColor, radius = stopIndicatorSize / 2f, center = offset)
                    },
                    thumbTrackGapSize = AppPaddings.thumbTrackGap
                )
            },
            steps = data.steps
        )

    }
}


/**
 * This is a single-line numeric field. It reports every edit and every focus change upward, and
 * closes the keyboard and clears focus when Done is pressed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TextInput(
    modifier: Modifier = Modifier,
    label: String,
    text: String,
    accuracy: Int,
    onTextChanged: (text: String) -> Unit,
    onFocusChanged: (hasFocus: Boolean) -> Unit
) {
    // This is a local composable so that the decoration box and the container box each build the
    // same palette. Only the focused border is set explicitly, and the other border colors keep
    // the library defaults.
    @Composable
    fun getColors() = OutlinedTextFieldDefaults.colors(
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        focusedTextColor = AppTheme.colors.regularBlack,
        unfocusedTextColor = AppTheme.colors.regularBlack,
        disabledTextColor = AppTheme.colors.regularBlack,
        cursorColor = AppTheme.colors.regularBlack,
        focusedBorderColor = AppTheme.colors.accent,
        focusedPrefixColor = AppTheme.colors.secondary,
        unfocusedPrefixColor = AppTheme.colors.secondary,
        disabledPrefixColor = AppTheme.colors.secondary,
        errorPrefixColor = AppTheme.colors.secondary
    )

    // The options are rebuilt only when accuracy changes. Any accuracy above 0, such as 2, asks
    // for a Decimal keyboard that allows a separator. An accuracy of 0 or below gives a Number
    // keyboard.
    val keyboardOptions = remember(accuracy) {
        KeyboardOptions(
            keyboardType = if (accuracy > 0) KeyboardType.Decimal else KeyboardType.Number,
            imeAction = ImeAction.Done
        )
    }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // One source is shared by the text field, the decoration box and the container, so the
    // outline's focused styling follows the field's real focus.
    val interactionSource = remember { MutableInteractionSource() }
    // Pressing Done hides the keyboard and then force-clears focus. That makes onFocusChanged
    // report false, which is what triggers the parent's focus-lost callback for this field.
    BasicTextField(
        value = text,
        onValueChange = { value ->
            onTextChanged(value)
        },
        modifier = modifier
            .onFocusChanged { focusState ->
                onFocusChanged(focusState.isFocused)
            }
            .clearFocusOnKeyboardDismiss(),
        textStyle = AppTheme.typography.bodyB2,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(
            onDone = {
                keyboardController?.hide()
                focusManager.clearFocus(force = true)
            }
        ),
        singleLine = true,
        maxLines = 1,
        cursorBrush = SolidColor(AppTheme.colors.regularBlack),
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            OutlinedTextFieldDefaults.DecorationBox(
                value = text,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                prefix = { Text(text = label) },
                colors = getColors(),
                contentPadding = PaddingValues(horizontal = AppPaddings.inner),
                container = {
                    OutlinedTextFieldDefaults.ContainerBox(
                        enabled = true,
                        isError = false,
                        interactionSource = interactionSource,
                        colors = getColors()
                    )
                }
            )
        }
    )
}

/**
 * This preview shows a price range from 0 to 100 with accuracy 0 and steps 0, so the fields get a
 * Number keyboard and the slider is continuous.
 */
@Preview
@Composable
fun RangeUIItemPreview() {
    // The callbacks here do nothing, so in the preview the fields and thumbs stay at their
    // starting values when edited or dragged, because the item never changes.
    AppTheme(false) {
        RangeUIItem(
            data = FilterRangeItem(id = "price", isDividerVisible = false, title = "Price", minValue = 0f, maxValue = 100f, accuracy = 0, currentStepFrom = 0f, currentStepTo = 100f, currentStepFromAsString = "0", currentStepToAsString = "100", steps = 0),
            onTextRangeFromFocusLost = {},
            onTextRangeToFocusLost = {},
            onTextFromUpdate = { _, _ -> },
            onTextToUpdate = { _, _ -> },
            onRangeValueChanged = { _, _, _ -> },
            onValueChangeFinished = {}
        )
    }
}
