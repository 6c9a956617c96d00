/*
 * Builds the search toolbar: a back button followed by a single-line search field with clear and
 * mode controls, on a white bar of fixed height. The caller owns all state: the field shows
 * searchText and reports edits, clears, submits and clicks back through the callbacks. While
 * isActive is true, the whole bar and the field get a half-transparent dark tint, the field and
 * its clear button are disabled, and taps on the bar or the back button go to onOverlayClick. One
 * remembered interaction source is shared by the field, its decoration and the collector that
 * turns presses into onSearchInputClick.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.compose.HorizontalSpacer
import app.ui.compose.conditional
import ru.sylavan.app.R
import ru.sylavan.app.util.CrashReporter
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme
import app.theme.AppThemeLocal
import theme.LocalAppTypography
import utils.rememberClearButtonVisible
import utils.searchFieldModifier
import utils.searchTextFieldColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchToolbar(
    modifier: Modifier = Modifier,
    searchText: TextFieldValue,
    onLeftIconClick: () -> Unit,
    onInputStateUpdated: (TextFieldValue) -> Unit,
    onClear: () -> Unit,
    onQueryApply: (SearchViewModelDS.Query) -> Unit,
    searchMode: SearchMode,
    onSearchModeClick: (SearchMode) -> Unit,
    isActive: Boolean,
    onOverlayClick: () -> Unit,
    onSearchInputClick: () -> Unit,
) {
    // Remembered so the same requester stays attached to the text field across recompositions.
    val focusRequester = remember { FocusRequester() }

    // Keyed on isActive, so the effect runs again on every change; only the switch to inactive
    // asks the field's requester to free focus.
    LaunchedEffect(key1 = isActive, block = {
        if (!isActive) {
            focusRequester.freeFocus()
        }
    })

    val colors = AppThemeLocal.current
    // The same 50% tint is reused in two places: across the whole bar and as a rounded shape
    // behind the field, so both darken equally.
    val overlayColor = colors.primaryBlack.copy(alpha = 0.5f)

    // Modifier order matters: the background and tint come before the end padding, so they and the
    // overlay click cover the full bar, while only the content is inset.
    Box(
        modifier = modifier
            .height(AppDimens.toolbarHeight)
            .background(colors.regularWhite, RectangleShape)
            .conditional(isActive) {
                // This block goes to conditional with isActive; the tint is drawn over the white
                // background but under the children, and any tap the children don't consume calls
                // onOverlayClick.
                Modifier
                    .overlayColor(overlayColor)
                    .clickable(onClick = onOverlayClick)
            }
            .padding(end = AppPaddings.large),
        contentAlignment = Alignment.CenterStart,
    ) {

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            HorizontalSpacer(width = AppPaddings.medium)

            // While active, the back button also dismisses the overlay instead of running the
            // normal back action, matching a tap on the tinted bar.
            IconButton(
                onClick = {
                    if (isActive) {
                        onOverlayClick()
                    } else {
                        onLeftIconClick()
                    }
                },
                modifier = Modifier
                    .width(AppDimens.iconSize)
                    .width(AppDimens.iconSize),
            ) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }

            HorizontalSpacer(width = AppPaddings.medium)

            // Shared by BasicTextField, DecorationBox and Container, so focus and press state look
            // the same to all three and to the collectors below.
            val interactionSource = remember { MutableInteractionSource() }
            val isFocused by interactionSource.collectIsFocusedAsState()

            // A press on the input is reported as a click on it
            LaunchedEffect(interactionSource) {
                // collect suspends for as long as the effect lives; the collector captures the
                // onSearchInputClick passed in when the effect started, because the remembered
                // source key never changes.
                interactionSource.interactions.collect(OnSuccessCollector(onSearchInputClick))
            }

            // The clear button's visibility depends on focus and on whether the text is blank, so
            // whitespace-only text counts as empty here.
            val showClearButton = rememberClearButtonVisible(true, isFocused, searchText.text.isBlank())

            val trailingIcon: @Composable () -> Unit = {
                androidx.compose.animation.AnimatedVisibility(visible = showClearButton) {
                    // Disabled while active, so the clear button cannot change the text under the
                    // overlay.
                    IconButton(onClick = { onClear() }, enabled = !isActive) {
                        Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
                    }
                }
            }

            // The search icon appears only in CLASSIC mode; in other modes that start area is
            // taken by the mode button placed over the field below.
            val leadingIcon: @Composable () -> Unit = {
                if (searchMode == SearchMode.CLASSIC) {
                    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides AppDimens.smallIconSize) {
                        Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                    }
                }
            }

            val cornerRadius = AppDimens.cornerRadius
            // drawRoundRect takes pixels, so the dp radius is converted with the current density;
            // for example, 8.dp at density 2 becomes 16f, matching the container's
            // RoundedCornerShape.
            val cornerRadiusPx = with(LocalDensity.current) { cornerRadius.toPx() }

            // weight(1f) gives this box the row width left over after the spacers and the back
            // button.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.CenterStart,
            ) {
                // Disabled while active, but the decoration and container are always told enabled
                // = true, so their colors don't switch to the disabled look; zero content padding
                // keeps the text right next to the icons.
                BasicTextField(
                    value = searchText,
                    onValueChange = onInputStateUpdated,
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .height(AppDimens.inputHeight)
                        .padding(end = AppPaddings.medium)
                        .fillMaxWidth()
                        .searchFieldModifier()
                        .conditional(isActive) {
                            // Draws the tint behind the field's content with the same corner
                            // radius as its container, so the darkened shape lines up with the
                            // rounded field.
                            Modifier.drawBehind {
                                drawRoundRect(
                                    color = overlayColor,
                                    cornerRadius = CornerRadius(cornerRadiusPx),
                                )
                            }
                        },
                    enabled = !isActive,
                    textStyle = LocalAppTypography.current.body,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Search,
                    ),
                    keyboardActions = KeyboardActions(
                        onSearch = {
                            if (!searchText.text.isBlank()) {
                                // Blank input such as "  " sends nothing; otherwise the raw text
                                // is sent without trimming, so " cat " arrives as " cat ".
                                onQueryApply(SearchViewModelDS.Query(searchText.text))
                            }
                        },
                    ),
                    singleLine = true,
                    interactionSource = interactionSource,
                    cursorBrush = SolidColor(colors.accent),
                    decorationBox = { innerTextField ->
                        TextFieldDefaults.DecorationBox(
                            value = searchText.text,
                            innerTextField = innerTextField,
                            enabled = true,
                            singleLine = true,
                            visualTransformation = VisualTransformation.None,
                            interactionSource = interactionSource,
                            placeholder = { Text(text = stringResource(R.string.search_hint)) },
                            leadingIcon = leadingIcon,
                            trailingIcon = trailingIcon,
                            colors = searchTextFieldColors(),
                            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
                            container = {
                                TextFieldDefaults.Container(
                                    enabled = true,
                                    isError = false,
                                    interactionSource = interactionSource,
                                    shape = RoundedCornerShape(cornerRadius),
                                )
                            },
                        )
                    },
                )

                // Drawn after the field inside a CenterStart box, so this button overlays the
                // start of the field, where CLASSIC mode would show the search icon.
                if (searchMode != SearchMode.CLASSIC) {
                    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides AppDimens.smallIconSize) {
                        val mode = searchMode
                        // A mode without an icon shows no button at all.
                        val bttnIcon = mode.bttnIcon
                        if (bttnIcon != null) {
                            // Clicking passes the current mode back to the caller, which decides
                            // what to switch to.
                            IconButton(
                                onClick = { onSearchModeClick(mode) },
                                modifier = Modifier
                                    .padding(AppPaddings.small)
                                    .size(AppDimens.smallIconSize)
                                    .background(AppThemeLocal.current.regularWhite, RoundedCornerShape(cornerRadius)),
                            ) {
                                Icon(painter = painterResource(id = bttnIcon), contentDescription = null)
                            }
                        } else {
                            // This runs during composition, so it logs again on each recomposition
                            // while such a mode is selected.
                            CrashReporter.log("Illegal searchMode icon")
                        }
                    }
                }
            }
        }

    }

}

/**
 * Inactive, CLASSIC mode, with empty text and no-op callbacks, so only the placeholder, back arrow
 * and search icon are shown.
 */
@Preview
@Composable
private fun SearchToolbarPreview() {
    AppTheme(false) {
        SearchToolbar(
            searchText = TextFieldValue(""),
            onLeftIconClick = {},
            onInputStateUpdated = {},
            onClear = {},
            onQueryApply = {},
            searchMode = SearchMode.CLASSIC,
            onSearchModeClick = {},
            isActive = false,
            onOverlayClick = {},
            onSearchInputClick = {},
        )
    }
}

/**
 * Fills the whole bounds of the modified element with color, beneath that element's own content;
 * the toolbar uses it for its full-width tint.
 */
@Composable
fun Modifier.overlayColor(color: Color): Modifier = composed {
    drawBehind {
        drawRect(color)
    }
}
