package ru.sylavan.app.presentation.chat.ds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.theme.AppPaddings
import app.ui.compose.generateWords

/**
 * Shows two input states stacked with the shared item spacing: a disabled field holding short
 * text, then an enabled one holding long text.
 */
internal val InputContainerPreviewContent: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.spacedBy(AppPaddings.itemSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        // Disabled with the send button hidden, so the input and attach action appear inactive
        // with the value "123".
        InputContainer(
            modifier = Modifier.fillMaxWidth(),
            onSendClick = {},
            onValueChange = {},
            textFieldValue = TextFieldValue(text = "123"),
            onAddFileClick = {},
            isActive = false,
            showSendButton = false,
            placeholderText = "placeholderText",
        )

        // Thirty generated words give text long enough to exercise wrapping or growth of the input
        // field.
        val exampleText = generateWords(30)

        // Enabled with the send button shown, the counterpart to the disabled field above.
        InputContainer(
            modifier = Modifier.fillMaxWidth(),
            onSendClick = {},
            onValueChange = {},
            textFieldValue = TextFieldValue(text = exampleText),
            onAddFileClick = {},
            isActive = true,
            showSendButton = true,
            placeholderText = "placeholderText",
        )
    }
}
