/*
 * Lays out a scrollable column that shows the clearable input field in its default, disabled and
 * error states, then the labeled input with and without the error flag. Spinners and spacers
 * separate the sections. Each field owns its own remembered text, and its change and clear
 * callbacks write back only to that state, so typing in one field leaves the others untouched.
 */
package ru.sylavan.app.designsystem

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import theme.appTypography as PinpointPreivews
import app.ui.compose.LoadingSpinner
import app.ui.input.GInputTextLabeled
import inputs.InputTextClearableWithFlags
import app.theme.AppPaddings

internal object DSInputFieldsPreview {
    @Composable
    operator fun invoke() {
        // Padding is applied before verticalScroll, so the inset stays fixed outside the scrolling
        // viewport instead of scrolling with the content.
        Column(
            modifier = Modifier
                .padding(AppPaddings.medium)
                .verticalScroll(rememberScrollState())
        ) {
            LoadingSpinner()
            Spacer(Modifier.height(AppPaddings.medium))
            // PinpointPreivews is an import alias for appTypography. It is called here to get the
            // title style.
            Text(text = "INPUT", style = PinpointPreivews().title)
            // remember inside the Column content is keyed by its call position, so each field
            // keeps its own text across recompositions.
            var text by remember { mutableStateOf("Input") }
            InputTextClearableWithFlags(
                value = text,
                onValueChange = { text = it },
                placeholder = "Placeholder",
                onClearTrailingIconClick = { text = "" }
            )
            Spacer(Modifier.height(AppPaddings.medium))
            Text(text = "Filled", style = PinpointPreivews().subtitle)
            var text1 by remember { mutableStateOf("Filled") }
            // With enabled set to false, this field shows the disabled look, while its change and
            // clear callbacks are still wired to text1.
            InputTextClearableWithFlags(
                enabled = false,
                value = text1,
                onValueChange = { text1 = it },
                placeholder = "Placeholder",
                onClearTrailingIconClick = { text1 = "" }
            )
            Spacer(Modifier.height(AppPaddings.medium))
            Text(text = "Error Message", style = PinpointPreivews().subtitle)
            var text2 by remember { mutableStateOf("Error") }
            // errorMessage supplies the error text and isError set to true turns the error state
            // on.
            InputTextClearableWithFlags(
                value = text2,
                onValueChange = { text2 = it },
                placeholder = "Placeholder",
                errorMessage = "Error text",
                isError = true,
                onClearTrailingIconClick = { text2 = "" }
            )
            Spacer(Modifier.height(AppPaddings.medium))
            LoadingSpinner()
            Text(text = "TEXT + LABEL", style = PinpointPreivews().title)
            var text3 by remember { mutableStateOf("") }
            // Here errorMessage is passed without isError, unlike the labeled field below, which
            // sets both for comparison.
            GInputTextLabeled(
                value = text3,
                onValueChange = { text3 = it },
                label = "Placeholder",
                errorMessage = "Error text"
            )
            Spacer(Modifier.height(AppPaddings.medium))
            var text4 by remember { mutableStateOf("") }
            GInputTextLabeled(
                value = text4,
                onValueChange = { text4 = it },
                label = "Label",
                errorMessage = "Error text",
                isError = true
            )
            Spacer(Modifier.height(AppPaddings.medium))
            LoadingSpinner()
        }
    }
}
