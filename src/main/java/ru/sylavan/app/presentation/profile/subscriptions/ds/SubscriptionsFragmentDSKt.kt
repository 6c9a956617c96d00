/*
 * Builds the two agreement labels as annotated strings that differ only in their closing phrase.
 * In each one, only the orange word carries a "urlTag" annotation, which holds the agreement URL
 * or a fixed fallback.
 */
package ru.sylavan.app.presentation.profile.subscriptions.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import theme.LocalAppColors

@Composable
public fun prepareImText(agreementIm: String?): AnnotatedString {
    // A null URL from the model, as before loading finishes, falls back to a fixed string so the
    // annotation is always present.
    val urlTag: String = agreementIm ?: "shop.example"
    return buildAnnotatedString {
        append("Я хочу ")
        pushStringAnnotation(
            tag = "urlTag",
            annotation = urlTag
        )
        // Reading LocalAppColors here is why these builders must be @Composable.
        withStyle(style = SpanStyle(color = LocalAppColors.current.regularOrange)) {
            append("получать")
        }
        // closes the "urlTag" annotation
        pop()
        append(" информацию о специальных предложениях и акциях интернет-магазина")
    }
}

@Composable
public fun preparePlText(agreementPl: String?): AnnotatedString {
    val urlTag: String = agreementPl ?: "shop.example"
    return buildAnnotatedString {
        append("Я хочу ")
        pushStringAnnotation(
            tag = "urlTag",
            annotation = urlTag
        )
        withStyle(style = SpanStyle(color = LocalAppColors.current.regularOrange)) {
            append("получать")
        }
        // closes the "urlTag" annotation
        pop()
        append(" информацию о специальных предложениях и акциях гипермаркета")
    }
}
