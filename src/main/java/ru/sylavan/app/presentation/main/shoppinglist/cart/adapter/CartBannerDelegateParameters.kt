/*
 * Bundles, as read-only properties, the banner click, advertising click and tick callbacks, a
 * composable block yielding a MutableIntState, and a CategoryBanner WatchDog, for CartAdapter's
 * optional constructor argument.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.adapter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import ru.sylavan.app.domain.model.CategoryBanner
import watchdog.WatchDog

class CartBannerDelegateParameters(
    val onAdvertisingClick: (CategoryBanner) -> Unit,
    val onBannerClick: (CategoryBanner) -> Unit,
    val onBannerTick: (position: Int, banner: CategoryBanner, progress: Float) -> Unit,
    val getReconfiguratorBlock: @Composable () -> MutableIntState,
    val watchDog: WatchDog<CategoryBanner>
)
