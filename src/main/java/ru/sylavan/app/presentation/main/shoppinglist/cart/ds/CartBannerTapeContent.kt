/*
 * Draws the cart's banner tape only when the UI state carries one. Banner clicks go through the
 * fragment, tracker readiness is handed to the fragment, and tick taps go to the view model's
 * watchDog.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.main.banner.BannerTape
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.contract.CartContract
import app.theme.AppPaddings

class CartBannerTapeContent(
    private val onNavigate: (CommonNavigation) -> Unit,
    private val cartFragment: CartFragmentDS,
    private val state: CartContract.UiState
) {

    @Composable
    operator fun invoke() {
        // With no bannerTape in state this composable emits nothing.
        if (state.bannerTape != null) {
            // The reconfigurator's intValue is read once per composition and handed to the tape as
            // its calculator.
            val reconfigurator = cartFragment.viewModel.watchDog.getReconfigurator()
            BannerTape(
                modifier = Modifier.padding(vertical = AppPaddings.vertical),
                banners = state.bannerTape.content,
                onBannerClick = BannerClickAction(onNavigate, cartFragment),
                onBannerTrackerReady = BannerTrackerReadyAction(cartFragment),
                onTickTaped = cartFragment.viewModel.watchDog::onBannerTick,
                calculator = reconfigurator.intValue,
            )
        }
    }
}
