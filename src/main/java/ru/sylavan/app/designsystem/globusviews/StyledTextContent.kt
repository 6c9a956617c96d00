/*
 * Draws text on one line with the given styling and records every layout result in a caller-owned
 * state through a remembered StateSetter.
 */
package ru.sylavan.app.designsystem.globusviews

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

/**
 * The StateSetter is remembered per valueState, so the same callback survives recompositions; a
 * new state object gets a new setter. maxLines is always 1, so text wider than the space is cut
 * rather than wrapped, and the stored layout then describes that single line.
 */
@Composable
fun StyledTextContent(
    text: String,
    textColor: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    fontStyle: FontStyle?,
    fontFamily: FontFamily?,
    letterSpacing: TextUnit,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    lineHeight: TextUnit,
    softWrap: Boolean,
    valueState: MutableState<TextLayoutResult>,
    style: TextStyle,
) = Text(
    text = text,
    color = textColor,
    onTextLayout = remember(valueState) { StateSetter(valueState) },
    fontSize = fontSize,
    fontWeight = fontWeight,
    fontStyle = fontStyle,
    fontFamily = fontFamily,
    letterSpacing = letterSpacing,
    textDecoration = textDecoration,
    textAlign = textAlign,
    lineHeight = lineHeight,
    softWrap = softWrap,
    maxLines = 1,
    style = style
)
