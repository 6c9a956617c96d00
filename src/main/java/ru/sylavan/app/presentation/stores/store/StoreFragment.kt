package ru.sylavan.app.presentation.stores.store

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrStandardListBinding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.StoreCoordinates
import ru.sylavan.app.domain.model.stores.ServiceDomain
import ru.sylavan.app.domain.model.stores.StoreDetailedDomain
import ru.sylavan.app.domain.model.stores.TenantDomain
import ru.sylavan.app.extension.android.app.openChromeCustomTab
import ru.sylavan.app.extension.android.app.openMapApp
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.dialog.MessageBottomSheet
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseRecyclerFragment
import ru.sylavan.app.presentation.base.list.OffsetsDecorator
import ru.sylavan.app.presentation.base.list.ScrollStateHolder
import ru.sylavan.app.presentation.navigation.StoresNavigator
import ru.sylavan.app.presentation.stores.StoresFlowViewModel
import ru.sylavan.app.presentation.stores.model.StoreTitleItem
import ru.sylavan.app.presentation.stores.store.adapter.StoreAdapter
import ru.sylavan.app.presentation.stores.store.adapter.StoreController

class StoreFragment : BaseRecyclerFragment<FrStandardListBinding>() {

    private val safeArgs by navArgs<StoreFragmentArgs>()

    /**
     * The parent fragment's StoresFlowViewModel is shared with the tenant screens, which read the
     * values posted to it before navigating.
     */
    private val flowViewModel: StoresFlowViewModel by lazy {
        requireParentFragment().getViewModel<StoresFlowViewModel>()
    }

    /**
     * The storeId from the nav args is passed as the ViewModel's constructor parameter.
     */
    val viewModel: StoreViewModel by viewModel { parametersOf(safeArgs.storeId) }

    private val navigator: StoresNavigator by inject()

    private lateinit var scrollStateHolder: ScrollStateHolder
    private lateinit var adapter: StoreAdapter
    private lateinit var controller: StoreController
    private var errorView: SnackbarErrorView? = null

    private val scrollListener = ToolbarScrollListener()

    override fun obtainSnackbarErrorView(): SnackbarErrorView? = errorView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        scrollStateHolder = ScrollStateHolder(savedInstanceState)

        adapter = StoreAdapter(
            onScheduleClick,
            onBuildRouteClick,
            onServiceClick,
            onTenantClick,
            onCalriVexClick,
            onMapClick,
            onWebsiteClick,
            scrollStateHolder
        )

        controller = StoreController(adapter)

        // Requested in onCreate rather than in onViewCreated, so a view recreated from the back
        // stack does not fetch the store again.
        viewModel.requestStore()
    }

    override fun onStart() {
        super.onStart()

        // Registered in onStart and removed in onStop, so the listener is attached at most once
        // while the fragment is visible.
        binding?.e?.b?.addOnScrollListener(scrollListener)
    }

    override fun onStop() {
        super.onStop()

        binding?.e?.b?.removeOnScrollListener(scrollListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.f?.apply {
            b.setNavigationIcon(R.drawable.ic_arrow_back_orange)
            b.setNavigationOnClickListener { navigator.navigateUp(findNavController()) }
            c.visibleOrGone(false)
        }

        viewModel.apply {
            favoriteStoreIdEvent.observeSafe(viewLifecycleOwner, ::setupFavorites)
            storeWithStatusEvent.observeSafe(viewLifecycleOwner, ::showStore)
            fullscreenErrorEvent.observe(viewLifecycleOwner) { setFullscreenErrorVisibility(it) }
        }

        binding?.b?.setBackgroundResource(R.color.white)
    }

    override fun setupRecycler(view: View, savedInstanceState: Bundle?) {
        super.setupRecycler(view, savedInstanceState)

        binding?.e?.apply {
            b.background = AppCompatResources.getDrawable(b.context, R.color.lvl1)

            val margin = resources.getDimensionPixelSize(R.dimen.margin_medium)
            b.addItemDecoration(OffsetsDecorator(margin, 0, false, margin))

            c.isEnabled = false
        }
    }

    override fun createAdapter(): StoreAdapter = adapter

    override fun createErrorObserver(): ErrorHandler =
        ErrorHandler(SnackbarErrorView(childFragmentManager, binding?.e?.b!!).also {
            errorView = it
        })

    override fun createLoadingObserver(): LoadingObserver =
        LoadingObserver(binding?.d!!)

    override fun obtainViewModel(): StoreViewModel = viewModel

    private fun setupFavorites(isFavorite: Boolean) {
        binding?.f?.c?.apply {
            isSelected = isFavorite

            setOnClickListener {
                // Passes the state at the time of binding; the listener is replaced on each new
                // favourite value, so the ViewModel gets the current state to toggle.
                viewModel.updateIsFavoriteStore(isFavorite)
            }
        }
    }

    private fun showStore(storeWithStatus: Pair<StoreDetailedDomain?, Any?>) {
        controller.setData(storeWithStatus)
    }

    private val onScheduleClick: () -> Unit = {
        viewModel.trackScheduleOpen()

        if (viewModel.scheduleDescription != null) {
            navigator.navigateToStoreSchedule(
                findNavController(),
                viewModel.scheduleDescription as String,
                EcomScreen.STORES_LIST_FRAGMENT
            )
        }
    }

    private val onBuildRouteClick: () -> Unit = {
        viewModel.trackBuildRouteClick()

        viewModel.storeWithStatusEvent.value?.first?.let { store ->
            val coordinates = StoreCoordinates(store.latitude, store.longitude)
            activity?.openMapApp(coordinates)
        }
    }

    private val onServiceClick: (ServiceDomain) -> Unit = { serviceInfo ->
        viewModel.trackServiceClick(serviceInfo.id)

        val detailsUrl = serviceInfo.detailsUrl
        val isDetailsVisible = detailsUrl.isNullOrBlank().not()

        MessageBottomSheet.show(
            childFragmentManager, MessageBottomSheet.Params(
                icon = serviceInfo.iconUrl,
                title = serviceInfo.name,
                message = serviceInfo.description,
                positiveButtonText = if (isDetailsVisible) getString(R.string.more_details) else null,
                onPositiveClick = if (isDetailsVisible) {
                    { serviceInfo.detailsUrl?.let { activity?.openChromeCustomTab(it) } }
                } else null
            )
        )
    }

    private val onTenantClick: (TenantDomain) -> Unit = { tenant ->
        viewModel.trackTenantClick(tenant.id)

        flowViewModel.tenantEvent.postValue(tenant)

        navigator.navigateToTenant(findNavController(), EcomScreen.STORES_LIST_FRAGMENT)
    }

    private val onCalriVexClick: (List<TenantDomain>) -> Unit = { tenants ->
        viewModel.trackShowAllTenantsClick()

        flowViewModel.calriVexEvent.postValue(tenants)

        navigator.navigateToCalriVex(
            findNavController(),
            safeArgs.storeId,
            EcomScreen.STORES_LIST_FRAGMENT
        )
    }

    private val onMapClick: () -> Unit = {
        viewModel.trackMapClick()

        viewModel.storeWithStatusEvent.value?.first?.let { store ->
            val coordinates = StoreCoordinates(store.latitude, store.longitude)
            activity?.openMapApp(coordinates)
        }
    }

    private val onWebsiteClick: (String) -> Unit = {
        activity?.openChromeCustomTab(it, binding?.e?.b)
    }

    private inner class ToolbarScrollListener : RecyclerView.OnScrollListener() {

        /**
         * Holds Int.MAX_VALUE bounds while the title view is off screen, so the offset checks in
         * onScrolled never move the toolbar title.
         */
        private var titleRect = Rect()
        private var scrollOffset = 0
        private var centerOffset = 0f
        /**
         * Null until the first layout pass, which tells a fresh view apart from one whose
         * translation must be restored.
         */
        private var savedTranslationY: Float? = null

        // Title bounds in recycler coordinates; stays far off when the title isn't laid out
        fun updateTitlePosition() {
            // The title view is only found when its holder is attached, so this must run while the
            // title row is on screen, at the top of the list or after a layout pass.
            titleRect = (adapter.items.firstOrNull {
                it is StoreTitleItem
            }?.let {
                val position = adapter.items.indexOf(it)
                binding?.e?.b?.findViewHolderForAdapterPosition(position)?.let { viewHolder ->
                    viewHolder.itemView.findViewById<TextView>(R.id.tv_title).run {
                        val bounds = Rect()
                        getDrawingRect(bounds)
                        binding?.e?.b!!.offsetDescendantRectToMyCoords(this, bounds)
                        // Paired with an empty Rect only so both branches of the elvis have the
                        // same Pair type; only .first is used.
                        bounds to Rect()
                    }
                }
            } ?: (Rect(
                Int.MAX_VALUE,
                Int.MAX_VALUE,
                Int.MAX_VALUE,
                Int.MAX_VALUE
            ) to Rect(
                Int.MAX_VALUE,
                Int.MAX_VALUE,
                Int.MAX_VALUE,
                Int.MAX_VALUE
            ))).first
        }

        fun setToolbarTranslation(translation: Float) {
            binding?.f?.d?.translationY = translation
            savedTranslationY = translation
        }

        /**
         * Accumulates dy since the listener was attached, so scrollOffset is the list's scroll
         * distance in pixels; it is never reset, so it drifts if items change height or the
         * listener is re-added after onStop.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scrollOffset += dy

            val name = viewModel.storeWithStatusEvent.value?.first?.name
            name?.let { binding?.f?.d?.text = it }
            // The favourite button appears as soon as the list is scrolled more than 1px.
            binding?.f?.c!!.visibleOrGone(scrollOffset > 1)
            // RecyclerView reports (0, 0) after a layout pass, not a real scroll. Here the title
            // bounds and center offset are re-measured and the last translation is restored, or
            // the toolbar title starts centered below the bar.
            if (dx == 0 && dy == 0) {
                updateTitlePosition()
                // Half of the toolbar height plus the title height, e.g. (56 + 24) / 2 = 40px, is
                // where the toolbar title rests while the list title is still visible.
                centerOffset = (binding?.f?.b!!.height + binding?.f?.d!!.height) / 2f
                savedTranslationY?.let {
                    setToolbarTranslation(it)
                } ?: run {
                    setToolbarTranslation(centerOffset)
                }
                return
            }
            if (scrollOffset == 0) {
                updateTitlePosition()
            }
            if (dy > 0) {
                // Scrolling down, the toolbar title only starts moving once the list title's top
                // edge has scrolled past, so the two titles never show together.
                if (scrollOffset < titleRect.top) return
                // A negative translation can come from the scroll-up branch overshooting, so it is
                // clamped back to 0 here.
                if (binding?.f?.d?.translationY!! < 0) {
                    setToolbarTranslation(0f)
                    return
                }
                (binding?.f?.d?.translationY!! - dy)
                    .also { setToolbarTranslation(if (it < 0) 0f else it) }
            } else {
                // Scrolling up, the toolbar title stays put until the list title's bottom edge
                // comes back into range.
                if (scrollOffset > titleRect.bottom) return
                val currentTranslation = binding?.f?.d?.translationY!!
                // Subtracting a negative dy pushes the title down. At or past centerOffset it
                // snaps to centerOffset, so it never sinks below the resting point.
                if (currentTranslation < centerOffset) {
                    (currentTranslation - dy).let {
                        setToolbarTranslation(it)
                    }
                } else {
                    setToolbarTranslation(centerOffset)
                }
            }
        }
    }

}
