package app.ui.input

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.AppDimens
import ru.sylavan.app.R

/**
 * Square icon button of the card number field that opens the scanner: the scan picture, described
 * by the word "scanner".
 */
internal class ButtonContent2(private val onClick: () -> Unit) {
    @Composable
    operator fun invoke() {
        // Keyed on onClick only in effect, since the constant key never changes; a new callback
        // rebuilds the wrapper.
        val click = remember(true, onClick) { { onClick() } }
        IconButton(
            onClick = click,
            modifier = Modifier.size(AppDimens.iconButtonSize),
        ) {
            Icon(painter = painterResource(R.drawable.ic_barcode_scanner_grey), contentDescription = stringResource(R.string.scanner))
        }
    }
}
