/*
 * View model for the order-done sheet. It derives banner content from the order just created and
 * reports banner views through a WatchDog. It also logs banner and advertising-marking clicks with
 * cleaned analytics params and disables refresh and fullscreen errors.
 */
package ru.sylavan.app.presentation.order.done

import kotlinx.collections.immutable.persistentListOf
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.CategoryBanner
import ru.sylavan.app.domain.model.toOrderDoneDomain
import ru.sylavan.app.presentation.order.OrderFlowViewModel
import watchdog.WatchDog

class OrderDoneViewModelDS(viewModel: OrderFlowViewModel, override val analyticsInteractor: AnalyticsInteractor) :
    BaseComposeViewModelDS() {

     /**
      * Computed once at construction; it falls back to an empty persistent list when there is no
      * created order or no banner tape.
      */
     val categoryEntityData = viewModel.createdOrderData?.bannerTape?.let { it.toOrderDoneDomain() }?.content ?: persistentListOf()

    /**
     * Each banner the WatchDog reports is logged as banner_view under CHECKOUT_ORDER_PLACED,
     * without its link and funct_block_type params.
     */
    val watchDog = WatchDog<CategoryBanner> { ent->
        val params = ent.analyticParams.toMutableMap()
        params.remove("link")
        params.remove("funct_block_type")
        analyticsInteractor.track(
                "banner_view",
                params,
                screenId = EcomScreen.CHECKOUT_ORDER_PLACED
            )

    }


    override fun onRefreshClick() {
    }

    /**
     * Drops link and funct_block_type and adds button_id adv_marking, so the marking tap is logged
     * as a button click rather than a banner click.
     */
    fun trackAdvertisingClick(banner: CategoryBanner, screen: EcomScreen) {

        val bannersBtnEventParams = banner.analyticParams.toMutableMap().apply {
            remove("link")
            remove("funct_block_type")
            put("button_id", "adv_marking")
        }
        analyticsInteractor.track(
            "button_click",
            bannersBtnEventParams,
            screenId = screen
        )
    }

    /**
     * Unlike the view and marking events, this event keeps link and drops only funct_block_type.
     */
    fun trackBannerClick(banner: CategoryBanner, screen: EcomScreen) {
        val bannersBtnEventParams =
            banner.analyticParams.toMutableMap().apply { remove("funct_block_type") }
        analyticsInteractor.track(
            "banner_click",
            bannersBtnEventParams,
            screenId = screen
        )
    }

    /**
     * This screen never shows a fullscreen error.
     */
    override fun isFullscreenError(): () -> Boolean = { false }

    override fun onCleared() {
        super.onCleared()
        // Closes the WatchDog dispatcher so banner tracking stops when the view model is cleared.
        watchDog.dispatcher.close()

    }
}
