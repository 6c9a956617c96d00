/*
 * Renders every payment-method row with one swipeable holder. A row is one of three kinds: the
 * add-new-card entry, the offline option, or a deletable entry revealed by swiping. The delegate
 * keeps the callbacks, the offline flag and the swipe helper. It passes them with the list size to
 * ViewHolder.bind, which sets the icon, label, selection mark, swipe lock and separators.
 */
package ru.sylavan.app.presentation.order.payment_method

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.R
import ru.sylavan.app.databinding.CardItemBinding
import ru.sylavan.app.domain.model.order.PaymentMethod
import ru.sylavan.app.extension.android.view.viewBinding
import ru.sylavan.app.extension.android.view.visibleOrInvisible
import com.chauthai.swipereveallayout.ViewBinderHelper
import java.util.Locale

class PaymentMethodCardDelegate(
  private val isOffline: Boolean,
  private val viewBinderHelper: ViewBinderHelper,

  private val cardClickListener: (PaymentMethod, Int) -> Unit,
  private val addNewCardClickListener: () -> Unit,

  private val deleteCardClickListener: (PaymentMethod, Int) -> Unit
) : AdapterDelegate<List<PaymentMethod>>() {

  override fun isForViewType(items: List<PaymentMethod>, position: Int): Boolean {
    // Claims every position, so it works only as the sole delegate, which is how the adapter
    // registers it.
    return true
  }

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    return ViewHolder(parent.viewBinding(CardItemBinding::inflate))
  }

  override fun onBindViewHolder(
    items: List<PaymentMethod>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: MutableList<Any>
  ) {
    (holder as ViewHolder).bind(
      items[position],
      cardClickListener, addNewCardClickListener,
      items.size,
      deleteCardClickListener
    )
  }

  inner class ViewHolder(internal val binding: CardItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    var isAdd: Boolean = false

    fun bind(
      item: PaymentMethod,
      cardClickListener: (PaymentMethod, Int) -> Unit,
      addNewCardClickListener: () -> Unit,
      itemCount: Int,
      deleteCardClickListener: (PaymentMethod, Int) -> Unit
    ) {
      // The branches below set the drag lock, click listener, icon and label on each bind. Holders
      // are recycled, so leftovers from the previous item must be overwritten. Worked key: linkId
      // "42" with paymentSystemId 7 gives "427".
      this.isAdd = item.isAddNewCardView
      // Swipe state is tracked per card under a key built from its link and payment system
      viewBinderHelper.bind(binding.swipeLayout, (item.linkId ?: "empty") + item.paymentSystemId)
      with(binding) {
        if (item.isAddNewCardView) {
          // The add entry cannot be dragged open to expose delete.
          binding.swipeLayout.setLockDrag(true)
          mainCardLayout.setOnClickListener { addNewCardClickListener() }
          cardImageView.setImageResource(R.drawable.ic_add_new_card)
          // Clears the rounded background that the card branch sets on a recycled holder.
          cardImageView.background = null
          cardTextView.text = root.resources.getString(R.string.add_new_card)
          selectedImageView.visibility = View.INVISIBLE
        } else {
          // bindingAdapterPosition is read when the click happens, so it reflects the row's
          // current position after list changes.
          mainCardLayout.setOnClickListener { cardClickListener(item, bindingAdapterPosition) }
          // Matched by exact lowercase string; offline rows are locked and get no delete listener.
          if (item.paymentSystem == "offline") {
            binding.swipeLayout.setLockDrag(true)
            cardImageView.setImageResource(R.drawable.ic_payment_on_recipient)
            cardImageView.background = null
            cardTextView.text = item.name
          } else {
            binding.swipeLayout.setLockDrag(false)
            binding.deleteCardLayout.setOnClickListener {
              deleteCardClickListener.invoke(
                item,
                bindingAdapterPosition
              )
            }
            if (item.paymentSystem == "sberpay") {
              cardImageView.setImageResource(R.drawable.ic_sberpay_big)
            } else {
              // A null provider hides the icon but keeps its space; the when below then falls to
              // its else branch.
              cardImageView.visibleOrInvisible(item.paymentProvider != null)
              // An unknown or null provider falls back to the mastercard icon and logs an error.
              val iconResId = when (item.paymentProvider) {
                "VISA" -> R.drawable.ic_visa
                "MAESTRO" -> R.drawable.ic_maestro
                "MASTERCARD" -> R.drawable.ic_mastercard
                "JCB" -> R.drawable.ic_jcb
                "MIR" -> R.drawable.ic_mir
                "CUP" -> R.drawable.ic_unionpay
                "AMEX" -> R.drawable.ic_amex
                else -> R.drawable.ic_mastercard.also {
                  Log.e("Payment", "Wrong card payment provider")
                }
              }
              cardImageView.setImageResource(iconResId)
              cardImageView.background =
                AppCompatResources.getDrawable(cardImageView.context, R.drawable.bg_rounded_4_white_color)
            }
            // Label example: provider "VISA" and ending "1234" give "Visa・1234". A null provider
            // uses item.name instead.
            val stringBuilder = StringBuilder()
              .append(
                item.paymentProvider?.lowercase(Locale.getDefault())?.replaceFirstChar { it.uppercase() }
                  ?: item.name
              )
            if (!item.cardNumberEnd.isNullOrBlank()) {
              stringBuilder.append("\u30fb").append(item.cardNumberEnd)
            }
            cardTextView.text = stringBuilder
          }
          // applied is nullable; null counts as not selected.
          if (item.applied == true) {
            selectedImageView.visibility = View.VISIBLE
          } else {
            selectedImageView.visibility = View.INVISIBLE
          }
        }
        // Example: with 3 items this holds at position 2. The last row always hides the delete
        // separator, and hides the main separator only when isOffline.
        if (bindingAdapterPosition == itemCount - 1) {
          if (isOffline) {
            mainSeparator.visibility = View.GONE
          } else {
            mainSeparator.visibility = View.VISIBLE
          }
          deleteSeparator.visibility = View.GONE
        } else {
          deleteSeparator.visibility = View.VISIBLE
        }
      }
    }
  }
}
