/*
 * Fills the order detail screen from one OnlineOrderDetail, writing text, visibility and icons
 * into the fragment's binding and then delegating to fragment helpers, the status view and the
 * payment info view. The cancel action it installs holds this detail, and it subscribes
 * NotificationsObserver and CreateOrderErrorObserver, wrapped in EventObserver, to the update view
 * model's events.
 */
package onlineorder

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.order.OnlineOrderDetail
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.android.widget.setStartDrawable
import ru.sylavan.app.extension.androidx.lifecycle.EventObserver
import ru.sylavan.app.presentation.extensions.replaceByPhoneMask
import ru.sylavan.app.presentation.order.detail.OrderBuyStatus
import ru.sylavan.app.presentation.order.detail.OrderDetailBuyMethod
import ru.sylavan.app.presentation.order.detail.online_order.OnlineOrderDetailFragment

internal class OrderDetailObserver(
    private val fragment: OnlineOrderDetailFragment
) : (OnlineOrderDetail) -> Unit {
    override fun invoke(orderResponse: OnlineOrderDetail) {
        with(fragment.binding) {
            infoContainer.isVisible = true
            // The status supplies a color resource id, which is resolved against the context and
            // applied as a single-color tint to the status background.
            orderStatusBackground.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        orderResponse.status.getOrderStatusBackgroundTint()
                    )
                )
            fragment.setUpStatusShield(orderResponse.status, orderResponse.orderData)
            toolbarTitle.text = orderResponse.orderData.operationType
            toolbarSubtitle.text = orderResponse.orderData.orderDate

            // Pickup is chosen only when buyMethod equals PICKUP's code, showing the pickup title
            // and gmName; any other buyMethod gets the delivery title and addressFull.
            val deliverySubtitle = if (OrderDetailBuyMethod.PICKUP.code == orderResponse.orderData.buyMethod) {
                dateAndTimeTitle.text = fragment.resources.getString(R.string.pick_up_date_time)
                orderResponse.orderData.gmName ?: ""
            } else {
                dateAndTimeTitle.text = fragment.resources.getString(R.string.delivery_date_time)
                orderResponse.orderData.addressFull ?: ""
            }
            orderDeliverySubtitle.text = deliverySubtitle
            // A null gmName or addressFull becomes an empty string, which hides the subtitle
            // instead of showing a blank line.
            orderDeliverySubtitle.isVisible = deliverySubtitle.isNotEmpty()

            // The else branch hides both comment views, so a comment from an earlier detail does
            // not stay visible once a detail without one arrives.
            if (!orderResponse.orderData.comment.isNullOrEmpty()) {
                courierCommentTitle.isVisible = true
                courierCommentSubtitle.isVisible = true
                courierCommentSubtitle.text = orderResponse.orderData.comment
            } else {
                courierCommentTitle.isVisible = false
                courierCommentSubtitle.isVisible = false
            }

            dateAndTimeSubtitle.text = orderResponse.orderData.plannedDate
            // A null status leaves the previous text in the view, while the icon below is set from
            // statusCode on every call.
            orderResponse.buyData.status?.let {
                paymentMethodStatus.text = it
            }
            val statusIcon = if (OrderBuyStatus.isOrderPayed(orderResponse.buyData.statusCode)) {
                R.drawable.ic_paid_payment_status
            } else {
                R.drawable.ic_not_paid_payment_status
            }
            paymentMethodStatus.setStartDrawable(statusIcon)

            orderPromoView.setItems(orderResponse.promo)

            // Name and masked phone are formatted into one string by the shared name-phone
            // resource.
            recipientSubtitle.text = fragment.resources.getString(
                R.string.order_details_payment_method_name_phone,
                orderResponse.replacementsData.name,
                orderResponse.replacementsData.phone.replaceByPhoneMask()
            )

            // Blank counts as missing here, while the comment check above only treats null or
            // empty as missing; the backup line puts a fixed label where the name goes.
            if (!orderResponse.replacementsData.phoneBackup.isNullOrBlank()) {
                backupRecipientSubtitle.visibleOrGone(true)
                backupRecipientSubtitle.text = fragment.resources.getString(
                    R.string.order_details_payment_method_name_phone,
                    fragment.resources.getString(R.string.order_details_backup_phone),
                    orderResponse.replacementsData.phoneBackup.replaceByPhoneMask()
                )
            } else {
                backupRecipientSubtitle.visibleOrGone(false)
            }

            orderStatusView.setData(orderResponse)

            fragment.setOrderContextData(orderResponse)

            fragment.setPaymentName(orderResponse.buyData.name, orderResponse.buyData.cardNumberEnd)
            fragment.setPaymentIcon(orderResponse.buyData.paymentProvider)

            fragment.configureMapView(orderResponse)

            paymentInfoView.setUpServiceFee(orderResponse.orderData.serviceChargePrice)
            paymentInfoView.setOnlineData(orderResponse)
            // The listener receives this detail, so canCancelOrder is checked against the detail
            // shown when the listener was set.
            paymentInfoView.setCancelOrderClickListener(CancelOrderClickAction(fragment, orderResponse))
            // Tying these observers to viewLifecycleOwner limits them to the lifetime of the
            // fragment's view.
            fragment.updateViewModel.successNotificationsEvent.observe(
                fragment.viewLifecycleOwner, EventObserver(NotificationsObserver(fragment))
            )
            fragment.updateViewModel.addToExistingOrderWarningEvent.observe(
                fragment.viewLifecycleOwner, EventObserver(CreateOrderErrorObserver(fragment))
            )
        }
    }
}
