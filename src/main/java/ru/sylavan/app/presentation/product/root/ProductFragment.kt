/*
 * Shows the detail card for one product. The view model is built from the navigation arguments and
 * is asked for tab-bar data and the product each time the view is created. Its LiveData streams
 * are then observed, and the product that arrives is drawn through setProduct. The content is
 * spread over several parts: a gallery pager with a page indicator, a list of additional blocks
 * filled by a controller, a primary-attribute list, and a carousel of related products. The
 * carousel's callbacks pass clicks to the view model together with the search hint and filter data
 * from the arguments. Most listeners and observers are separate classes that receive this fragment
 * and call its public members, so members such as productViewModel, productFragmentArgs and
 * imagesAdapter must stay public.
 */
package ru.sylavan.app.presentation.product.root

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import java.math.RoundingMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.databinding.FragmentProductDetailBinding
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.catalog.AdultPermissionProvider
import ru.sylavan.app.domain.model.context.PurchaseMethodSolution
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.extension.android.content.getColorKtx
import ru.sylavan.app.extension.android.content.res.dpToPx
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.androidx.lifecycle.EventObserver
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.adapter.delegation.view.type.CarouselViewType
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.base.list.OffsetsDecorator
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.main.catalog.CarouselAdapter
import ru.sylavan.app.presentation.main.catalog.productlist.AgeRestrictionPermissionBottomSheet
import ru.sylavan.app.presentation.model.EcommerceProductParams
import ru.sylavan.app.presentation.model.EcommerceWishlistParams
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.presentation.navigation.ProductNavigator
import ru.sylavan.app.presentation.product.ProductFlowViewModel
import ru.sylavan.app.presentation.product.model.ImageItem
import ru.sylavan.app.presentation.product.root.adapter.ImagesAdapter
import ru.sylavan.app.presentation.product.root.adapter.ProductAdditionalAdapter
import ru.sylavan.app.presentation.product.root.adapter.ProductAdditionalController
import ru.sylavan.app.presentation.product.root.adapter.attribute.AttributeAdapter
import ru.sylavan.app.presentation.product.root.designsystem.ProductFragmentDSArgs
import ru.sylavan.app.presentation.welvanex.UnavailableProductsDialog
import ru.sylavan.app.presentation.widget.ProductImageOverlayView
import ru.sylavan.app.util.imageviewer.ImageViewer

class ProductFragment:
    BaseFragment<FragmentProductDetailBinding>()
{

    /**
     * Read only in setProduct, to decide whether an adult product first needs the age-confirmation
     * sheet.
     */
    private val configRepository: ConfigRepository by inject()

    val ecomAnalyticsInteractor: EcomAnalyticsInteractor by inject()

    /**
     * The navigation arguments. Their productParameters supply the search query, search hint,
     * applied filters and the isIndividual flag used across this screen and its listener classes.
     */
    val productFragmentArgs: ProductFragmentDSArgs by navArgs()

    /**
     * Scoped to this fragment and built by Koin with the product parameters and the shared
     * appViewModel as constructor parameters, so the arguments must be present before the first
     * access.
     */
    val productViewModel: ProductViewModel by viewModel {
        parametersOf(productFragmentArgs.productParameters, appViewModel)
    }

    /**
     * Obtained with activityViewModel, so one instance is shared by every fragment of the same
     * activity.
     */
    val productFlowViewModel: ProductFlowViewModel by activityViewModel()

    val productNavigator: ProductNavigator by inject()

    /**
     * Hands the product view model to BaseFragment.
     */
    override fun obtainViewModel(): BaseViewModel {
        return productViewModel
    }

    /**
     * The last product given to setProduct; it stays null until the first product arrives.
     */
    private var product: ProductEntity? = null

    /**
     * Replaced on each openViewer call and never cleared here. onStart uses it to hide the system
     * UI on the viewer's dialog again.
     */
    var imageViewer: ImageViewer<ImageItem>? = null

    /**
     * A tap on any image opens the viewer at the page the pager currently shows.
     */
    val imagesAdapter = ImagesAdapter {
        openViewer(binding.productImages, binding.productImages.currentItem)
    }
    /**
     * Created in onCreate because its row view type depends on the shared context. Reading it
     * before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var carouselAdapter: CarouselAdapter
    private val additionalAdapter = ProductAdditionalAdapter()
    /**
     * The controller fills additionalAdapter from a product in setProduct. It also carries the
     * offer and charity callbacks, which are set in onCreate and onBindUi.
     */
    private val additionalController = ProductAdditionalController(additionalAdapter)
    private val attributeAdapter = AttributeAdapter()

    /**
     * Uses binding.loadingView, so the binding must already exist when this is called.
     */
    override fun createLoadingObserver(): LoadingObserver {
        return LoadingObserver(binding.loadingView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing shared context counts as not hypermarket, which selects the carousel row
        // layout.
        val isHypermarket = appViewModel.sharedContext.value?.isHypermarket() == true
        val viewType = if (isHypermarket) {
            CarouselViewType.ROW_PRODUCT
        } else CarouselViewType.ROW_PRODUCT_CAROUSEL
        // The listener properties passed here are declared further down. Property initialisers run
        // when the fragment is constructed, so they are already set by the time onCreate runs.
        carouselAdapter = CarouselAdapter(
            addToShoppingListListener,
            removeFromShoppingListListener,
            wishlistClickListener,
            productClickListener,
            viewType,
            visibleProductsListener,
            addToCartListener
        )
        // Offer clicks run ProductFragmentAction code 0, which dispatches the first promotion's
        // deep link.
        additionalController.offerClickListener = { offerClickListener() }
        // Placed in onCreate, so the screen-show event is sent once per fragment instance and not
        // again when only the view is recreated.
        productViewModel.trackShowScreenEvent(
            productFragmentArgs.productParameters.searchQuery,
            productFragmentArgs.productParameters.searchHintData
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both requests run in onCreateView, so each time the view is recreated, for example on
        // return from another screen, the product is fetched again.
        productViewModel.getTabBarData()
        productViewModel.fetchProduct(productFragmentArgs.productParameters.isIndividual)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onBindUi() {
        super.onBindUi()
        binding.apply {
            // Each click listener is its own class that holds this fragment and calls back into
            // it.
            imageviewBackButton.setOnClickListener(ProductFragmentBackClickListener(this@ProductFragment))
            shareButton.setOnClickListener(ProductFragmentShareClickListener(this@ProductFragment))
            findProduct.setOnClickListener(ProductFragmentStoreDepartmentClickListener(this@ProductFragment))
            brand.setOnClickListener(ProductFragmentBrandClickListener(this@ProductFragment))
            imageViewFavoriteButton.setOnClickListener(ProductFragmentFavoriteClickListener(this@ProductFragment))
            // A single shared instance handles checked changes of the favourite toggle, separately
            // from its click listener.
            imageViewFavoriteButton.setOnCheckedChangeListener(ProductFragmentCheckedChangeListener.INSTANCE)
            addToCartButton.setListener(ProductFragmentAddToCartListener(fragment = this@ProductFragment))
            textViewAboutProductButton.setOnClickListener(ProductFragmentInfoClickListener(this@ProductFragment))
            // The scroll listener also receives the binding, so it can reach the views while the
            // content scrolls.
            val productFragmentScrollListener = ProductFragmentScrollListener(binding, this@ProductFragment)
            productScrollView.setOnScrollChangeListener(productFragmentScrollListener)
        }
        binding.apply {
            productAdditionalRecycler.adapter = additionalAdapter
            // Adds a 12 dp offset between the additional blocks.
            productAdditionalRecycler.addItemDecoration(OffsetsDecorator(12f.dpToPx(), 0, false))
            carouselRecyclerView.layoutManager = LinearLayoutManager(context)
            carouselRecyclerView.adapter = carouselAdapter
            primaryAttribute.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(this@ProductFragment.context)
                adapter = attributeAdapter
            }
        }
        // The adapter is attached first; the indicator is bound to the pager afterwards.
        binding.productImages.adapter = imagesAdapter
        binding.productImages.registerOnPageChangeCallback(
            ProductFragmentImagePageListener(binding.productImages, this@ProductFragment)
        )
        binding.circleIndicator.setViewPager(binding.productImages)
        // Charity clicks only send the analytics event of ProductFragmentAction code 1.
        additionalController.productCharityClickListener = charityClickListener
    }

    override fun onStart() {
        super.onStart()
        binding.run {
            // Registered in onStart and removed in onStop. The indicator follows gallery changes
            // only while the screen is started, and the observer is never registered twice after a
            // restart.
            imagesAdapter.registerAdapterDataObserver(circleIndicator.adapterDataObserver)
        }
        // If the image viewer is still open when the screen starts again, the system UI is hidden
        // on its dialog again.
        imageViewer?.dialog?.hideSystemUI()
    }

    override fun onStop() {
        binding.run {
            imagesAdapter.unregisterAdapterDataObserver(circleIndicator.adapterDataObserver)
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every observer is bound to viewLifecycleOwner. Observers are dropped when the view is
        // destroyed and are not added twice when it is recreated.
        productViewModel.loading.observeSafe(viewLifecycleOwner, ProductFragmentLoadingObserver(this))
        productViewModel.localProductData.observeSafe(viewLifecycleOwner, ProductFragmentLocalProductObserver(this))
        // ProductFragmentEventObserver picks its handling by code: 2 here for added products, 0
        // for the unauthorised-favourite error and 1 for refresh events below.
        appViewModel.addProductEvent.observe(viewLifecycleOwner, ProductFragmentEventObserver(2, this@ProductFragment))
        productViewModel.showConditionsDiffDialog.observeSafe(viewLifecycleOwner, ProductFragmentConditionsDiffObserver(this))
        productViewModel.commonProductEvent.observeSafe(viewLifecycleOwner, ProductFragmentProductObserver(this))
        productViewModel.successMessageEvent.observeSafe(viewLifecycleOwner, ProductFragmentSuccessMessageObserver(this))
        productViewModel.carouselData.observeSafe(viewLifecycleOwner, ProductFragmentCarouselObserver(this))
        productViewModel.snackbarMessage.observeSafe(viewLifecycleOwner, ProductFragmentSnackbarObserver(this))
        // The online or offline mode is set only when the shared context already has a value.
        appViewModel.sharedContext.value?.apply { productViewModel.setMode(isOnlineContext()) }
        productViewModel.favUnauthErrorEvent.observe(viewLifecycleOwner, ProductFragmentEventObserver(0, this@ProductFragment))
        productViewModel.shareTextEvent.observe(viewLifecycleOwner, EventObserver(ProductFragmentShareTextHandler(this)))
        appViewModel.refreshProductsEvent.observe(viewLifecycleOwner, ProductFragmentEventObserver(1, this@ProductFragment))
        productViewModel.disclaimerLiveData.observe(viewLifecycleOwner, ProductFragmentDisclaimerObserver(this))
        val onRetryListener = ProductFragmentRetryListener(this@ProductFragment)
        val onRefreshListener = ProductFragmentRefreshListener(this@ProductFragment)
        // Connects the fullscreen error view and the content container to the retry and refresh
        // listener classes.
        setupDualErrorHandling(
            binding.fullscreenErrorView,
            binding.contentContainer,
            onRetryListener,
            onRefreshListener
        )
        appViewModel.sharedContext.value?.run {
            // The store-department button is shown only outside the online context.
            binding.findProduct.visibleOrGone(!isOnlineContext())
        }
    }

    /**
     * Exposed for the listener classes that need the isIndividual flag from the arguments.
     */
    fun isIndividual(): Boolean {
        return productFragmentArgs.productParameters.isIndividual
    }

    private fun openViewer(imageView: View, position: Int) {
        // insets are in dp, extended by a fixed padding around the viewer content
        val topPadding = appViewModel.topInsetLiveData.value!! + GUARDED_ZONE_PADDING_DP
        val bottomPadding = appViewModel.bottomInsetSystemBarsLiveData.value!! + GUARDED_ZONE_PADDING_DP
        // The cast holds because setProduct adds only ImageItem entries to this adapter.
        val images = imagesAdapter.items as List<ImageItem>
        val overlayView = ProductImageOverlayView(requireContext())
        overlayView.setOnClickListener(ProductFragmentViewerOverlayClickListener(this))
        // The viewer starts at the given page and animates out of imageView. Its content is padded
        // 16 dp at the sides and by the inset-based paddings at the top and bottom.
        imageViewer = ImageViewer.Builder(requireActivity(), images, ProductFragmentImageLoader.INSTANCE)
            .withStartPosition(position)
            .withBackgroundColor(requireContext().getColorKtx(R.color.white))
            .withOverlayView(overlayView)
            .withHiddenStatusBar(false)
            .withImagesMargin(R.dimen.margin_small)
            .withContainerPaddingPixels(
                GUARDED_ZONE_PADDING_DP.dpToPx(),
                topPadding.dpToPx(),
                GUARDED_ZONE_PADDING_DP.dpToPx(),
                bottomPadding.dpToPx()
            )
            .withTransitionFrom(imageView)
            .withDismissListener(ProductFragmentViewerDismissListener(this))
            .withImageChangeListener(ProductFragmentViewerImageChangeListener(this))
            .show()
        // Sends the same event name that the pager listener sends when a swipe settles.
        productViewModel.trackProductEvent("product_foto_click")
    }

    /**
     * Fills the whole card from one product. The age check and the availability overlay come
     * first, then the images, cart button, badges, location, nutrients, price and other-store
     * link. The content containers become visible only at the end.
     */
    fun setProduct(product: ProductEntity) {
        // The sheet opens without stopping the rendering. The rest of the card is still filled
        // behind it.
        if (product.isAdult == true && !configRepository.checkAccessToRestrictionContent()) {
            AgeRestrictionPermissionBottomSheet.show(
                childFragmentManager,
                ageRestrictionListener,
                ProductFragmentAgeRestrictionCancelListener(this)
            )
        }
        // active is read with !!, so a product with a null active throws here. The overlay is
        // hidden only for an active product that is either not adult or already permitted. An
        // active adult product without permission still shows the overlay.
        if (product.active!! && (product.isAdult != true || AdultPermissionProvider.permission)) {
            binding.unavailableView.visibleOrGone(false)
        } else {
            binding.unavailableView.visibleOrGone(true)
        }
        additionalController.buildList(product)
        binding.contentContainer.visibleOrGone(true)
        // Stored only after the additional list is built and the content container is shown.
        this.product = product

        val imageGallery = product.imageGallery
        val isAdult = product.isAdult == true
        // The page indicator appears only for two or more images.
        binding.circleIndicator.visibleOrGone(!imageGallery.isNullOrEmpty() && imageGallery.size > 1)
        // The adapter's own list is changed in place. A product without a gallery gets one
        // placeholder item, so the pager always has at least one page.
        val imageItems = imagesAdapter.items as MutableList<Any>
        imageItems.clear()
        if (imageGallery.isNullOrEmpty()) {
            imageItems.add(ImageItem(isAdult = isAdult))
        } else {
            imageItems.addAll(imageGallery.map { ImageItem(it.lowSrc, src = it.src, isAdult = isAdult) })
        }
        // A full refresh is needed because the whole list was replaced.
        imagesAdapter.notifyDataSetChanged()

        binding.priceView.visibleOrGone(product.active)
        if (product.active) {
            binding.textViewName.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
        } else {
            binding.textViewName.setTextColor(ContextCompat.getColor(requireContext(), R.color.regular_grey))
        }

        // The match is exact and case-sensitive. Only weight-by-piece products use orderPrice; all
        // others use price.
        val isWeightByPiece = product.packageType.equals("weight-by-piece", ignoreCase = false)
        val buttonPriceText: Float? = if (isWeightByPiece) {
            product.orderPrice?.toFloat()
        } else {
            product.price?.toFloat()
        }
        binding.addToCartButton.apply {
            setProductResolveState(product.active)
            // The price is taken as hundredths, divided by 100, rounded half-up to two decimals
            // and written with a comma. For example, 12345 becomes "123,45". Outside the online
            // context the button shows the add-to-list title, with no price.
            title = (
                if (appViewModel.sharedContext.value?.isOnlineContext() == true) {
                    // Without a price the title carries none, rather than the text "null".
                    val price = buttonPriceText
                        ?.div(100f)
                        ?.toBigDecimal()
                        ?.setScale(2, RoundingMode.HALF_UP)
                    if (price == null) {
                        resources.getString(R.string.add_to_cart_title)
                    } else {
                        resources.getString(R.string.add_to_cart_title_with_price, price.toString().replace('.', ','))
                    }
                } else {
                    resources.getString(R.string.add_to_list_title)
                }
            )
        }

        binding.conditionTextView.visibleOrGone(product.conditionText != null)
        binding.conditionTextView.text = product.conditionText
        binding.textViewName.text = product.name
        // The own-production badge changes only when isOwn is not null; otherwise it keeps its
        // current visibility.
        product.isOwn?.let { binding.ownProductionBadge.visibleOrGone(it) }

        // Badges without mainText are dropped, and so are the codes own_production and novelty.
        // Own production has its own badge view above.
        val filteredBadges = product.badges?.mapNotNull { it.mainText }?.filter { it != "own_production" && it != "novelty" }
        // When no badge is left after filtering, the container's existing views are left as they
        // are.
        if (!filteredBadges.isNullOrEmpty()) {
            binding.llLeftTopCornerBadgesContainer.removeAllViews()
            // At most the first two codes are taken. A code missing from the table below adds no
            // view, so fewer icons can appear.
            filteredBadges.subList(0, if (filteredBadges.size <= 2) filteredBadges.size else 2)
                .forEachIndexed { index, badge ->
                    val badgeRes = when (badge) {
                        "vegetarian" -> R.drawable.ic_badge_vegan
                        "ecoproduct" -> R.drawable.ic_badge_bio
                        "frozen" -> R.drawable.ic_badge_frozen
                        "lactose_free" -> R.drawable.ic_badge_lactose_free
                        "gluten_free" -> R.drawable.ic_badge_gluten_free
                        "farmers_product" -> R.drawable.ic_badge_from_farm
                        else -> null
                    }
                    badgeRes?.let {
                        val badgeView = ImageView(context)
                        badgeView.layoutParams = ViewGroup.LayoutParams(40f.dpToPx(), 40f.dpToPx())
                        badgeView.setImageResource(it)
                        // earlier badges are drawn on top and slightly shifted up
                        badgeView.translationZ = filteredBadges.size.toFloat() - index.toFloat()
                        badgeView.translationY = index.toFloat() * BADGE_TRANSLATION_Y_STEP
                        binding.llLeftTopCornerBadgesContainer.addView(badgeView)
                    }
                }
        }

        // Row numbers are appended after the department name. For example, name A with rows 3 and
        // 4 gives "A, 3, 4".
        product.storeDepartment?.let { department ->
            var name = department.name
            department.rowNumbers?.forEach { row ->
                name = "$name, $row"
            }
            binding.findProduct.setDescriptionOrHide(name)
        }
        binding.brand.setDescriptionOrHide(product.brand?.brandName)

        val foodEnergy = product.foodEnergy
        if (foodEnergy == null) {
            // Products without energy data hide the whole nutrients block.
            binding.nutrientsContainer.visibility = View.GONE
        } else {
            binding.nutrientsContainer.renderNutrients(foodEnergy)
        }

        binding.priceView.renderView(
            product.unitPriceText,
            product.active,
            product.promotions,
            product.priceRepresentation
        )
        // The favourite toggle is set only when isFavorite is known.
        product.isFavorite?.let { binding.imageViewFavoriteButton.isChecked = it }
        binding.badgeView.renderFullCardView(product.promotions, product.active)
        binding.textViewWeight.text = product.weightText
        binding.textViewWeight.visibleOrGone(!product.weightText.isNullOrBlank())
        attributeAdapter.renderView(product.getPrimaryAttribute())

        // The other-store link appears only for the hypermarket purchase method; in every other
        // case it is hidden.
        if (product.isAvailableOtherStore == true) {
            // The other-store link appears only for the hypermarket method; in every other case it is
            // hidden.
            if (appViewModel.sharedLkContext.value?.selectedPurchaseMethod == SelectedReceivingMethod.HYPERMARKET.code) {
                binding.available.setDescriptionOrHide(getString(R.string.other_hypermarket))
                binding.available.setOnClickListener(
                    ProductFragmentOtherHypermarketClickListener(this, product)
                )
            } else {
                binding.available.visibleOrGone(false)
            }
        } else {
            binding.available.visibleOrGone(false)
        }

        // These containers are shown last, after every field above has been filled.
        binding.apply {
            bottomContainer.visibility = View.VISIBLE
            productScrollView.visibility = View.VISIBLE
            cartContainer.visibility = View.VISIBLE
        }
    }

    fun unavailableProductsBottomSheet(products: List<PurchaseMethodSolution>) {
        UnavailableProductsDialog.show(
            childFragmentManager,
            purchaseMethodSolution = products,
            onFinishListener = ProductFragmentUnavailableProductsListener(this)
        )
        // Clears the LiveData after the dialog is shown. The last value would otherwise be
        // delivered again when the observer is added anew.
        productViewModel.showConditionsDiffDialog.value = null
    }

    /**
     * Each carousel callback adds the search hint and the applied filter data from this screen's
     * arguments before calling the view model.
     */
    private val addToShoppingListListener: (ProductEntity, isSuccessful: Boolean, params: EcommerceProductParams) -> Unit = { shortProduct, isSuccessful, eParams ->
        productViewModel.onAddToShoppingListClick(
            shortProduct,
            isSuccessful,
            eParams,
            productFragmentArgs.productParameters.searchHintData,
            productFragmentArgs.productParameters.appliedFilterData
        )
    }

    private val removeFromShoppingListListener: (ProductEntity, params: EcommerceProductParams) -> Unit = { shortProduct, eParams ->
        productViewModel.onRemoveFromShoppingListClick(
            shortProduct,
            eParams,
            productFragmentArgs.productParameters.searchHintData,
            productFragmentArgs.productParameters.appliedFilterData
        )
    }

    /**
     * Opens another product card with this screen named as the source. A missing name is passed as
     * an empty string.
     */
    private val productClickListener: (ProductEntity) -> Unit = { product ->
        productNavigator.navigateFromProductToProduct(
            findNavController(),
            product.id,
            product.name.orEmpty(),
            EcomScreen.PRODUCT_CARD
        )
    }

    /**
     * The requested state is true only when isFavorite is false. A product with a null isFavorite
     * is treated like a favourite, so the request asks for removal. A null search query is sent as
     * an empty string.
     */
    private val wishlistClickListener: (ProductEntity, wishlistParams: EcommerceWishlistParams, params: EcommerceProductParams) -> Unit = { shortProduct, wishlistParams, ecommerceProductParams ->
        productViewModel.updateProductFavorite(
            shortProduct,
            shortProduct.isFavorite == false,
            wishlistParams,
            ecommerceProductParams.copy(
                searchQuery = productFragmentArgs.productParameters.searchQuery ?: "",
                searchHint = productFragmentArgs.productParameters.searchHintData
            ),
            productFragmentArgs.productParameters.appliedFilterData
        )
    }

    private val visibleProductsListener: (visibleProducts: List<ProductEntity>, productParams: EcommerceProductParams) -> Unit =
        { visibleProducts, productParams ->
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                productViewModel.trackShowProductCardEvent(
                    visibleProducts,
                    productParams
                )
            }
        }

    /**
     * One action class serves every callback, chosen by code: 0 opens the offer deep link, 1 logs
     * a charity click, 2 logs the order limit, and 3 logs the age confirmation.
     */
    private val charityClickListener: () -> Unit = ProductFragmentAction(1, this@ProductFragment)
    private val ageRestrictionListener: () -> Unit = ProductFragmentAction(3, this@ProductFragment)
    private val addToCartListener: () -> Unit = ProductFragmentAction(2, this@ProductFragment)
    private val offerClickListener: () -> Unit = ProductFragmentAction(0, this@ProductFragment)

    companion object {
        // BADGE_TRANSLATION_Y_STEP is a y shift in pixels per badge index. GUARDED_ZONE_PADDING_DP
        // is the viewer padding in dp.
        const val BADGE_TRANSLATION_Y_STEP = -10
        const val GUARDED_ZONE_PADDING_DP = 16F
        const val KEY_15 = -1715152804
    }
}
