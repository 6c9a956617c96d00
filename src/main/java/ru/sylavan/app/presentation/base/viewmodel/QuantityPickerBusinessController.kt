/*
 * Manages per-product quantity-picker state for a list screen and sends confirmed quantities to
 * the cart. A picker change updates the shown item at once, then after a 750 ms debounce runs
 * updateProduct. updateProduct sends the count, may show a conditions dialog or reload affected
 * products, and records the confirmed quantity as a fallback. Debounced jobs are kept per product
 * id in two maps, so each new event cancels the previous job for that id. The last confirmed
 * quantities in pickerFallbackQuantities are what failures, snacks and dialogs restore.
 */
package ru.sylavan.app.presentation.base.viewmodel

import android.util.Log
import quantitypicker.HidePickerWithDebounce
import quantitypicker.RunWithDebounceJob
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.designsystem.base.BaseViewModelCoroutineScope
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.OldEcomAnalyticsInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.model.context.PurchaseMethodSolution.Companion.getSingleInformer
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel
import ru.sylavan.app.presentation.model.cart.SingleItemConditionsInformer
import ru.sylavan.app.presentation.widget.quantitypicker.PickerState
import ru.sylavan.app.util.CrashReporter

abstract class QuantityPickerBusinessController<M : PickerUIModel>(
    private val hapticInteractor: HapticInteractor,
    private val catalogInteractor: CatalogInteractor,
    private val contextRepository: CachedContextRepository,
    private val ecomAnalyticsInteractor: EcomAnalyticsInteractor,
    private val oldEcomAnalyticsInteractor: OldEcomAnalyticsInteractor,
) : QuantityPickerUIController<M> {

    /**
     * Pending collapse-after-show jobs keyed by product id; onPickerValueChange cancels the entry
     * so a timed collapse cannot override an active edit.
     */
    private val showPickerJobs: MutableMap<String, Job> = mutableMapOf()
    /**
     * Pending value-change work keyed by product id, holding either the 750 ms send or the later
     * 1000 ms hide step.
     */
    private val valueChangeJobs: MutableMap<String, Job> = mutableMapOf()

    // Last confirmed quantity per product id, used to restore the picker
    private val pickerFallbackQuantities: MutableMap<String, Double?> = mutableMapOf()

    /**
     * Called at the end of every updateProduct path that gets a cart response, so tab bar data is
     * refreshed after each confirmed change.
     */
    abstract fun getTabBarData()

    /**
     * Every debounced block is started through this, and the returned Job is what the maps store
     * and cancel.
     */
    abstract fun startJob(block: suspend () -> Unit): Job

    /**
     * A null result makes callers log and stop without changing any state.
     */
    abstract fun getCurrentItemById(id: String): M?

    abstract fun changeItem(product: M)

    /**
     * Maps a quantity to the resting picker state used after editing ends or is reverted.
     */
    abstract fun getIdlePickerState(quantity: Double?): PickerState

    abstract fun updatePriceInDataElements(changedElements: Collection<ProductEntity>, isImmediate: Boolean)

    abstract fun showConditionsDiffDialog(conditionsInformer: SingleItemConditionsInformer)

    /**
     * Evaluated at each analytics call, so the screen is resolved at send time.
     */
    abstract val screenIdBlock: () -> EcomScreen

    /**
     * Set only when the adult-delivery sheet is shown, so the no-argument fallbackToPreviousValue
     * can restore that item later.
     */
    final override var savedProduct : M? = null

    /**
     * Bypasses the debounce: the passed model itself is used, no loader is shown, and the picker
     * ends in its idle state.
     */
    override suspend fun addProductImmediate(changedModel: M) {
        updateProduct(changedModel, true)
    }

    /**
     * The quantity is shown right away, and each further change within 750 ms restarts the wait,
     * so only the last value is sent.
     */
    override fun onPickerValueChange(changedModel: M) {
        showPickerJobs[changedModel.id]?.cancel()

        val currentItem = getCurrentItemById(changedModel.id) ?: run {
            CrashReporter.log("onPickerValueChange currentItem is null")
            return
        }

        Log.d("newPickerState", "on value changed - only quantity: ${changedModel.quantity} - ONLY_PICKER")
        changeItem(currentItem.makeCopy<M>(pickerState = PickerState.ONLY_PICKER, quantity = changedModel.quantity) as M)

        valueChangeJobs[changedModel.id] = debounceJob(valueChangeJobs[changedModel.id], waitMs = 750L) {
            updateProduct(changedModel, false)
        }
    }

    protected suspend fun updateProduct(model: M, immediate: Boolean) {
        // Returns null when no store id is cached or the request fails, which later counts as
        // nothing reloaded; cancellation is rethrown so the coroutine still stops.
        suspend fun getProductListByIds(productIds: List<String>): List<ProductEntity>? {
            val storeId = contextRepository.getCachedContextSnapshot()?.storeId?.toInt() ?: run {
                CrashReporter.log("searchByIds storeId is null")
                return null
            }
            return try {
                catalogInteractor.getProductListByIds(storeId, productIds)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                CrashReporter.log("searchByIds exception $e")
                null
            }
        }

        // Parsed as if (immediate) model else (lookup ?: return), so only the debounced path needs
        // the item to still be in the list.
        val currentItem = if (immediate) model else getCurrentItemById(model.id) ?: run {
            CrashReporter.log("onAddToShoppingListClick currentItem is null")
            return
        }
        // The loader appears only for debounced updates in an online context; otherwise the picker
        // keeps its state during the request.
        if (!immediate) {
            contextRepository.getCachedContextSnapshot()?.let { context ->
                if (context.isOnlineContext()) {
                    Log.d("newPickerState", "only loader - ${currentItem.quantity}")
                    changeItem(currentItem.makeCopy<M>(pickerState = PickerState.LOADER) as M)
                }
            }
        }
        // Cancellation ends the update silently; any other error restores the last confirmed
        // quantity on screen and then propagates.
        val cartItemsChangedEntity = try {
            updateItemCount(currentItem.localProduct!!)()
        } catch (e: CancellationException) {
            return
        } catch (e: Exception) {
            fallbackToPreviousValue(currentItem)
            throw e
        }
        // Reads the fallback map before this update writes it, so previousQuantity is the last
        // confirmed value.
        ecomAnalyticsInteractor.trackCartItemEvent(
            currentItem = currentItem.localProduct!!,
            previousQuantity = pickerFallbackQuantities[currentItem.id],
            screen = screenIdBlock()
        )
        val latestPreviousQuantity = pickerFallbackQuantities[currentItem.id]
        val latestQuantity = currentItem.quantity

        // Null counts as 0: previous null and new 2.0 tracks an add, previous 3.0 and new 1.0
        // tracks a removal, previous null and new 0.0 tracks nothing.
        if ((latestQuantity ?: .0) != (latestPreviousQuantity ?: .0))  {
            oldEcomAnalyticsInteractor.trackChangeItemQuantityEvent(
                productEntity = currentItem.localProduct!!,
                isAddToCartAction = (latestQuantity ?: .0) > (latestPreviousQuantity ?: .0),
                ecomScreen = screenIdBlock()
            )
        }
        val singleItemInformer = cartItemsChangedEntity.conditionsDiff.getSingleInformer(
            itemId = cartItemsChangedEntity.item.id
        )
        // A conditions informer ends the update in its own branch; only without one are the
        // products listed in productsIdsToReload fetched.
        val productsListChangedByCondition = if (singleItemInformer != null) {
            when (singleItemInformer) {
                is SingleItemConditionsInformer.AdultDeliveryBottomSheet -> {
                    // Kept so a later fallbackToPreviousValue() call can revert this item if the
                    // sheet is declined.
                    savedProduct = currentItem
                    showConditionsDiffDialog(singleItemInformer)
                    // Shows the quantity from the cart response, not the one the user picked.
                    val state = getIdlePickerState(cartItemsChangedEntity.item.quantity)
                    Log.d("newPickerState", "after cond diff present - quantity: ${cartItemsChangedEntity.item.quantity} - $state")
                    changeItem(
                        currentItem.makeCopy<M>(
                            pickerState = state,
                            quantity = cartItemsChangedEntity.item.quantity
                        ) as M
                    )
                    getTabBarData()
                    return
                }
                is SingleItemConditionsInformer.Snack -> {
                    showConditionsDiffDialog(singleItemInformer)
                    // The snack branch reverts to the last confirmed quantity and leaves the
                    // fallback map unchanged.
                    val quantity = pickerFallbackQuantities[currentItem.id] ?: currentItem.quantity
                    val state = getIdlePickerState(quantity)
                    Log.d("newPickerState", "fallback - quantity: $quantity - $state")
                    changeItem(
                        currentItem.makeCopy<M>(quantity = quantity, pickerState = state) as M
                    )
                    getTabBarData()
                    return
                }
            }
        } else {
            if (cartItemsChangedEntity.productsIdsToReload.isNotEmpty()) {
                getProductListByIds(cartItemsChangedEntity.productsIdsToReload.toList())
            } else {
                null
            }
        }
        // A debounced update that was cancelled during the requests, for example by a newer picker
        // change, stops here before touching the list; the immediate path yields so pending work
        // can run first.
        if (!immediate && !currentCoroutineContext().isActive) {
            return
        } else if (immediate) {
            yield()
        }

        // When products were reloaded, their data replaces the list elements, and each returned
        // quantity becomes that product's new fallback.
        if (productsListChangedByCondition?.isNotEmpty() == true) {
            updatePriceInDataElements(productsListChangedByCondition, immediate)
            productsListChangedByCondition.forEach {
                pickerFallbackQuantities[it.id] = it.quantity
            }
        } else {
            // Immediate updates settle to the idle state; debounced ones stay expanded until the
            // hide job below runs.
            val state =
                if (immediate) getIdlePickerState(cartItemsChangedEntity.item.quantity) else PickerState.ONLY_PICKER
            Log.d("newPickerState", "after cond diff empty - quantity: ${cartItemsChangedEntity.item.quantity} - $state")
            changeItem(
                currentItem.makeCopy<M>(
                    pickerState = state,
                    quantity = cartItemsChangedEntity.item.quantity
                ) as M
            )
            // For example, a response with quantity 4.0 makes 4.0 the value later failures or
            // snacks return to.
            pickerFallbackQuantities[currentItem.id] = cartItemsChangedEntity.item.quantity

        }

        // null is passed as currentJob, so the job stored under this id is replaced without
        // debounceJob cancelling it; the hide step runs after 1000 ms unless a newer change
        // replaces it.
        if (!immediate) {
            valueChangeJobs[model.id] = debounceJob(
                currentJob = null,
                waitMs = 1000L,
                block = HidePickerWithDebounce(
                    quantityModelProvider = this,
                    initEventModel = model,
                )
            )
        }
        hapticInteractor.makeLoadingFeedback()
        getTabBarData()
    }


    /**
     * While the user is editing, only the pending collapse is cancelled and the picker is left as
     * it is.
     */
    override fun showPicker(modelTriggeredEvent: M, isBeingEdited: Boolean) {
        val currentJob = showPickerJobs[modelTriggeredEvent.id]
        if (isBeingEdited) {
            currentJob?.cancel()
            return
        }
        Log.d("newPickerState", "start show picker ONLY_PICKER")
        changeItem(modelTriggeredEvent.makeCopy<M>(pickerState = PickerState.ONLY_PICKER) as M)
        // After 3000 ms without another showPicker call, the item is re-read so the collapse uses
        // its current quantity.
        showPickerJobs[modelTriggeredEvent.id] = debounceJob(currentJob, 3000L) {
            val probablyShowPickerItem = getCurrentItemById(modelTriggeredEvent.id) ?: run {
                CrashReporter.log("showPicker currentItem is null")
                return@debounceJob
            }
            val state = getIdlePickerState(probablyShowPickerItem.quantity)
            Log.d("newPickerState", "debounce show picker quantity: ${probablyShowPickerItem.quantity} - $state")
            changeItem(probablyShowPickerItem.makeCopy<M>(pickerState = state) as M)
        }
    }

    /**
     * An absent fallback, or a stored null, falls back to the item's own quantity: fallback 3.0
     * with item 5.0 shows 3.0 in its idle state.
     */
    override fun fallbackToPreviousValue(currentItem: M) {
        val quantity = pickerFallbackQuantities[currentItem.id] ?: currentItem.quantity
        val state = getIdlePickerState(quantity)
        Log.d("newPickerState", "fallback - quantity: $quantity - $state")
        changeItem(
            currentItem.makeCopy<M>(quantity = quantity, pickerState = state) as M
        )
    }

    override fun fallbackToPreviousValue() {
        val product = savedProduct ?: run {
            CrashReporter.log("fallbackToPreviousValue savedProduct is null")
            return
        }
        fallbackToPreviousValue(product)
    }

    // Copies the element with the changed product's price data, if the product was reloaded
    val priceItemTransformation: (M, Boolean, () -> ProductEntity?) -> M
        get() = { element, isImmediate, changedProductEntityBlock ->
            val changedProductEntity = changedProductEntityBlock()
            if (changedProductEntity != null) {
                // The arguments are positional, in the order picker state, quantity, promotions
                // (empty when null), active, price, cost, unit price text and price
                // representation.
                element.makeCopy<M>(
                    if (isImmediate) getIdlePickerState(changedProductEntity.quantity) else PickerState.ONLY_PICKER,
                    changedProductEntity.quantity,
                    changedProductEntity.promotions.orEmpty(),
                    changedProductEntity.active,
                    changedProductEntity.price,
                    changedProductEntity.cost,
                    changedProductEntity.unitPriceText,
                    changedProductEntity.priceRepresentation
                ) as M
            } else {
                element
            }
        }

    /**
     * Exposes this controller through its UI interface type only.
     */
    val quantityPickerUIController: QuantityPickerUIController<M>
        get() = this


    // Cancels the previous job and starts the block with a delay on the main dispatcher
    protected fun debounceJob(
        currentJob: Job?,
        waitMs: Long,
        block: suspend () -> Unit
    ): Job {
        // Only the passed job is cancelled, so callers must store the returned job under the same
        // id for the next call to cancel it.
        currentJob?.cancel()
        return startJob(
            RunWithDebounceJob(
                context = Dispatchers.Main,
                waitMs = waitMs,
                block = block
            )
        )
    }


    /**
     * Cancels every stored job but keeps the map entries; cancelling an already finished or
     * cancelled Job has no effect.
     */
    override fun cancelDebounceJobs() {
        showPickerJobs.forEach {
            it.value.cancel()
        }
        valueChangeJobs.forEach {
            it.value.cancel()
        }
    }


    /**
     * The write is posted to Dispatchers.Main.immediate, the same dispatcher the debounced blocks
     * are given, so updates from elsewhere reach the map on that dispatcher.
     */
    fun BaseViewModelCoroutineScope.postUpdateFallbackValue(id: String, quantity: Double?) {
        launch(Dispatchers.Main.immediate) {
            pickerFallbackQuantities[id] = quantity
        }
    }

    companion object
}
