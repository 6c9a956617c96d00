/*
 * A shared four-argument callback that ignores model, selection flag, quantity and
 * ChangeQuantityVariant and returns Unit, for places needing such a handler without any reaction.
 */
package app.scanner.ui

import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.scanner.model.ScannedEntityPickerModel

object ScanVariantAction : (
    ScannedEntityPickerModel,
    Boolean,
    Double,
    ChangeQuantityVariant,
) -> Unit {
    override fun invoke(
        model: ScannedEntityPickerModel,
        selected: Boolean,
        quantity: Double,
        variant: ChangeQuantityVariant,
    ): Unit = Unit
}
