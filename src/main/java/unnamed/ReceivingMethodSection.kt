/*
 * Passes all five arguments to OrderTotalContent unchanged and in the same order, adding no logic
 * of its own.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.domain.model.order.Chips
import ru.sylavan.app.domain.model.order.Summary
import ru.sylavan.app.presentation.model.SelectedReceivingMethod

@Composable
fun ReceivingMethodSection(
    modifier: Modifier,
    receivingMethod: SelectedReceivingMethod,
    summary: Summary,
    chips: Collection<Chips>,
    onClick: () -> Unit
) {
    OrderTotalContent(modifier, receivingMethod, summary, chips, onClick)
}
