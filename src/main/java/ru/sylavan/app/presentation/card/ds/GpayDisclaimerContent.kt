/*
 * Lays out a full-width themed button and a disclaimer block in a column, with spacing above the
 * button and between the two.
 */
package ru.sylavan.app.presentation.card.ds

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.infobanner.TitledInfo
import androidx.compose.ui.res.stringResource
import ru.sylavan.app.R
import theme.AppTheme
import app.theme.AppDimens

@Composable
fun GpayDisclaimerContent(modifier: Modifier, onClick: () -> Unit) {
    // The column itself is unmodified; the caller's modifier reaches only the button.
    Column {
        Spacer(modifier = Modifier.height(AppDimens.contentPadding))
        // fillMaxWidth is chained after the caller's modifier, so the button stretches to the
        // available width; a tap goes straight to onClick.
        Button(
            onClick = onClick,
            modifier = modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.primary),
            shape = AppTheme.shapes.button,
            contentPadding = PaddingValues(
                horizontal = AppDimens.contentPadding,
                vertical = AppDimens.buttonVerticalPadding
            ),
            content = {}
        )
        Spacer(modifier = Modifier.height(AppDimens.sectionSpacing))
        // The disclaimer text is a fixed string resource; no parameter changes it.
        TitledInfo(
            title = stringResource(R.string.gpay_card_disclaimer)
        )
    }
}
