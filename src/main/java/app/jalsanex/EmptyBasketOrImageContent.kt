/*
 * Supplies the image slot of the modal alert, built from the alert's image string.
 */
package app.jalsanex

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.jalsanex.CommunicationRequestModalAlert
import ru.sylavan.app.presentation.main.general.home.jalsanex.ds.JalsaNexBottomSheetDS

class EmptyBasketOrImageContent(
    private val ds: JalsaNexBottomSheetDS,
    private val alert: CommunicationRequestModalAlert,
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // Previews show a local placeholder instead of loading the remote image
        if (LocalInspectionMode.current) {
            // The drawable is drawn at its intrinsic size, with no modifier and no description.
            Image(painter = painterResource(R.drawable.ic_empty_basket), contentDescription = null)
        } else {
            // An empty Modifier is passed, so sizing is left to the enclosing image container.
            oblevex.AsyncStateFullImage(modifier = Modifier, image = alert.image)
        }
    }
}
