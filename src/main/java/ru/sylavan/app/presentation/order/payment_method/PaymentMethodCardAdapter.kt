/*
 * Lists PaymentMethod rows through one PaymentMethodCardDelegate, which receives every constructor
 * argument unchanged. New lists are diffed off the main thread with DIFF before rows update.
 */
package ru.sylavan.app.presentation.order.payment_method

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import androidx.recyclerview.widget.DiffUtil
import ru.sylavan.app.domain.model.order.PaymentMethod
import com.chauthai.swipereveallayout.ViewBinderHelper

class PaymentMethodCardAdapter(
  isOffline: Boolean,
  viewBinderHelper: ViewBinderHelper,
  cardClickListener: (PaymentMethod, Int) -> Unit,
  addNewCardClickListener: () -> Unit,
  deleteCardListener: (PaymentMethod, Int) -> Unit
) : AsyncListDifferDelegationAdapter<PaymentMethod>(DIFF) {

  init {
    // Starts with an empty list so the delegate sees a non-null list before the first real
    // submission.
    setItems(ArrayList())
    delegatesManager.addDelegate(
      PaymentMethodCardDelegate(
        isOffline,
        viewBinderHelper,
        cardClickListener,
        addNewCardClickListener,
        deleteCardListener
      )
    )
  }
}

private val DIFF = object : DiffUtil.ItemCallback<PaymentMethod>() {

  override fun areItemsTheSame(
    oldItem: PaymentMethod,
    newItem: PaymentMethod
  ): Boolean {
    // Identity check: an equal but newly built PaymentMethod counts as a different item.
    // Submitting fresh copies therefore removes and reinserts rows instead of rebinding them.
    return oldItem === newItem
  }

  override fun areContentsTheSame(
    oldItem: PaymentMethod,
    newItem: PaymentMethod
  ): Boolean {
    return oldItem == newItem
  }
}
