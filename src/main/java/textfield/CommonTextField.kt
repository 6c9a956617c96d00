/*
 * Wraps an outlined text field that fills the width, keeps to one line and reports each edit
 * through onTextChanged. The text it shows is always the caller's text.
 */
package textfield

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ru.sylavan.app.R

/**
 * Stands for the design system's single-line text field: [title] is the field's label, and the
 * trailing close icon, shown while there is text, calls [onClear].
 */
@Composable
fun CommonTextField(
    modifier: Modifier = Modifier,
    text: String,
    title: String,
    onTextChanged: (String) -> Unit,
    onClear: () -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // The field keeps no text of its own, so onClear must set text to empty for the field to
    // clear, and the icon is removed once text is empty. The caller's modifier comes before
    // fillMaxWidth, which is always applied.
    OutlinedTextField(
        value = text,
        onValueChange = onTextChanged,
        modifier = modifier.fillMaxWidth(),
        label = { Text(title) },
        trailingIcon = if (text.isEmpty()) null else {
            { IconButton(onClick = onClear) { Icon(painterResource(R.drawable.ic_close), contentDescription = null) } }
        },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
    )
}
