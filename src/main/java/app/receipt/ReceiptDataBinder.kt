/*
 * Fills the receipt sheet's views from a ReceiptOrder and then expands the sheet to fit them. The
 * fragment's binding must exist whenever this is invoked.
 */
package app.receipt

import androidx.core.view.isVisible
import ru.sylavan.app.domain.model.order.ReceiptOrder
import ru.sylavan.app.presentation.order.detail.receipt.ReceiptBottomSheetFragment

/**
 * Заполняет разметку чека данными заказа.
 */
class ReceiptDataBinder(private val fragment: ReceiptBottomSheetFragment) :
    (ReceiptOrder) -> Unit {

    override fun invoke(order: ReceiptOrder) {
        fragment.binding.apply {
            // The data container is made visible on every call, whatever fields the order holds.
            receiptDataContainer.isVisible = true
            receiptTitleTextView.text = order.purchaseData.receiptNumber
            receiptProductTitle.text = order.purchaseData.operationType
            receiptProductDate.text = order.purchaseData.purchaseDate
            fragment.setRecyclerData(order)
            receiptDetailCardBottomView.setData(order)
            // The card row shows only when cardNumber is non-null. Its text is still assigned, so
            // a hidden row gets null text.
            receiptCardItemRoot.isVisible = order.purchaseData.cardNumber != null
            receiptCardNumber.text = order.purchaseData.cardNumber
            receiptOrderDeliveryTitle.text = order.purchaseData.gmName
            receiptOrderDeliverySubtitle.text = order.purchaseData.gmAddress
            fragment.setQrCode(order.purchaseData.url)
            // The comparison with false is true only for an explicit false, so a null refundFlag
            // hides the method title just as true does.
            receiptMethodTitle.isVisible = order.purchaseData.refundFlag == false
            receiptMethodTitle.text = order.purchaseData.receiptMethod
        }
        // The sheet's peek height was taken before the receipt arrived; it opens to its new content
        fragment.expandToNewPeekHeight(fragment.binding.root)
    }
}
