/*
 * Composable wrapper that draws the service fee info of the given bottom sheet and passes on its
 * dismiss callback, so this content can be handed around as a callable object.
 */
package scanresult

import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.main.shoppinglist.servicefee.ServiceFeeInfoBottomSheetDS

internal class ServiceFeeInfoContent(
    private val sheet: ServiceFeeInfoBottomSheetDS,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        sheet.ServiceFeeInfo(onDismiss = onDismiss)
    }
}
