/*
 * Switches a bonus card binding between hidden, online and offline states, and attaches click
 * handlers to each variant. Each show function makes one container visible and hides the other.
 */
package ru.sylavan.app.presentation.widget

import android.view.View

import ru.sylavan.app.databinding.WBonusCardBinding
import ru.sylavan.app.domain.model.Balance
import ru.sylavan.app.presentation.extensions.getBalanceTitleAndSubtitle

fun WBonusCardBinding.showOfflineCard(balance: Balance) {
    clBonusCardRoot.visibility = View.VISIBLE
    onlineCardContainer.visibility = View.GONE
    offlineCardContainer.visibility = View.VISIBLE
    // The first value of the returned pair becomes the title and the second becomes the subtitle.
    balance.getBalanceTitleAndSubtitle(root.resources, false).run {
        balanceTitle.text = first
        balanceSubtitle.text = second
    }
}

fun WBonusCardBinding.showOnlineCard() {
    root.visibility = View.VISIBLE
    onlineCardContainer.visibility = View.VISIBLE
    offlineCardContainer.visibility = View.GONE
}

fun WBonusCardBinding.hideCardInfo() {
    root.visibility = View.GONE
}

fun WBonusCardBinding.setOnlineCardListeners(
    barcodeClickListener: (View) -> Unit,
    historyClickListener: (View) -> Unit,
    chatClickListener: (View) -> Unit
) {
    barcodeButton.setOnClickListener(barcodeClickListener)
    historyButton.setOnClickListener(historyClickListener)
    chatButton.setOnClickListener(chatClickListener)
}

/**
 * The offline container is clickable as a whole, while the online card uses its three buttons.
 */
fun WBonusCardBinding.setOfflineCardListener(clickListener: (View) -> Unit) {
    offlineCardContainer.setOnClickListener(clickListener)
}
