/*
 * Shows the card hint sheet's support phone as one full-width block that reacts to two gestures.
 * The caller decides what they do: onCall runs on a tap and onCopy on a long press.
 */
package ru.sylavan.app.presentation.base.dialog.ds

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppPaddings
import ru.sylavan.app.R
import theme.AppTheme

/**
 * The support phone of the card hint sheet: a tap calls it, a long press copies it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun CardHintContent(
    onCall: () -> Unit,
    onCopy: () -> Unit,
) {
    // combinedClickable comes before padding, so the vertical padding is part of the touch area.
    // The number comes from the same cc_phone_number resource that the dialog's call and copy
    // listeners use.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(onLongClick = onCopy, onClick = onCall)
            .padding(vertical = AppPaddings.regular),
    ) {
        Text(
            text = stringResource(id = R.string.cc_phone_number),
            style = AppTheme.typography.title,
            color = AppTheme.colors.textPrimary,
        )
    }
}
