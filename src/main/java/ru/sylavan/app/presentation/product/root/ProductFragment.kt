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
import ru.sylavan.app.data.model.response.ProductEntity
import ru.sylavan.app.databinding.FragmentProductDetailBinding
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.catalog.AdultPermissionProvider
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.extension.android.content.getColorKtx
import ru.sylavan.app.presentation.extensions.dpToPx
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.androidx.lifecycle.EventObserver
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.adapter.delegation.view.type.CarouselViewType
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.base.list.OffsetsDecorator
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.main.catalog.CarouselAdapter
import ru.sylavan.app.presentation.main.catalog.productlist.AgeRestrictionPermissionBottomSheet
import ru.sylavan.app.presentation.model.EcommerceProductParams
import ru.sylavan.app.presentation.model.EcommerceWishlistParams
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.presentation.navigation.ProductNavigator
import ru.sylavan.app.presentation.product.ProductFlowViewModel
import ru.sylavan.app.presentation.product.model.ImageItem
import ru.sylavan.app.presentation.product.root.adapter.ImagesAdapter
import ru.sylavan.app.presentation.product.root.adapter.ProductAdditionalAdapter
import ru.sylavan.app.presentation.product.root.adapter.ProductAdditionalController
import ru.sylavan.app.presentation.product.root.adapter.attribute.AttributeAdapter
import ru.sylavan.app.presentation.welvanex.UnavailableProductsDialog
import ru.sylavan.app.presentation.widget.ProductImageOverlayView
import ru.sylavan.app.util.imageviewer.ImageViewer

/**
 * Product detail screen. Product data arrives through view-model observers and is drawn by
 * setProduct; most listeners are separate classes that hold this fragment and reach back into its
 * public members.
 */
class ProductFragment:
    BaseFragment<FragmentProductDetailBinding>()
{

    private val configRepository: ConfigRepository by inject()

    val ecomAnalyticsInteractor: EcomAnalyticsInteractor by inject()

    val productFragmentArgs: ProductFragmentArgs by navArgs()

    val appViewModel: AppActivityViewModel by activityViewModel()

    /**
     * The view model is built with the navigation arguments and the activity-scoped view model, so
     * navArgs and sharedViewModel must resolve before the first access to productViewModel.
     */
    val productViewModel: ProductViewModel by viewModel {
        parametersOf(productFragmentArgs.productParameters, appViewModel)
    }

    private val productFlowViewModel: ProductFlowViewModel by activityViewModel()

    val productNavigator: ProductNavigator by inject()

    val appNavigator: AppNavigator by inject()

    override fun obtainViewModel(): BaseViewModel {
        return productViewModel
    }

    private var product: ProductEntity? = null

    var imageViewer: ImageViewer<ImageItem>? = null

    val imagesAdapter = ImagesAdapter { imageView, position ->
        openViewer(imageView, position)
    }
    private lateinit var carouselAdapter: CarouselAdapter
    private val additionalAdapter = ProductAdditionalAdapter()
    private val additionalController = ProductAdditionalController(additionalAdapter)
    private val attributeAdapter = AttributeAdapter()

    override fun createLoadingObserver(): LoadingObserver {
        return LoadingObserver(binding.loadingView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once at creation, so the carousel row style does not follow later changes of the
        // shared context while this fragment lives. A missing context counts as not a hypermarket.
        val isHypermarket = appViewModel.sharedContext.value?.isHypermarket == true
        val viewType = if (isHypermarket) {
            CarouselViewType.ROW_PRODUCT
        } else CarouselViewType.ROW_PRODUCT_CAROUSEL
        carouselAdapter = CarouselAdapter(
            addToShoppingListListener,
            removeFromShoppingListListener,
            wishlistClickListener,
            productClickListener,
            viewType,
            visibleProductsListener,
            addToCartListener
        )
        additionalController.setOfferClickListener(offerClickListener)
        productViewModel.trackShowScreenEvent(
            productFragmentArgs.productParameters.realSearchQuery,
            productFragmentArgs.productParameters.searchHintData
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both requests start before the view is inflated; their results are observed only from
        // onViewCreated, on the view lifecycle.
        productViewModel.getTabBarData()
        productViewModel.fetchProduct(productFragmentArgs.productParameters.isIndividual)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onBindUi() {
        super.onBindUi()
        binding.apply {
            backButton.setOnClickListener(ProductFragmentBackClickListener(this@ProductFragment))
            shareButton.setOnClickListener(ProductFragmentShareClickListener(this@ProductFragment))
            storeDepartmentView.setOnClickListener(ProductFragmentStoreDepartmentClickListener(this@ProductFragment))
            brandView.setOnClickListener(ProductFragmentBrandClickListener(this@ProductFragment))
            favoriteButton.setOnClickListener(ProductFragmentFavoriteClickListener(this@ProductFragment))
            favoriteButton.setOnCheckedChangeListener(ProductFragmentCheckedChangeListener.INSTANCE)
            addToCartButton.setListener(ProductFragmentAddToCartListener(fragment = this@ProductFragment))
            infoButton.setOnClickListener(ProductFragmentInfoClickListener(this@ProductFragment))
            val productFragmentScrollListener = ProductFragmentScrollListener(binding, this@ProductFragment)
            scrollView.setOnScrollChangeListener(productFragmentScrollListener)
        }
        binding.apply {
            additionalRecyclerView.adapter = additionalAdapter
            additionalRecyclerView.addItemDecoration(OffsetsDecorator(12f.dpToPx(), 0, false))
            carouselRecyclerView.layoutManager = LinearLayoutManager(context)
            carouselRecyclerView.adapter = carouselAdapter
            attributesRecyclerView.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(this@ProductFragment.context)
                adapter = attributeAdapter
            }
        }
        binding.imagesViewPager.adapter = imagesAdapter
        binding.imagesViewPager.registerOnPageChangeCallback(
            ProductFragmentImagePageListener(binding.imagesViewPager, this@ProductFragment)
        )
        binding.imagesIndicator.setViewPager(binding.imagesViewPager)
        binding.addToCartButton.adaptToProductCard()
        additionalController.setProductCharityClickListener(charityClickListener)
    }

    override fun onStart() {
        super.onStart()
        binding.run {
            // The indicator follows adapter changes only while started; onStop unregisters the
            // same observer, so each registration is balanced.
            imagesAdapter.registerAdapterDataObserver(imagesIndicator.adapterDataObserver)
        }
        // A viewer left open keeps its system UI hidden after the app comes back to the
        // foreground.
        imageViewer?.dialog?.hideSystemUI()
    }

    override fun onStop() {
        binding.run {
            imagesAdapter.unregisterAdapterDataObserver(imagesIndicator.adapterDataObserver)
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        productViewModel.loading.observeSafe(viewLifecycleOwner, ProductFragmentLoadingObserver(this))
        productViewModel.localProductData.observeSafe(viewLifecycleOwner, ProductFragmentLocalProductObserver(this))
        appViewModel.addProductEvent.observe(viewLifecycleOwner, ProductFragmentEventObserver(2, this@ProductFragment))
        productViewModel.showConditionsDiffDialog.observeSafe(viewLifecycleOwner, ProductFragmentConditionsDiffObserver(this))
        productViewModel.commonProductEvent.observeSafe(viewLifecycleOwner, ProductFragmentProductObserver(this))
        productViewModel.successMessageEvent.observeSafe(viewLifecycleOwner, ProductFragmentSuccessMessageObserver(this))
        productViewModel.carouselData.observeSafe(viewLifecycleOwner, ProductFragmentCarouselObserver(this))
        productViewModel.snackbarMessage.observeSafe(viewLifecycleOwner, ProductFragmentSnackbarObserver(this))
        // Only applied when a shared context already exists; with none, the view model keeps its
        // current mode.
        appViewModel.sharedContext.value?.apply { productViewModel.setMode(isOnlineContext) }
        productViewModel.favUnauthErrorEvent.observe(viewLifecycleOwner, ProductFragmentEventObserver(0, this@ProductFragment))
        productViewModel.shareTextEvent.observe(viewLifecycleOwner, EventObserver(ProductFragmentShareTextHandler(this)))
        appViewModel.refreshProductsEvent.observe(viewLifecycleOwner, ProductFragmentEventObserver(1, this@ProductFragment))
        productViewModel.disclaimerLiveData.observe(viewLifecycleOwner, ProductFragmentDisclaimerObserver(this))
        val onRetryListener = ProductFragmentRetryListener(this@ProductFragment)
        val onRefreshListener = ProductFragmentRefreshListener(this@ProductFragment)
        setupDualErrorHandling(
            binding.fullscreenErrorView,
            binding.contentContainer,
            onRetryListener,
            onRefreshListener
        )
        appViewModel.sharedContext.value?.run {
            binding.storeDepartmentView.visibleOrGone(!isOnlineContext)
        }
    }

    fun isIndividual(): Boolean {
        return productFragmentArgs.productParameters.isIndividual
    }

    private fun openViewer(imageView: ImageView, position: Int) {
        // insets are in dp, extended by a fixed padding around the viewer content
        val topPadding = appViewModel.topInsetLiveData.value!!.toFloat() + GUARDED_ZONE_PADDING_DP
        val bottomPadding = appViewModel.bottomInsetSystemBarsLiveData.value!!.toFloat() + GUARDED_ZONE_PADDING_DP
        // This cast assumes the adapter holds only ImageItem entries, which is what setProduct
        // fills it with.
        val images = imagesAdapter.items as List<ImageItem>
        val overlayView = ProductImageOverlayView(requireContext())
        overlayView.setOnClickListener(ProductFragmentViewerOverlayClickListener(this))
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
        productViewModel.trackProductEvent("product_foto_click")
    }

    /**
     * Renders a loaded product onto every view of the screen. It is called again for each new
     * product value, so each branch sets both the shown and the hidden state.
     */
    fun setProduct(product: ProductEntity) {
        // The age prompt is shown on every render of an adult product while access is not yet
        // granted; the rest of the card is still drawn behind it.
        if (product.isAdult == true && !configRepository.checkAccessToRestrictionContent()) {
            AgeRestrictionPermissionBottomSheet.show(
                childFragmentManager,
                ageRestrictionListener,
                ProductFragmentAgeRestrictionCancelListener(this)
            )
        }
        // active must be non-null here or this throws. An adult product counts as unavailable
        // until permission is given.
        if (product.active!! && (product.isAdult != true || AdultPermissionProvider.getPermission())) {
            binding.unavailableView.visibleOrGone(false)
        } else {
            binding.unavailableView.visibleOrGone(true)
        }
        additionalController.buildList(product)
        binding.contentContainer.visibleOrGone(true)
        this.product = product

        val imageGallery = product.imageGallery
        val isAdult = product.isAdult == true
        // The indicator is shown only for two or more images.
        binding.imagesIndicator.visibleOrGone(!imageGallery.isNullOrEmpty() && imageGallery.size > 1)
        imagesAdapter.items!!.clear()
        // With no gallery, one placeholder item keeps the pager non-empty. It still carries the
        // adult flag so the image can be handled the same way.
        if (imageGallery.isNullOrEmpty()) {
            imagesAdapter.items!!.add(ImageItem(isAdult = isAdult))
        } else {
            imagesAdapter.items!!.addAll(imageGallery.map { ImageItem(it.lowSrc, it.src, isAdult) })
        }
        imagesAdapter.notifyDataSetChanged()

        binding.priceView.visibleOrGone(product.active)
        // With no limit from the product, the button allows up to 999.
        binding.addToCartButton.setQuantityMax(product.quantityMax ?: 999.0)
        if (product.active) {
            binding.nameTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
        } else {
            binding.nameTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.regular_grey))
        }

        // Weight-by-piece goods show the order price, others the unit price. The prices are in
        // hundredths: 12345 is shown as "123,45".
        val isWeightByPiece = product.packageType.equals("weight-by-piece", ignoreCase = false)
        val buttonPriceText: Float? = if (isWeightByPiece) {
            product.orderPrice?.toFloat()
        } else {
            product.price?.toFloat()
        }
        binding.addToCartButton.apply {
            setAvailability(product.active)
            setTitle(
                if (appViewModel.sharedContext.value?.isOnlineContext == true) {
                    resources.getString(
                        R.string.add_to_cart_title_with_price,
                        buttonPriceText
                            ?.div(100f)
                            ?.toBigDecimal()
                            ?.setScale(2, RoundingMode.HALF_UP)
                            .toString().replace('.', ',')
                    )
                } else {
                    resources.getString(R.string.add_to_list_title)
                }
            )
        }

        binding.conditionTextView.visibleOrGone(product.conditionText != null)
        binding.conditionTextView.text = product.conditionText
        binding.nameTextView.text = product.name
        product.isOwn?.let { binding.ownProductionBadge.visibleOrGone(it) }

        // These two badges are left out here; own production has its own view above.
        val filteredBadges = product.badges?.filter { it != "own_production" && it != "novelty" }
        if (!filteredBadges.isNullOrEmpty()) {
            // The container is cleared only when there are badges to show, so badges from an
            // earlier render stay when the new list is empty.
            binding.badgesContainer.removeAllViews()
            // At most the first two filtered badges are taken; unknown names take a slot but draw
            // nothing.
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
                        binding.badgesContainer.addView(badgeView)
                    }
                }
        }

        product.storeDepartment?.let { department ->
            var name = department.name
            // Row numbers are appended after the name, such as "Dairy, 3, 4".
            department.row_number?.forEach { row ->
                name = "$name, $row"
            }
            binding.storeDepartmentView.setDescriptionOrHide(name)
        }
        binding.brandView.setDescriptionOrHide(product.brand?.brandName)

        val foodEnergy = product.foodEnergy
        if (foodEnergy == null) {
            binding.nutrientsView.visibility = View.GONE
        } else {
            binding.nutrientsView.renderNutrients(foodEnergy)
        }

        binding.priceView.renderView(
            product.priceModel,
            appViewModel.sharedContext.value?.isOfflineContext == true
        )
        product.isFavorite?.let { binding.favoriteButton.isChecked = it }
        binding.promotionView.renderFullCardView(product.promotion)
        binding.weightTextView.text = product.weightText
        binding.weightTextView.visibleOrGone(!product.weightText.isNullOrBlank())
        attributeAdapter.renderView(product.primaryAttribute)

        if (product.isAvailableOtherStore == true) {
            // The other-store link appears only for purchase method 1; in every other case it is
            // hidden.
            if (appViewModel.sharedLkContext.value?.selectedPurchaseMethod == 1) {
                binding.otherHypermarketView.setDescriptionOrHide(getString(R.string.other_hypermarket))
                binding.otherHypermarketView.setOnClickListener(
                    ProductFragmentOtherHypermarketClickListener(this, product)
                )
            } else {
                binding.otherHypermarketView.visibleOrGone(false)
            }
        } else {
            binding.otherHypermarketView.visibleOrGone(false)
        }

        // The content stays hidden until the first product has been rendered.
        binding.apply {
            bottomContainer.visibility = View.VISIBLE
            scrollView.visibility = View.VISIBLE
            cartContainer.visibility = View.VISIBLE
        }
    }

    fun unavailableProductsBottomSheet(products: List<ProductEntity>) {
        UnavailableProductsDialog.show(
            childFragmentManager,
            products = products,
            isFromProductCard = true,
            onSubmit = ProductFragmentUnavailableProductsListener(this)
        )
        // Clearing the value stops the dialog from being shown again when the observer fires anew,
        // for example after the view is recreated.
        productViewModel.showConditionsDiffDialog.value = null
    }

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

    private val productClickListener: (ProductEntity) -> Unit = { product ->
        productNavigator.navigateFromProductToProduct(
            findNavController(),
            product.id,
            productViewModel.getEcommerceProductParams(product),
            ecomAnalyticsInteractor.productFragmentName
        )
    }

    /**
     * The requested state is the opposite of the current one; a null isFavorite counts as not
     * favourite, so the request is to remove it.
     */
    private val wishlistClickListener: (ProductEntity, wishlistParams: EcommerceWishlistParams, params: EcommerceProductParams) -> Unit = { shortProduct, wishlistParams, ecommerceProductParams ->
        productViewModel.updateProductFavorite(
            shortProduct,
            shortProduct.isFavorite == false,
            wishlistParams,
            ecommerceProductParams.copy(
                realSearchQuery = productFragmentArgs.productParameters.realSearchQuery ?: "",
                searchHintData = productFragmentArgs.productParameters.searchHintData
            ),
            productFragmentArgs.productParameters.appliedFilterData
        )
    }

    /**
     * Impressions are tracked only while resumed, so rows bound while the screen is hidden are not
     * counted.
     */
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
     * The numbers select the branch inside ProductFragmentAction: 0 opens the offer, 1 is charity,
     * 2 is the add-to-cart limit, 3 is age confirmation.
     */
    private val charityClickListener: () -> Unit = ProductFragmentAction(1, this@ProductFragment)
    private val ageRestrictionListener: () -> Unit = ProductFragmentAction(3, this@ProductFragment)
    private val addToCartListener: () -> Unit = ProductFragmentAction(2, this@ProductFragment)
    private val offerClickListener: () -> Unit = ProductFragmentAction(0, this@ProductFragment)

    companion object {
        // The vertical step in pixels between stacked badges; negative values move later badges
        // upward.
        const val BADGE_TRANSLATION_Y_STEP = -10
        const val GUARDED_ZONE_PADDING_DP = 16F
        const val KEY_15 = -1715152804
    }
}
