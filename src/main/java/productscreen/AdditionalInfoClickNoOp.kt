/*
 * A private singleton callback for additional-info clicks that ignores the clicked item and
 * returns Unit.
 */
package productscreen

import ru.sylavan.app.presentation.product.root.ds.additionalinfo.AdditionalInfoDataItem

private data object AdditionalInfoClickNoOp : (AdditionalInfoDataItem) -> Unit {
    override fun invoke(item: AdditionalInfoDataItem) = Unit
}
