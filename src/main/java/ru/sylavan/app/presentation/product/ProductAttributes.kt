/*
 * Renders a product's attributes as title-and-subtitle rows, one row per attribute, with the
 * attribute name as title and its values joined into one annotated subtitle. The subtitle is built
 * inside remember keyed on the attribute, so it is rebuilt only when that attribute changes.
 */
package ru.sylavan.app.presentation.product

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.tooling.preview.Preview

import app.ui.TitleAndSubtitle

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

import ru.sylavan.app.presentation.product.info.ds.ProductAttributeUI

import theme.AppTheme

@Composable
internal fun ProductAttributes(
    modifier: Modifier = Modifier,
    productAttributes: ImmutableList<ProductAttributeUI>
) {
    productAttributes.forEach { attribute ->
        // Non-blank values, one per line, each parsed from HTML
        val text = remember(attribute) {
            buildAnnotatedString {
                // The index counts only values that survive the filter, so a blank value adds no
                // empty line; e.g. ["", "Italy", " ", "Spain"] gives "Italy\nSpain" with no
                // leading newline.
                attribute.value.filterNot(CharSequence::isBlank).forEachIndexed { i, word ->
                    if (i > 0) append("\n")
                    append(AnnotatedString.fromHtml(word))
                }
            }
        }

        // Every row gets the same modifier, and a null onClick leaves the rows without a click
        // handler.
        TitleAndSubtitle(
            modifier = modifier,
            title = AnnotatedString(attribute.name),
            textBottom = text,
            onClick = null
        )
    }
}

@Preview
@Composable
private fun ProductAttributesPreview() {
    AppTheme(false) {
        ProductAttributes(
            productAttributes = persistentListOf(
                ProductAttributeUI(id = "", name = "Country", value = persistentListOf("Italy"), isPrimary = true),
            )
        )
    }
}
