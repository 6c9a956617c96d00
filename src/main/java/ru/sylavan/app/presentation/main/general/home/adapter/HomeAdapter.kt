/*
 * Sets up the RecyclerView adapter for the home screen. It has two parts: a DiffUtil callback that
 * decides which old and new rows are the same entry, and a set of adapter delegates, each bound to
 * the listeners for one kind of block. Rows arrive as a plain list of Any assigned to items. The
 * list differ compares that list with the previous one on a background thread through the
 * callback, and each row is then drawn by the first registered delegate that accepts it. Several
 * delegates share the same scrollStateHolder, badgeSize, ageRestrictionCheck and product
 * callbacks, so one instance of each serves every block that uses it.
 */
package ru.sylavan.app.presentation.main.general.home.adapter

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import android.annotation.SuppressLint

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil

import ru.sylavan.app.data.model.response.main_page.AdventBanner
import ru.sylavan.app.data.model.response.main_page.BannerTapeContent
import ru.sylavan.app.data.model.response.main_page.ButtonContent
import ru.sylavan.app.data.model.response.main_page.PersonalBannerContent
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.analytics.AnalyticsParams
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.domain.model.ShortRecipe
import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import ru.sylavan.app.presentation.adapter.delegation.view.type.CellWidthType
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity
import ru.sylavan.app.presentation.badge.BadgeSizeConstraints
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.base.list.ScrollStateHolder
import ru.sylavan.app.presentation.base.list.adapterdelegates.AdditionalReportData
import ru.sylavan.app.presentation.base.list.adapterdelegates.RecipesBlockDelegate
import ru.sylavan.app.presentation.main.catalog.model.SearchItem
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.AlertCardDelegate
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.EmailVerificationDelegate
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.GuestCardDelegate
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.IndividualProductDelegate
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.InformationCardDelegates
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.LawInfoBlockDelegate
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.OrderDelegate
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.PreviouslyPurchaseProductDelegate
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.RegularCardDelegate
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.SoftUpdateCardDelegate
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.StoreNotificationDelegate
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.advent.AdventCalendarDelegate
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.bannerDelegates.MainBigAloneBannerDelegate
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.bannerDelegates.MainBigBannerDelegate
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.bannerDelegates.MainBrandBannerDelegate
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.bannerDelegates.MainSquareBannerDelegate
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.bannerDelegates.MainUniversalBannerDelegates
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.bannerDelegates.PersonalBannerDelegate
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.bannerDelegates.SmartBannerDelegates
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.productDelegate.ProductMainDelegate
import ru.sylavan.app.presentation.main.general.home.model.CardItem
import ru.sylavan.app.presentation.main.general.home.model.GuestCardItem
import ru.sylavan.app.presentation.main.general.home.model.RecipesBlockItem
import ru.sylavan.app.presentation.model.EcommerceProductParams
import ru.sylavan.app.presentation.model.EcommerceWishlistParams
import ru.sylavan.app.presentation.model.InfoBlockItem
import ru.sylavan.app.util.SingleLiveEvent

/**
 * Home screen list adapter built on AsyncListDifferDelegationAdapter with a single DiffUtil callback over Any,
 * so every row type shares one identity rule and one content rule. Each listener is passed on
 * unchanged to the delegate that renders the matching block; the adapter does not call any of them
 * itself.
 */
class HomeAdapter(
    badgeSize: BadgeSizeConstraints,
    ageRestrictionCheck: ((needClear: IsAdultSpecified, block: () -> Unit) -> Boolean)?,
    showAllRecipesListener: (AdditionalReportData) -> Unit,
    recipesClickListener: (ShortRecipe, Int) -> Unit,
    urlClickListener: (String) -> Unit,
    scrollStateHolder: ScrollStateHolder,
    itemClickListener: (ProductEntity, EcommerceProductParams?, AnalyticsParams?) -> Unit,
    changeProductQuantityListenerPreviouslyPurchase: (item: ProductEntityWithBadgeCacheData, needShowPickProduct: Boolean, itemInfo: EcommerceProductParams, quantityChanging: ChangeQuantityVariant?, info: MainPageContentModel.PreviouslyPurchase?) -> Unit,
    changeProductQuantityListenerPersonalProduct: (item: ProductEntityWithBadgeCacheData, needShowPickProduct: Boolean, itemInfo: EcommerceProductParams, quantityChanging: ChangeQuantityVariant?, info: MainPageContentModel.PersonalProduct?) -> Unit,
    changeProductQuantityListenerPersonalTape: (item: ProductEntityWithBadgeCacheData, needShowPickProduct: Boolean, itemInfo: EcommerceProductParams, quantityChanging: ChangeQuantityVariant, info: MainPageContentModel.ProductTape?) -> Unit,
    addToFavoriteClickListenerPreviouslyPurchase: (data: ProductEntity, additionalAnalyticsParams: EcommerceWishlistParams, ecommerceProductParams: EcommerceProductParams, block: MainPageContentModel.PreviouslyPurchase?) -> Unit,
    addToFavoriteClickListenerPersonalProduct: (data: ProductEntity, additionalAnalyticsParams: EcommerceWishlistParams?, ecommerceProductParams: EcommerceProductParams?, block: MainPageContentModel.PersonalProduct?) -> Unit,
    addToFavoriteClickListenerPersonalTape: (data: ProductEntity, additionalAnalyticsParams: EcommerceWishlistParams, ecommerceProductParams: EcommerceProductParams, block: MainPageContentModel.ProductTape?) -> Unit,
    myGlobusClickListener: (clickSource: MainPageContentModel.BonusCard) -> Unit,
    onExpiringBonusesClick: (model: MainPageContentModel.BonusCard) -> Unit,
    onInformationButtonClickListener: (ButtonContent, Map<String, String>) -> Unit,
    bannerClickListener: (BannerTapeContent?, MainPageContentModel.BannerTape) -> Unit,
    eridClickListener: (BannerAdvertisingMarkingBusinessEntity) -> Unit,
    allOrderClickListener: (MainPageContentModel.MyOrder) -> Unit,
    closeAlertListener: (info: MainPageContentModel.InfoNotification) -> Unit,
    openAlertListener: (info: MainPageContentModel.InfoNotification) -> Unit,
    allProductListener: (blockItemInfoPosition: String, sectionId: String, sectionTitle: String, exhibitionSlug: String, exhibitionId: String, trainingSlug: String, trainingId: String, blockItemPosition: Int) -> Unit,
    personalBannerClickListener: (PersonalBannerContent) -> Unit,
    individualProduct: () -> Unit,
    smartBannerClickListener: (slug: String?, promotionId: String?, objectType: String, objectValue: Map<String, String?>?) -> Unit,
    getPurchaseMethod: () -> Int,
    guestCardClickListener: () -> Unit,
    softUpdateCardClickListener: (MainPageContentModel.SoftUpdateBlock) -> Unit,
    catalogClickListener: (MainPageContentModel.MyOrder) -> Unit,
    orderClickListener: (MainPageContentModel.MyOrder) -> Unit,
    repeatOrderClickListener: (MainPageContentModel.MyOrder) -> Unit,
    showProductCardCallback: ((List<ProductEntityWithBadgeCacheData>, EcommerceProductParams?, Int) -> Unit)? = null,
    bannerEventListener: (bannerItem: BannerTapeContent, item: MainPageContentModel.BannerTape.BigBannerTape?, isResumed: Boolean) -> Unit,
    onMainBannerClick: (BannerTapeContent, MainPageContentModel.BannerTape.BigBannerTape?) -> Unit,
    productLimitEventListener: () -> Unit,
    alreadyBoughtAllProductListener: (MainPageContentModel.PreviouslyPurchase) -> Unit,
    emailVerificationClickListener: () -> Unit,
    adventBannerClickListener: (AdventBanner, MainPageContentModel.AdventContent) -> Unit,
    refreshProductsEvent: SingleLiveEvent<Any>,
    showPickerEventListener: (ProductEntityWithBadgeCacheData, Boolean) -> Unit,
    lifecycleOwner: () -> LifecycleOwner
) : AsyncListDifferDelegationAdapter<Any>(object : DiffUtil.ItemCallback<Any>() {
    // Lint warns about calling equals on Any inside a DiffUtil callback. The warning is silenced
    // because content comparison is left entirely to each row class's own equals.
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // A data class compares its fields here. A class that keeps the default Any.equals
        // compares references instead, so a newly built instance of it always counts as changed
        // and is rebound.
        return oldItem.equals(newItem)
    }

    // Branches are checked in order and the first matching pair of types decides the result. So
    // two InfoNotification or AdventContent rows with different ids return false here and never
    // reach the general MainPageContentModel rule at the end. Pairs of differing types that no
    // branch covers return false unless both are MainPageContentModel.
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // The same instance in both lists is always the same row, whatever its type.
        if (oldItem === newItem) {
            return true
        } else if (oldItem is MainPageContentModel.SoftUpdateBlock && newItem is MainPageContentModel.SoftUpdateBlock) {
            return true
        } else if (oldItem is GuestCardItem && newItem is GuestCardItem) {
            return true
        } else if (oldItem is MainPageContentModel.InfoNotification && newItem is MainPageContentModel.InfoNotification) {
            // Alerts are matched by content.id. Ids 5 and 5 make one row; ids 5 and 7 give a
            // removal plus an insertion, even if every other field is equal.
            return oldItem.content.id == newItem.content.id
        } else if (oldItem is InfoBlockItem && newItem is InfoBlockItem) {
            return true
        } else if (oldItem is RecipesBlockItem && newItem is RecipesBlockItem) {
            return true
        }else if (oldItem is SearchItem && newItem is SearchItem) {
            return true
        }else if (oldItem is CardItem && newItem is CardItem) {
            return true
        }else if (oldItem is MainPageContentModel.EmailVerification && newItem is MainPageContentModel.EmailVerification) {
            return true
        } else if (oldItem is MainPageContentModel.AdventContent && newItem is MainPageContentModel.AdventContent) {
            // Advent blocks follow the same id rule, but compare the block's own id rather than a
            // nested content id.
            return oldItem.id == newItem.id
        }
        // Any two remaining MainPageContentModel rows count as the same entry whatever their
        // subtype or data. When their contents differ, DiffUtil reports a change at that position
        // rather than a removal and insertion.
        return oldItem is MainPageContentModel && newItem is MainPageContentModel
    }

    // A non-null payload is returned for every changed row. DiffUtil then dispatches the change
    // with a payload, which lets the default item animator reuse the existing ViewHolder instead
    // of cross-fading to a new one. The object carries no data, so delegates cannot learn from it
    // what changed.
    override fun getChangePayload(oldItem: Any, newItem: Any): Any {
        return Any()
    }
}) {

    // An empty list is submitted first, so the adapter reports zero rows until HomeController
    // assigns the first built list.
    init {
        items = mutableListOf()
        // Delegates get view type numbers in the order they are added, and each row goes to the
        // first delegate whose type check accepts it. If two delegates accept the same item, the
        // earlier one wins, and reordering these calls changes the view type numbers.
        delegatesManager.apply {
            addDelegate(RegularCardDelegate(myGlobusClickListener, onExpiringBonusesClick))
            addDelegate(GuestCardDelegate(guestCardClickListener))
            addDelegate(SoftUpdateCardDelegate(softUpdateCardClickListener))
            addDelegate(LawInfoBlockDelegate(urlClickListener))
            addDelegate(AlertCardDelegate(openAlertListener, closeAlertListener))
            // This delegate is the only one registered without any listener, so its rows have no
            // click handling wired from the screen.
            addDelegate(StoreNotificationDelegate())
            // The first listener is passed by position; the other three are named so each MyOrder
            // callback reaches the matching action inside the order card.
            addDelegate(
                OrderDelegate(
                    allOrderClickListener,
                    catalogClickListener = catalogClickListener,
                    cardClickListener = orderClickListener,
                    repeatOrderClickListener = repeatOrderClickListener,
                )
            )
            addDelegate(InformationCardDelegates(onInformationButtonClickListener))
            addDelegate(SmartBannerDelegates(smartBannerClickListener))
            // The big banner tape is the only banner delegate that gets bannerEventListener and
            // onMainBannerClick in place of the shared bannerClickListener, so its shown and click
            // events travel through separate callbacks.
            addDelegate(
                MainBigBannerDelegate(
                    scrollStateHolder = scrollStateHolder,
                    bannerEventListener = bannerEventListener,
                    onMainBannerClick = onMainBannerClick,
                    mainEridClickListener = eridClickListener
                )
            )
            // The square, brand and universal tapes all share one bannerClickListener, and it
            // receives the tape model with the clicked content. A handler that needs to tell them
            // apart must check the BannerTape subtype.
            addDelegate(MainSquareBannerDelegate(scrollStateHolder, bannerClickListener, eridClickListener))
            addDelegate(MainBrandBannerDelegate(scrollStateHolder, bannerClickListener, eridClickListener))
            addDelegate(MainUniversalBannerDelegates(scrollStateHolder, bannerClickListener, eridClickListener))
            // The single big banner receives no scrollStateHolder, unlike the tape delegates
            // around it.
            addDelegate(MainBigAloneBannerDelegate(bannerClickListener, eridClickListener))
            // The personal banner has its own click listener plus individualProduct, which is
            // called with no arguments.
            addDelegate(PersonalBannerDelegate(scrollStateHolder, personalBannerClickListener, individualProduct))
            // The three product delegates get the same shared arguments and TAPE_CELL width. They
            // differ only in quantity and favourite listeners, whose last parameter is typed to
            // their own block model (ProductTape here). getPurchaseMethod and lifecycleOwner are
            // passed as functions, so the delegates read their current values whenever they call
            // them, not once at construction.
            addDelegate(
                ProductMainDelegate(
                    ageRestrictionCheck = ageRestrictionCheck,
                    scrollStateHolder = scrollStateHolder,
                    cellWidthType = CellWidthType.TAPE_CELL,
                    badgeSize = badgeSize,
                    itemClickListener = itemClickListener,
                    changeProductQuantityListener = changeProductQuantityListenerPersonalTape,
                    addToFavoriteClickListenerProductTape = addToFavoriteClickListenerPersonalTape,
                    allProductListener = allProductListener,
                    purchaseMethod = getPurchaseMethod,
                    showProductCardCallback = showProductCardCallback,
                    productLimitEventListener = productLimitEventListener,
                    refreshProductsEvent = refreshProductsEvent,
                    showPickerEventListener = showPickerEventListener,
                    lifecycleOwner = lifecycleOwner
                )
            )
            // The personal product block uses listeners typed to PersonalProduct. Its favourite
            // listener accepts null analytics and ecommerce parameters, where the tape variant
            // requires both.
            addDelegate(
                IndividualProductDelegate(
                    ageRestrictionCheck = ageRestrictionCheck,
                    scrollStateHolder = scrollStateHolder,
                    cellWidthType = CellWidthType.TAPE_CELL,
                    badgeSize = badgeSize,
                    itemClickListener = itemClickListener,
                    changeProductQuantityListener = changeProductQuantityListenerPersonalProduct,
                    addToFavoriteClickListenerPersonalProduct = addToFavoriteClickListenerPersonalProduct,
                    allProductListener = allProductListener,
                    purchaseMethod = getPurchaseMethod,
                    showProductCardCallback = showProductCardCallback,
                    productLimitEventListener = productLimitEventListener,
                    refreshProductsEvent = refreshProductsEvent,
                    showPickerEventListener = showPickerEventListener,
                    lifecycleOwner = lifecycleOwner
                )
            )
            // The previously purchased block gets no allProductListener. Its "show all" action
            // goes through alreadyBoughtAllProductListener, which receives the PreviouslyPurchase
            // block.
            addDelegate(
                PreviouslyPurchaseProductDelegate(
                    ageRestrictionCheck = ageRestrictionCheck,
                    scrollStateHolder = scrollStateHolder,
                    cellWidthType = CellWidthType.TAPE_CELL,
                    badgeSize = badgeSize,
                    itemClickListener = itemClickListener,
                    changeProductQuantityListener = changeProductQuantityListenerPreviouslyPurchase,
                    addToFavoriteClickListenerPreviouslyPurchase = addToFavoriteClickListenerPreviouslyPurchase,
                    purchaseMethod = getPurchaseMethod,
                    showProductCardCallback = showProductCardCallback,
                    productLimitEventListener = productLimitEventListener,
                    alreadyBoughtAlertCardDelegate = alreadyBoughtAllProductListener,
                    refreshProductsEvent = refreshProductsEvent,
                    showPickerEventListener = showPickerEventListener,
                    lifecycleOwner = lifecycleOwner
                )
            )
            // The recipes delegate shares scrollStateHolder with the tape delegates but receives
            // only the two recipe callbacks.
            addDelegate(
                RecipesBlockDelegate(
                    showAllListener = showAllRecipesListener,
                    itemClickListener = recipesClickListener,
                    scrollStateHolder = scrollStateHolder
                )
            )
            addDelegate(EmailVerificationDelegate(emailVerificationClickListener))
            // The advent delegate reuses the same eridClickListener as the banner delegates, so
            // advertising marking clicks from every block go to a single handler.
            addDelegate(AdventCalendarDelegate(adventBannerClickListener, eridClickListener))
        }
    }
}
