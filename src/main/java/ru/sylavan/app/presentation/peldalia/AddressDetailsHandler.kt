/*
 * Applies an AddressDetails value to the PeldaLiaFragment order screen. It writes the address and
 * a flat/floor/entrance summary into two fields, toggles the address clear icon, and then decides
 * whether to request, show or clear the delivery price and map pin. Which path runs depends on
 * view-model flags. When dontSetAddress is false, the address is drawn normally. When it is true
 * and redSquareError is set, the fields fall back to placeholders. Otherwise the value is dropped
 * and the flag is cleared.
 */
package ru.sylavan.app.presentation.peldalia

import app.peldalia.EmptyAction
import app.peldalia.NoOpAction
import app.peldalia.ResetAddressAction
import com.yandex.mapkit.map.CameraPosition
import java.math.BigDecimal
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.order.AddressDetails
import ru.sylavan.app.presentation.custom.view.BaseOrderEditText

/**
 * Implementing the function type lets an instance be passed wherever an (AddressDetails) -> Unit
 * callback is expected.
 */
class AddressDetailsHandler(private val fragment: PeldaLiaFragment) :
  (AddressDetails) -> Unit {
  override fun invoke(addressDetails: AddressDetails) {
    if (!fragment.viewModel.dontSetAddress) {
      fragment.viewModel.bigZoom = true

      val addressFull = addressDetails.fullAddress

      fragment.binding.addressDetailsEditText.apply {
        if (!addressFull.isNullOrEmpty()) {
          setMainText(addressFull)
          setTextColor(BaseOrderEditText.Color.SELECTED_COLOR)
          fragment.viewModel.deliveryError.value = ""

          fragment.selectSavedAddressInList(fragment.viewModel.addressDetailsLiveData.value)
          // Необходимо показывать уведомление об измение цены доставки после указания адреса
          fragment.showChanceDeliveryToDeliveryWarningMessage(addressFull)
        } else {
          setMainText(fragment.binding.root.context.getString(R.string.add_delivery_address))
          setTextColor(BaseOrderEditText.Color.PLACEHOLDER_COLOR)
        }
      }

      // Each non-empty part is appended as its formatted resource string plus one space, so the
      // summary always ends in a space when any part is present.
      val addressComment = StringBuilder()

      if (addressDetails.apartment.isNotEmpty()) {
        addressComment.append(
          fragment.binding.root.context.getString(
            R.string.address_details_flat,
            addressDetails.apartment
          )
        ).append(" ")
      }

      if (addressDetails.floor.isNotEmpty()) {
        addressComment.append(
          fragment.binding.root.context.getString(
            R.string.address_details_floor,
            addressDetails.floor
          )
        ).append(" ")
      }

      if (addressDetails.porch.isNotEmpty()) {
        addressComment.append(
          fragment.binding.root.context.getString(
            R.string.address_details_entrance,
            addressDetails.porch
          )
        ).append(" ")
      }

      fragment.binding.apply {
        // The last COMMENT_END_INDEX (2) characters are removed before display. A summary of 2
        // characters or fewer, including an empty one, shows the delivery_address_details
        // placeholder instead.
        if (addressComment.length > COMMENT_END_INDEX) {
          orderCommentParent.setMainText(
            addressComment.toString().substring(0, addressComment.length - COMMENT_END_INDEX))
          orderCommentParent.setTextColor(BaseOrderEditText.Color.SELECTED_COLOR)
        } else {
          orderCommentParent.setMainText(
            fragment.binding.root.context.getString(R.string.delivery_address_details))
          orderCommentParent.setTextColor(BaseOrderEditText.Color.PLACEHOLDER_COLOR)
        }

        addressDetailsEditText.apply {
          // The text is compared with the placeholder string set above, so the reset icon appears
          // only for a real address.
          if (getText().isNotEmpty() && getText() != fragment.binding.root.context.getString(R.string.add_delivery_address)) {
            setEndIconVisibility(true)
            setEndIconOnClickListener(ResetAddressAction(fragment))
          } else {
            setEndIconVisibility(false)
            setEndIconOnClickListener(EmptyAction)
          }
        }
      }

      // A set fromAddressDetails flag is cleared on the object before the non-error-LiveData price
      // request. A later call with the same object then takes the other branch.
      if (!addressDetails.fromAddressDetails) {
        // A zero latitude or longitude, or a missing price, means no usable priced point. The pin
        // is removed only for a zero coordinate or while a price is awaited.
        if (addressDetails.latitude == 0.0 || addressDetails.longitude == 0.0
          || addressDetails.deliveryPrice == null
        ) {
          // latitude == 0.0 || longitude == 0.0
          if (addressDetails.latitude == 0.0 || addressDetails.longitude == 0.0
            || fragment.viewModel.waitForDeliveryPrice
          ) {
            fragment.removeDeliveryPin()

            // The camera moves to the default location at zoom 14 only when location was denied
            // and permission is still absent.
            if (fragment.viewModel.isLocationDenied && !fragment.hasLocationPermission()) {
              fragment.moveCamera(
                CameraPosition(
                  PeldaLiaViewModel.RED_SQUARE_LOCATION, 14f, 0f, 0f
                )
              )
            }
          }
        } else if (addressDetails.deliveryPrice == 0.0) {
          // A price of exactly 0.0 triggers a new lookup that reports errors through the error
          // LiveData.
          fragment.viewModel.getDeliveryPrice(addressDetails, useErrorLiveData = true, false)
        } else {
          addressDetails.deliveryPrice?.let {
            // toLong drops the fraction, so 149.9 becomes 149 before display.
            val bigDecimalPrice = BigDecimal.valueOf(it.toLong())
            // Without a house, no price is shown and the user is asked to choose a house.
            if (addressDetails.house != null) {
              fragment.setDeliveryPrice(bigDecimalPrice)
            } else {
              fragment.setSelectHouse()
            }
          }
        }
      } else {
        addressDetails.fromAddressDetails = false
        fragment.viewModel.getDeliveryPrice(addressDetails, useErrorLiveData = false)
      }
    } else if (fragment.viewModel.redSquareError) {
      fragment.viewModel.bigZoom = false

      fragment.binding.apply {
        addressDetailsEditText.apply {
          setMainText(fragment.binding.root.context.getString(R.string.add_delivery_address))
          setTextColor(BaseOrderEditText.Color.PLACEHOLDER_COLOR)
          setEndIconOnClickListener(NoOpAction)
          setEndIconVisibility(false)
        }

        orderCommentParent.apply {
          setMainText(fragment.binding.root.context.getString(R.string.delivery_address_details))
          setTextColor(BaseOrderEditText.Color.PLACEHOLDER_COLOR)
        }
      }

      addressDetails.deliveryPrice?.let {
        // A price of 0 marks the point as outside delivery. A null price removes the pin and moves
        // the camera to the default location at the wider zoom 8.
        if (it.toDouble() == 0.0) {
          fragment.setOutOfDelivery()
        } else {
          fragment.setDeliveryPrice(BigDecimal.valueOf(it.toLong()))
        }
      } ?: run {
        fragment.removeDeliveryPin()
        fragment.moveCamera(
          CameraPosition(
            PeldaLiaViewModel.RED_SQUARE_LOCATION, 8f, 0f, 0f
          )
        )
      }
      // The default location's lookup is drawn, not kept as the chosen address.
      fragment.viewModel.addressDetailsLiveData.value = null
    } else {
      // The value is discarded and the flag reset, so only this one call is skipped.
      fragment.viewModel.addressDetailsLiveData.value = null
      fragment.viewModel.dontSetAddress = false
    }
  }

  companion object {
    private const val COMMENT_END_INDEX = 2
  }
}
