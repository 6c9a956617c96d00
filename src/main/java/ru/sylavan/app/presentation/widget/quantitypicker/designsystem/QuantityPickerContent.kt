package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import d2.b2_2
import d2.g7_2
import h2.m4_2
import app.ui.compose.conditional
import progress.Loaders
import theme.AppColorLocals
import theme.AppShapeLocals
import app.theme.AppDimens as Dimens
import app.theme.AppPaddings as Paddings
import uikit.Spacers
import uikit.TestTags
import unnamed.CompositeKeyHashUpdater

/**
 * Content of the quantity picker: the add-to-cart icon or button, the picker row with
 * decrease/increase buttons and the quantity field, and the "not available" button.
 */
class QuantityPickerContent(
	val showAddToCartIcon: Boolean,
	val constraintsScope: m1.o_2,
	val addToCartDecoration: b3.b1_2?,
	val onAddToCartIconClick: () -> Unit,
	val changed: Int,
	val showAddToCartButton: Boolean,
	val onAddToCartButtonClick: () -> Unit,
	val showPicker: Boolean,
	val useSpacedArrangement: Boolean,
	val changed1: Int,
	val isLoading: Boolean,
	val focusRequester: FocusRequester,
	val showNotAvailableButton: Boolean,
	val notAvailableText: String?,
	val onNotAvailableClick: () -> Unit,
	val addToCartIconRes: Int,
	val changed2: Int,
	val addToCartButtonText: String,
	val addToCartButtonSecondaryText: String,
	val onRemoveClick: () -> Unit,
	val isRemoveEnabled: Boolean,
	val addButtonAlpha: Float,
	val onAddClick: () -> Unit,
	val isAddEnabled: Boolean,
	val showQuantityField: Boolean,
	val onQuantityFocusChanged: (Boolean) -> Unit,
	changed3: Int,
	val quantityValue: TextFieldValue,
	val onQuantityValueChange: (TextFieldValue) -> Unit,
	val unitText: String,
	val keyboardHandler: z2.i_2,
	val notAvailableTextColor: Long,
	val notAvailableTextStyle: TextStyle,
) : (Composer, Int) -> Unit {

	@OptIn(InternalComposeApi::class)
	override fun invoke(composer: Composer, changedFlags: Int) {
		// Bits 0xb of the changed mask equal to 2 means no argument changed, so a skipping
		// composer may reuse the previous output wholesale.
		if ((changedFlags and 0xb) == 2 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			// Each optional block sits in its own replaceable group so toggling one flag does not
			// shift the slot positions of the blocks after it.
			composer.startReplaceableGroup(-138476503)
			val showAddToCartIcon = this.showAddToCartIcon
			val modifier = Modifier
			val changed2 = this.changed2
			val decoration = addToCartDecoration
			val scope = constraintsScope
			val changed0 = changed
			// The icon is sized to the add-to-cart width and control height, and the decoration
			// modifier is applied only when a decoration is present.
			if (showAddToCartIcon) {
				val sizeModifier = androidx.compose.foundation.layout.g_2.h(modifier, Dimens.addToCartWidth, Dimens.controlHeight)
				val iconModifier = TestTags.withTestTag(
					ConditionalModifiers.thenIf(
						scope.d(sizeModifier, u2.b_2.a_2.d),
						decoration != null,
						AddToCartIconModifierFactory(decoration),
						composer,
						0,
					),
					"addToCartIcon",
				)
				val iconContent = p2.c_2.b(489208843, composer, AddToCartIconContent(addToCartIconRes, changed2))
				// The lowest changed bits are forwarded as the click callback's stability and
				// 0x30000 marks the content lambda as static.
				b2_2.a(onAddToCartIconClick, iconModifier, false, null, iconContent, composer, changed0 and 0xe or 0x30000, 28)
			}
			composer.endReplaceableGroup()
			composer.startReplaceableGroup(-138475314)
			// The text button is an alternative to the icon; both can render if both flags are
			// set.
			if (showAddToCartButton) {
				val sizeModifier = androidx.compose.foundation.layout.g_2.n(
					androidx.compose.foundation.layout.g_2.f(modifier, Dimens.controlHeight),
					Dimens.addToCartWidth,
					0.0F,
					0.0F,
					14,
				)
				val buttonModifier = ConditionalModifiers.thenIf(
					scope.d(sizeModifier, u2.b_2.a_2.d),
					decoration != null,
					AddToCartButtonModifierFactory(decoration),
					composer,
					0,
				)
				val contentPadding = androidx.compose.foundation.layout.f_2.b(2, Paddings.horizontal, 0.0F)
				val buttonContent = p2.c_2.b(
					-1826608428,
					composer,
					AddToCartButtonContent(addToCartButtonText, changed0, addToCartButtonSecondaryText),
				)
				// The callback's changed bits sit three positions higher in the incoming mask, so
				// they are shifted down before forwarding.
				d2.q0_2.d(
					onAddToCartButtonClick,
					buttonModifier,
					false,
					null,
					null,
					contentPadding,
					buttonContent,
					composer,
					changed0 shr 3 and 0xe or 0x30000000,
					380,
				)
			}
			composer.endReplaceableGroup()
			// Minimum picker width comes from the scope's constraint converted through the current
			// density local.
			val minWidth = composer.consume(u3.o1_2.f_4).A(r4.a_2.j(scope.a()))
			composer.startReplaceableGroup(-138473536)
			val showPicker = this.showPicker
			val empty = Composer.Empty
			if (showPicker) {
				val useSpacedArrangement = this.useSpacedArrangement
				// The arrangement is rebuilt only when the spacing flag flips; otherwise the
				// remembered state is reused across recompositions.
				val arrangementChanged = composer.changed(useSpacedArrangement)
				var arrangementState = composer.rememberedValue()
				if (arrangementChanged || arrangementState === empty) {
					val arrangement: Any
					// Without spacing the children use a fixed arrangement; with spacing they are
					// separated by the horizontal padding.
					if (!useSpacedArrangement) {
						arrangement = m1.b_2.g
					} else {
						val spacing = Paddings.horizontal
						val alignment = u2.b_2.a_2.o
						arrangement = m1.b_2.i_2(spacing, true, m1.d_2(alignment), null)
					}
					arrangementState = h2.u3_2.e(arrangement, h2.k4_2.a)
					composer.updateRememberedValue(arrangementState)
				}
				@Suppress("UNCHECKED_CAST")
				val arrangementHolder = arrangementState as MutableState<m1.b_2.e_2>
				val pickerModifier = androidx.compose.foundation.layout.f_2.j(
					TestTags.withTestTag(
						androidx.compose.foundation.a_2.b(
							androidx.compose.foundation.layout.g_2.f(modifier, Dimens.controlHeight),
							com.google.protobuf.l1_2.b(composer).e,
							s1.h_2.a(Dimens.pickerCornerRadius),
						),
						"picker",
					),
					Paddings.horizontal,
					0.0F,
					2,
				)
				// The interaction source is remembered once with no key so press state survives
				// recomposition.
				var interactionSource = composer.rememberedValue()
				if (interactionSource === empty) {
					interactionSource = l1.k_2()
					composer.updateRememberedValue(interactionSource)
				}
				val isLoading = this.isLoading
				// Clicking the picker background is disabled while loading.
				val isClickable = !isLoading
				val focusRequester = this.focusRequester
				val focusRequesterChanged = composer.changed(focusRequester)
				var requestFocus = composer.rememberedValue()
				// Re-created when a different focus requester is passed so the click always
				// targets the current field.
				if (focusRequesterChanged || requestFocus === empty) {
					requestFocus = RequestFocusAction(focusRequester)
					composer.updateRememberedValue(requestFocus)
				}
				@Suppress("UNCHECKED_CAST")
				val rowModifier = androidx.compose.foundation.layout.g_2.p(
					androidx.compose.foundation.b_2.b(
						pickerModifier,
						interactionSource as l1.j_2,
						null,
						isClickable,
						null,
						requestFocus as () -> Unit,
						24,
					),
					minWidth,
					0.0F,
					2,
				)
				val rowPolicy = m1.y1_2.a(arrangementHolder.value, u2.b_2.a_2.l, composer, 48)
				val rowKeyHash = composer.compoundKeyHash
				val rowLocals = composer.currentCompositionLocalMap
				val rowMaterialized = androidx.compose.ui.c_2.c(rowModifier, composer)
				val nodeFactory = t3.g_2.a_2.b_5
				// Emits the picker row layout node
				if (composer.applier == null) {
					ta.d_2.g()
				}
				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(nodeFactory)
				} else {
					composer.useNode()
				}
				val setMeasurePolicy = t3.g_2.a_2.f
				m4_2.a(setMeasurePolicy, composer, rowPolicy)
				val setLocals = t3.g_2.a_2.e_4
				m4_2.a(setLocals, composer, rowLocals)
				val setKeyHash = t3.g_2.a_2.g
				// The key hash setter runs only on insertion or when the stored hash differs,
				// avoiding redundant node updates.
				if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
					CompositeKeyHashUpdater.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
				}
				val setModifier = t3.g_2.a_2.d_5
				m4_2.a(setModifier, composer, rowMaterialized)
				val iconSize = Dimens.pickerIconSize
				val removeModifier = androidx.compose.foundation.layout.g_2.g(modifier, iconSize)
				val removeIcon = `ComposableSingletons$QuantityPickerKt`.`lambda-3`
				val changed1 = this.changed1
				b2_2.a(
					onRemoveClick,
					removeModifier,
					isRemoveEnabled,
					null,
					removeIcon,
					composer,
					changed0 shr 15 and 0xe or 0x30000 or (changed1 shr 18 and 0x380),
					24,
				)
				// The inner row groups loader, quantity field and unit text between the remove and
				// add buttons.
				val innerRowPolicy = m1.y1_2.a(m1.b_2.e, u2.b_2.a_2.k, composer, 6)
				val innerKeyHash = composer.compoundKeyHash
				val innerLocals = composer.currentCompositionLocalMap
				val innerMaterialized = androidx.compose.ui.c_2.c(modifier, composer)
				if (composer.applier == null) {
					ta.d_2.g()
				}
				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(nodeFactory)
				} else {
					composer.useNode()
				}
				m4_2.a(setMeasurePolicy, composer, innerRowPolicy)
				m4_2.a(setLocals, composer, innerLocals)
				if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
					CompositeKeyHashUpdater.update(innerKeyHash, composer, innerKeyHash, setKeyHash)
				}
				m4_2.a(setModifier, composer, innerMaterialized)
				composer.startReplaceableGroup(-138471388)
				// The loader box is emitted beside, not instead of, the quantity field; both can
				// show at once.
				if (isLoading) {
					val loaderModifier = androidx.compose.foundation.layout.g_2.o(modifier, iconSize)
					val boxPolicy = m1.h_2.e(u2.b_2.a_2.f, false)
					val boxKeyHash = composer.compoundKeyHash
					val boxLocals = composer.currentCompositionLocalMap
					val boxMaterialized = androidx.compose.ui.c_2.c(loaderModifier, composer)
					if (composer.applier == null) {
						ta.d_2.g()
					}
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(nodeFactory)
					} else {
						composer.useNode()
					}
					m4_2.a(setMeasurePolicy, composer, boxPolicy)
					m4_2.a(setLocals, composer, boxLocals)
					if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
						CompositeKeyHashUpdater.update(boxKeyHash, composer, boxKeyHash, setKeyHash)
					}
					m4_2.a(setModifier, composer, boxMaterialized)
					Loaders.circularLoader(null, com.google.protobuf.l1_2.b(composer).n, composer, 0, 1)
					composer.endNode()
				}
				composer.endReplaceableGroup()
				composer.startReplaceableGroup(-138470911)
				if (showQuantityField) {
					// Intrinsic minimum width keeps the field as narrow as its text, and the focus
					// requester lets a picker click focus it.
					val fieldModifier = androidx.compose.ui.focus.j_2.a(
						androidx.compose.foundation.layout.d_2.b(
							TestTags.withTestTag(modifier, "quantityPicker_quantity"),
							m1.h1_2.Min,
						),
						focusRequester,
					)
					val onFocusChanged = onQuantityFocusChanged
					val focusListenerChanged = composer.changed(onFocusChanged)
					var focusListener = composer.rememberedValue()
					// The focus listener wrapper is rebuilt only when the callback instance
					// changes.
					if (focusListenerChanged || focusListener === empty) {
						focusListener = FocusChangedListener(onFocusChanged)
						composer.updateRememberedValue(focusListener)
					}
					@Suppress("UNCHECKED_CAST")
					val focusedModifier = androidx.compose.ui.focus.b_2.a(fieldModifier, focusListener as (Any?) -> Unit)
					val cursorBrush = b3.q2_2(com.google.protobuf.l1_2.b(composer).n, null)
					val fieldStyle = com.google.protobuf.l1_2.d(composer).c
					val imeAction = i4.q_2.j
					val keyboardType = i4.x_2.k
					val keyboardOptions = t1.d2_2(0, null, keyboardType, imeAction, null, null, null, 115, null)
					// The same handler is used for every IME action, so any keyboard action key
					// routes through one path.
					val keyboardAction = KeyboardAction(keyboardHandler)
					val keyboardActions = t1.c2_2(
						keyboardAction,
						keyboardAction,
						keyboardAction,
						keyboardAction,
						keyboardAction,
						keyboardAction,
					)
					// The field's value and callback bits start at bit 24 of the first mask.
					val fieldChanged = changed0 shr 24
					t1.p_2.a(
						quantityValue,
						onQuantityValueChange,
						focusedModifier,
						false,
						false,
						fieldStyle,
						keyboardOptions,
						keyboardActions,
						false,
						1,
						0,
						null,
						null,
						null,
						cursorBrush,
						null,
						composer,
						fieldChanged and 0xe or 0x30000000 or (fieldChanged and 0x70),
						0,
						48408,
					)
					Spacers.spacer(null, Dimens.quantitySpacing, composer, 0, 2)
					val unitStyle = com.google.protobuf.l1_2.d(composer).c
					g7_2.b(
						unitText,
						null,
						0L,
						0L,
						null,
						null,
						null,
						0L,
						null,
						null,
						0L,
						0,
						false,
						1,
						0,
						null,
						unitStyle,
						composer,
						changed0 shr 21 and 0xe,
						3072,
						57342,
					)
				}
				composer.endReplaceableGroup()
				// The first endNode closes the inner row; the add button belongs to the outer row.
				composer.endNode()
				val alpha = addButtonAlpha
				val alphaChanged = composer.changed(alpha)
				var alphaLayer = composer.rememberedValue()
				// The alpha layer lambda is remembered per alpha value so the modifier stays equal
				// between frames with unchanged alpha.
				if (alphaChanged || alphaLayer === empty) {
					alphaLayer = GraphicsLayerAlphaLambda(alpha)
					composer.updateRememberedValue(alphaLayer)
				}
				@Suppress("UNCHECKED_CAST")
				val addModifier = androidx.compose.foundation.layout.g_2.g(
					TestTags.withTestTag(
						androidx.compose.ui.graphics.b_2.a(modifier, alphaLayer as (Any?) -> Unit),
						"imageViewAdd",
					),
					iconSize,
				)
				val addIcon = `ComposableSingletons$QuantityPickerKt`.`lambda-4`
				b2_2.a(
					onAddClick,
					addModifier,
					isAddEnabled,
					null,
					addIcon,
					composer,
					changed0 shr 18 and 0xe or 0x30000 or (changed1 shr 12 and 0x380),
					24,
				)
				// Closes the outer picker row opened before the remove button.
				composer.endNode()
			}
			composer.endReplaceableGroup()
			// A null text hides the button even when the show flag is set.
			if (showNotAvailableButton && notAvailableText != null) {
				val sizeModifier = androidx.compose.foundation.layout.g_2.c(modifier, Dimens.notAvailableButtonHeight)
					.then(androidx.compose.foundation.layout.g_2.a)
				// Each local read sits in its own small group so the slot layout stays stable.
				composer.startReplaceableGroup(1551968104)
				val colors = composer.consume(AppColorLocals.LocalColors)
				composer.endReplaceableGroup()
				val background = colors.secondaryBackground
				composer.startReplaceableGroup(606308906)
				val shapesLocal = AppShapeLocals.LocalShapes
				val shapes = composer.consume(shapesLocal)
				composer.endReplaceableGroup()
				val backgroundModifier = androidx.compose.foundation.a_2.b(sizeModifier, background, shapes.buttonShape)
				composer.startReplaceableGroup(606308906)
				val clipShapes = composer.consume(shapesLocal)
				composer.endReplaceableGroup()
				// Clipping after drawing the background keeps ripples inside the button shape.
				val clippedModifier = y2.g_2.a(backgroundModifier, clipShapes.buttonShape)
				val onClick = onNotAvailableClick
				val clickChanged = composer.changed(onClick)
				var clickAction = composer.rememberedValue()
				// The click lambda is rebuilt only when a different callback instance is passed.
				if (clickChanged || clickAction === empty) {
					clickAction = InvokeCallbackAction(onClick)
					composer.updateRememberedValue(clickAction)
				}
				@Suppress("UNCHECKED_CAST")
				val buttonModifier = TestTags.withTestTag(
					androidx.compose.foundation.layout.f_2.j(
						androidx.compose.foundation.b_2.c(clippedModifier, false, null, clickAction as () -> Unit, 7),
						Paddings.horizontal,
						0.0F,
						2,
					),
					"textViewNoAvailableButton",
				)
				val boxPolicy = m1.h_2.e(u2.b_2.a_2.f, false)
				val boxKeyHash = composer.compoundKeyHash
				val boxLocals = composer.currentCompositionLocalMap
				val boxMaterialized = androidx.compose.ui.c_2.c(buttonModifier, composer)
				val nodeFactory = t3.g_2.a_2.b_5
				if (composer.applier == null) {
					ta.d_2.g()
				}
				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(nodeFactory)
				} else {
					composer.useNode()
				}
				m4_2.a(t3.g_2.a_2.f, composer, boxPolicy)
				m4_2.a(t3.g_2.a_2.e_4, composer, boxLocals)
				val setKeyHash = t3.g_2.a_2.g
				if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
					CompositeKeyHashUpdater.update(boxKeyHash, composer, boxKeyHash, setKeyHash)
				}
				m4_2.a(t3.g_2.a_2.d_5, composer, boxMaterialized)
				val textAlign = n4.h_2.e
				val overflow = n4.p_2.c
				val align = n4.h_2(textAlign)
				// The text is centred, limited to two lines and truncated with the given overflow.
				g7_2.b(
					notAvailableText,
					null,
					notAvailableTextColor,
					0L,
					null,
					null,
					null,
					0L,
					null,
					align,
					0L,
					overflow,
					false,
					2,
					0,
					null,
					notAvailableTextStyle,
					composer,
					changed2 shr 24 and 0xe or (changed2 shr 15 and 0x380),
					changed2 and 0x380000 or 0xc30,
					54778,
				)
				composer.endNode()
			}
		}
	}
}
