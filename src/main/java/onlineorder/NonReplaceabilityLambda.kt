/*
 * Handles two unrelated results by action code: 0 shows or hides the non-replaceability rows of
 * the order detail screen, and any other code turns the first address suggestion into a delivery
 * price request on PeldaLiaFragment. Both receiver and argument are cast unchecked, so each must
 * match the code.
 */
package onlineorder

import android.view.View
import ru.sylavan.app.domain.model.context.Suggestions
import ru.sylavan.app.domain.model.context.addressWithoutCountry
import ru.sylavan.app.domain.model.order.AddressDetails
import ru.sylavan.app.domain.model.order.OnlineOrderDetail
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment
import ru.sylavan.app.presentation.order.detail.online_order.OnlineOrderDetailFragment

class NonReplaceabilityLambda(
    private val receiver: BaseFragment<*>,
    private val action: Int,
) : (Any?) -> Unit {
  override fun invoke(argument: Any?) {
    when (action) {
      0 -> {
        val orderDetail = argument as OnlineOrderDetail
        val fragment = receiver as OnlineOrderDetailFragment
        val nonReplaceability = orderDetail.orderData.nonReplaceability
        // The rows show only when statusText is non-null and non-empty; a null nonReplaceability
        // or an empty text hides both title and subtitle.
        if (!nonReplaceability?.statusText.isNullOrEmpty()) {
          fragment.binding.onlineDetailReplacementsTitle.visibility = View.VISIBLE
          fragment.binding.onlineDetailReplacementsSubtitle.visibility = View.VISIBLE
          fragment.binding.onlineDetailReplacementsSubtitle.text = nonReplaceability?.statusText ?: ""
        } else {
          fragment.binding.onlineDetailReplacementsTitle.visibility = View.GONE
          fragment.binding.onlineDetailReplacementsSubtitle.visibility = View.GONE
        }
      }
      else -> {
        val suggestions = argument as Suggestions
        val fragment = receiver as PeldaLiaFragment
        // Only the first suggestion is used; an empty list, or a first item without data, takes
        // the out-of-delivery branch.
        val data = suggestions.suggestions.firstOrNull()?.data
        if (data != null) {
          // Missing coordinates become 0.0 and a missing city becomes an empty location; the four
          // leading fields are blank strings.
          fragment.viewModel.getDeliveryPrice(AddressDetails("", "", "", "", data.addressWithoutCountry(),
              latitude = data.latitude ?: 0.0, longitude = data.longitude ?: 0.0, street = data.street,
              house = data.house, location = data.city ?: ""), false)
        } else {
          // With no resolved address, the screen is set out of delivery and the address LiveData
          // reverts to the saved details; assigning value directly needs the main thread.
          fragment.setOutOfDelivery()
          fragment.viewModel.addressDetailsLiveData.value = fragment.viewModel.savedAddressDetails
        }
      }
    }
  }
}
