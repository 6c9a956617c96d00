/*
 * Holds one shared composable lambda that draws the grey barcode scanner drawable; InputField
 * passes it as the content of its scan IconButton.
 */
package app.ui.input

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ru.sylavan.app.R

object InputComposables {
    val scanIconContent: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_barcode_scanner_grey),
            contentDescription = null,
            modifier = Modifier
        )
    }
}
