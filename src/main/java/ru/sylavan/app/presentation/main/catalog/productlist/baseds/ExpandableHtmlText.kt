package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppPaddings
import ru.sylavan.app.designsystem.wevview.HtmlTextComposeDS

/**
 * Renders HTML text with bottom padding, collapsed to three lines while the text can be expanded
 * and is not expanded yet.
 */
@Composable
fun ExpandableHtmlText(
    expanded: Boolean,
    html: String,
    textStyle: TextStyle,
    textColor: Color,
    showTextButton: Boolean,
    onLinkClick: (String) -> Unit,
) {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = AppPaddings.bannerBottom)
    HtmlTextComposeDS(
        // ConditionalModifier is applied only while the text is expandable
        if (showTextButton) ConditionalModifier(modifier) else modifier,
        html,
        textStyle,
        textColor,
        null,
        TextAlign.Start,
        // Limited to three lines while expandable and not yet expanded
        if (showTextButton && !expanded) 3 else Int.MAX_VALUE,
        onLinkClick,
    )
}
