/*
 * Draws the quantity picker's sections into the caller's BoxWithConstraintsScope: an add-to-cart
 * icon, an add-to-cart text button, a picker row and a not-available button. Each section is shown
 * by its own flag, and none of them rules out another. Every value and callback comes from the
 * caller, so the only state held here is remembered layout helpers. One FocusRequester links the
 * row and the quantity field: a tap on the row focuses the field, and the field's focus changes
 * and keyboard actions go back to the caller.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.ui.compose.conditional
import app.ui.compose.withTestTag
import ru.sylavan.app.R
import theme.AppTheme
import app.theme.AppDimens
import app.theme.AppPaddings

/**
 * Content of the quantity picker: the add-to-cart icon or button, the picker row with
 * decrease/increase buttons and the quantity field, and the "not available" button.
 */
@Composable
internal fun BoxWithConstraintsScope.QuantityPickerContent(
	showAddToCartIcon: Boolean,
	addToCartDecoration: Color?,
	onAddToCartIconClick: () -> Unit,
	showAddToCartButton: Boolean,
	onAddToCartButtonClick: () -> Unit,
	showPicker: Boolean,
	useSpacedArrangement: Boolean,
	isLoading: Boolean,
	focusRequester: FocusRequester,
	showNotAvailableButton: Boolean,
	notAvailableText: String?,
	onNotAvailableClick: () -> Unit,
	addToCartIconRes: Int,
	addToCartButtonText: String,
	addToCartButtonSecondaryText: String,
	onRemoveClick: () -> Unit,
	isRemoveEnabled: Boolean,
	addButtonAlpha: Float,
	onAddClick: () -> Unit,
	isAddEnabled: Boolean,
	showQuantityField: Boolean,
	onQuantityFocusChanged: (Boolean) -> Unit,
	quantityValue: TextFieldValue,
	onQuantityValueChange: (TextFieldValue) -> Unit,
	unitText: String,
	keyboardHandler: FocusManager,
	notAvailableTextColor: Color,
	notAvailableTextStyle: TextStyle,
) {
	// Each child starts its own chain from this empty Modifier, so no child inherits another's
	// size, alignment or background.
	val modifier = Modifier
	val decoration = addToCartDecoration
	// The icon has a fixed size and sits at TopEnd. The decoration background is added only when
	// decoration is non-null, and that check is what the !! inside the lambda relies on.
	if (showAddToCartIcon) {
		IconButton(
			onClick = onAddToCartIconClick,
			modifier = modifier.size(AppDimens.addToCartWidth, AppDimens.controlHeight)
				.align(Alignment.TopEnd)
				.conditional(decoration != null) { background(decoration!!, AppTheme.shapes.button) }
				.withTestTag("addToCartIcon"),
		) {
			Icon(painter = painterResource(addToCartIconRes), contentDescription = null)
		}
	}
	// This flag is independent of showAddToCartIcon. When both are true, both controls are drawn
	// at TopEnd of the same box.
	if (showAddToCartButton) {
		// The height is fixed, but sizeIn only sets a minimum width, so a long label makes the
		// button wider than addToCartWidth.
		TextButton(
			onClick = onAddToCartButtonClick,
			modifier = modifier.height(AppDimens.controlHeight)
				.sizeIn(minWidth = AppDimens.addToCartWidth)
				.align(Alignment.TopEnd)
				.conditional(decoration != null) { background(decoration!!, AppTheme.shapes.button) },
			contentPadding = PaddingValues(horizontal = AppPaddings.horizontal),
		) {
			Text(text = addToCartButtonText, maxLines = 1, style = AppTheme.typography.button)
			// The secondary label is added only when it has text. Otherwise the button shows just
			// the main label.
			if (addToCartButtonSecondaryText.isNotEmpty()) {
				Text(text = addToCartButtonSecondaryText, maxLines = 1, style = AppTheme.typography.button)
			}
		}
	}
	// Minimum picker width comes from the scope's constraint.
	val minWidth = this.minWidth
	if (showPicker) {
		// The state is keyed on useSpacedArrangement, so it is rebuilt only when that flag
		// changes. With false, SpaceBetween pushes the minus and plus buttons to the row edges.
		// With true, the children are grouped in the center with AppPaddings.horizontal gaps.
		val arrangementHolder = remember(useSpacedArrangement) {
			val arrangement: Arrangement.Horizontal = if (!useSpacedArrangement) {
				Arrangement.SpaceBetween
			} else {
				Arrangement.spacedBy(AppPaddings.horizontal, Alignment.CenterHorizontally)
			}
			mutableStateOf(arrangement)
		}
		val arrangement by arrangementHolder
		// The interaction source is remembered so the row keeps the same one across
		// recompositions. It is paired with indication = null, so tapping the row shows no ripple.
		val interactionSource = remember { MutableInteractionSource() }
		// The clickable comes after padding, so only the area inside the horizontal padding
		// responds. A tap there moves focus to the quantity field, and this is switched off while
		// isLoading is true.
		Row(
			modifier = modifier.height(AppDimens.controlHeight)
				.background(AppTheme.colors.primaryUltraLightGrey, RoundedCornerShape(AppDimens.pickerCornerRadius))
				.withTestTag("picker")
				.padding(horizontal = AppPaddings.horizontal)
				.clickable(
					interactionSource = interactionSource,
					indication = null,
					enabled = !isLoading,
					onClick = { focusRequester.requestFocus() },
				)
				.widthIn(min = minWidth),
			horizontalArrangement = arrangement,
			verticalAlignment = Alignment.CenterVertically,
		) {
			val iconSize = AppDimens.pickerIconSize
			// The minus button's enabled state comes only from isRemoveEnabled. Loading does not
			// disable it.
			IconButton(
				onClick = onRemoveClick,
				modifier = modifier.size(iconSize),
				enabled = isRemoveEnabled,
			) {
				Icon(painter = painterResource(R.drawable.ic_minus_small_ds), contentDescription = null)
			}
			Row(
				horizontalArrangement = Arrangement.Center,
				verticalAlignment = Alignment.Top,
			) {
				// The spinner is drawn next to the field, not in its place. When isLoading and
				// showQuantityField are both true, the spinner and the field appear side by side.
				if (isLoading) {
					Box(modifier = modifier.size(iconSize), contentAlignment = Alignment.Center) {
						CircularProgressIndicator(color = AppTheme.colors.regularOrange)
					}
				}
				if (showQuantityField) {
					// One lambda handles every IME action, so whichever action key the keyboard
					// shows behaves like Done. It clears focus without forcing it, which then
					// reports false through onQuantityFocusChanged.
					val keyboardAction: KeyboardActionScope.() -> Unit = { keyboardHandler.clearFocus(false) }
					// IntrinsicSize.Min makes the field only as wide as its text. The
					// focusRequester attached here is the one the row click uses.
					BasicTextField(
						value = quantityValue,
						onValueChange = onQuantityValueChange,
						modifier = modifier.withTestTag("quantityPicker_quantity")
							.width(IntrinsicSize.Min)
							.focusRequester(focusRequester)
							.onFocusChanged { onQuantityFocusChanged(it.isFocused) },
						textStyle = AppTheme.typography.titleH3,
						keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Done),
						keyboardActions = KeyboardActions(
							onDone = keyboardAction,
							onGo = keyboardAction,
							onNext = keyboardAction,
							onPrevious = keyboardAction,
							onSearch = keyboardAction,
							onSend = keyboardAction,
						),
						maxLines = 1,
						cursorBrush = SolidColor(AppTheme.colors.regularOrange),
					)
					// The spacer keeps a fixed gap between the typed value and the unit label,
					// which uses the same text style.
					Spacer(modifier = Modifier.width(AppDimens.quantitySpacing))
					Text(text = unitText, maxLines = 1, style = AppTheme.typography.titleH3)
				}
			}
			// Alpha set through graphicsLayer changes only how the button is drawn. Whether it
			// responds to taps is decided by isAddEnabled alone.
			IconButton(
				onClick = onAddClick,
				modifier = modifier.graphicsLayer { alpha = addButtonAlpha }
					.withTestTag("imageViewAdd")
					.size(iconSize),
				enabled = isAddEnabled,
			) {
				Icon(painter = painterResource(R.drawable.ic_plus_small_ds), contentDescription = null)
			}
		}
	}
	// Both conditions are needed: a null notAvailableText hides this section even when
	// showNotAvailableButton is true.
	if (showNotAvailableButton && notAvailableText != null) {
		val shapes = AppTheme.shapes
		// The box is clipped to the button shape before clickable, so the press feedback stays
		// inside the rounded corners.
		Box(
			modifier = modifier.height(AppDimens.notAvailableButtonHeight)
				.fillMaxWidth()
				.background(AppTheme.colors.backgroundSecondary, shapes.button)
				.clip(shapes.button)
				.clickable(onClick = onNotAvailableClick)
				.padding(horizontal = AppPaddings.horizontal)
				.withTestTag("textViewNoAvailableButton"),
			contentAlignment = Alignment.Center,
		) {
			// Long text wraps to at most two lines, then is cut off with an ellipsis. It is
			// centered within the full-width box.
			Text(
				text = notAvailableText,
				color = notAvailableTextColor,
				textAlign = TextAlign.Center,
				overflow = TextOverflow.Ellipsis,
				maxLines = 2,
				style = notAvailableTextStyle,
			)
		}
	}
}
