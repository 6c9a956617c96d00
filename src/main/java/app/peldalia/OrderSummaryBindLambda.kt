/*
 * Switch selects between two jobs. Switch 0 marks the PeldaLiaFragment purchase method as refresh,
 * launches DeliveryPriceContinuation when saved address details exist, and then clears them. Any
 * other switch renders a Summary and Parameters pair into the OrderUpdateProductsFragment cart
 * footer. It also sets the error panel and save button by comparing the order price against the
 * minimum-order and free-delivery thresholds.
 */
package app.peldalia

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.order.AddressDetails
import ru.sylavan.app.domain.model.order.Parameters
import ru.sylavan.app.domain.model.order.Summary
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment
import ru.sylavan.app.presentation.order.order_change_products.OrderUpdateProductsFragment
import ru.sylavan.app.util.NumbersFormatter

class OrderSummaryBindLambda(
    @JvmField
    val target: BaseFragment<*>,
    @JvmField
    val switch: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
  override fun invoke(value: Any?): Any? {
    when (switch) {
      0 -> {
        val fragment = target as PeldaLiaFragment
        fragment.viewModel.purchaseMethodSolution = "refresh"
        val addressDetails: AddressDetails? = fragment.viewModel.savedAddressDetails
        if (addressDetails != null) {
          // The details are captured by the coroutine before the field is cleared below, so
          // clearing it does not affect the launched work.
          fragment.lifecycleScope.launch()
          {
            DeliveryPriceContinuation(fragment, addressDetails)
          }
        }
        fragment.viewModel.savedAddressDetails = null
        return Unit
      }
      else -> {
        // This is an unchecked cast: a value that is not a Pair throws here.
        val pair = value as Pair<Summary, Parameters>
        val summary = pair.first
        val params = pair.second
        val fragment = target as OrderUpdateProductsFragment
        with(fragment.binding.cartBottom) {
          renderWith(summary, params.chipInformation)
          val deliveryMethod: Int? = params.deliveryMethod
          if (deliveryMethod != null) {
            setupDeliveryField(deliveryMethod)
          }
          topDividerVisibility(false)
          setupNotification(summary.weightNotification)
          setupBonusRedeem(summary.bonusesConsume)
          setupBonusReceive(summary.bonusesAccrual)
          setUpServiceFee(summary.serviceChargePrice, false, false,
              fragment.onServiceFeeClick)
        }
        with(fragment) {
          // Prices arrive in units of one hundredth and are divided by 100. A null current price
          // counts as 0.0.
          val summaryPrice: Double = summary.currentOrderPrice?.toDouble()?.div(100) ?: 0.0
          val minLimit: Double = summary.minOrderPrice.toDouble() / 100
          val max: Double = summary.storeFreeDelivery.toDouble() / 100
          // Both ranges are closed, so a price equal to minLimit lands here. For example, a
          // minimum of 100000 gives 1000.0, and a price of 1000.0 disables saving.
          if (summaryPrice in 0.0..minLimit) {
            with(binding) {
              changeOrderErrorContainer.visibility = View.VISIBLE
              setupInfoView(getString(R.string.order_from, NumbersFormatter.formatPrice(minLimit)),
                  R.drawable.ic_failure, R.color.primary_orange,
                  fragment.orderPointsItemClickListener)
              changeOrderDetailsSaveBtn.setText(getString(R.string.add_products_on,
                  NumbersFormatter.formatPrice(summary.allowSaveSum.toDouble() / 100)))
              changeOrderDetailsSaveBtn.isEnabled = false
            }
          } else if (summaryPrice in minLimit..max) {
            with(binding) {
              changeOrderErrorContainer.visibility = View.VISIBLE
              setupInfoView(
                  getString(R.string.free_delivery_from,
                      NumbersFormatter.formatPrice(max)), R.drawable.ic_info,
                  R.color.regular_grey,
                  fragment.orderPointsItemClickListener)
              changeOrderDetailsSaveBtn.isEnabled = true
              changeOrderDetailsSaveBtn.setText(getString(R.string.save_changes_btn_title))
            }
          } else {
            with(binding) {
              changeOrderErrorContainer.visibility = View.GONE
              changeOrderDetailsSaveBtn.isEnabled = true
              changeOrderDetailsSaveBtn.setText(getString(R.string.save_changes_btn_title))
            }
          }
        }
        return Unit
      }
    }
  }
}
