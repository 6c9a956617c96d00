/*
 * Wraps the arguments of a DeliveryPointsScreen call in a two-argument function object taking a
 * Composer and an Int, so the screen can be invoked later as a composable body. invoke ignores its
 * own changed argument. Instead it forwards the stored changedFlags with the lowest bit set,
 * passed through updateChangedFlags.
 */
package app.shoppinglist.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.main.shoppinglist.delivery_points.ds.DeliveryPointsBottomsSheetDS

class DeliveryPointsScreenLambda(
    private val deliveryPoints: DeliveryPointsBottomsSheetDS,
    private val deliveryBenefitText: Int,
    private val unselectedButtonText: Int,
    private val amount: Double,
    private val serviceAmount: Double,
    private val totalAmount: Double,
    private val isSelected: Boolean,
    private val onDismiss: () -> Unit,
    private val changedFlags: Int,
): Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        deliveryPoints.DeliveryPointsScreen(
            deliveryBenefitText = deliveryBenefitText,
            unselectedButtonText = unselectedButtonText,
            amount = amount,
            serviceCharge = serviceAmount,
            total = totalAmount,
            isSelectedProgress = isSelected,
            onDismissedEvent = onDismiss,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 0x1)
        )
    }

}
