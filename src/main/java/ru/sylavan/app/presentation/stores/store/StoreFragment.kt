/*
 * Shows one store's details as a RecyclerView list and turns taps on its rows into navigation,
 * bottom sheets or external map and browser intents. On creation it builds the adapter around the
 * click lambdas, wraps it in a StoreController and asks StoreViewModel for the store. The view
 * model's events then feed the favorite toggle, the list (through the controller) and the
 * full-screen error view. The inner ToolbarScrollListener counts scroll distance and slides the
 * toolbar title into view as the in-list title scrolls away. It keeps its position state across
 * onStop and onStart because one listener instance is reused.
 */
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
import ru.sylavan.app.extension.android.app.openCustomTabIntent
import ru.sylavan.app.extension.android.app.openMapApp
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.dialog.MessageBottomSheet
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.FullScreenErrorView
import ru.sylavan.app.presentation.model.ErrorEvent
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseRecyclerFragment
import ru.sylavan.app.presentation.base.list.OffsetsDecorator
import ru.sylavan.app.presentation.base.list.ScrollStateHolder
import ru.sylavan.app.presentation.navigation.StoresNavigator
import ru.sylavan.app.presentation.stores.StoresFlowViewModel
import kotlinx.collections.immutable.toImmutableList
import ru.sylavan.app.presentation.stores.model.ScheduleItem
import ru.sylavan.app.presentation.stores.model.StoreTitleItem
import ru.sylavan.app.presentation.stores.store.adapter.StoreAdapter
import ru.sylavan.app.presentation.stores.store.adapter.StoreController

class StoreFragment : BaseRecyclerFragment<FrStandardListBinding>() {

    /**
     * storeId arrives as a string; it is trimmed and parsed to Int only when compared with the
     * favorite id.
     */
    private val safeArgs by navArgs<StoreFragmentArgs>()

    /**
     * Resolved from the parent fragment, so the tenant list put here in onCalriVexClick stays
     * reachable after this fragment navigates away.
     */
    private val flowViewModel: StoresFlowViewModel by lazy {
        requireParentFragment().getViewModel<StoresFlowViewModel>()
    }

    /**
     * The view model is created with the store id as its parameter, so each store id gets its own
     * instance.
     */
    val viewModel: StoreViewModel by viewModel { parametersOf(safeArgs.storeId) }

    private val navigator: StoresNavigator by inject()

    private lateinit var scrollStateHolder: ScrollStateHolder
    private lateinit var adapter: StoreAdapter
    private lateinit var controller: StoreController
    /**
     * Stays null until the factory in createErrorObserver runs.
     */
    private var errorView: SnackbarErrorView? = null

    /**
     * One instance is reused across start and stop, so scrollOffset and the saved title
     * translation survive the fragment going to the background.
     */
    private val scrollListener = ToolbarScrollListener()

    override fun obtainSnackbarErrorView(): SnackbarErrorView? = errorView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restores per-row scroll positions from the saved state; the adapter shares this holder.
        scrollStateHolder = ScrollStateHolder(savedInstanceState)

        // The click lambdas are properties declared further down, but property initializers run at
        // construction, so they are already set when onCreate runs.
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

        // createAdapter returns this same adapter, so it relies on onCreate having run first.
        controller = StoreController(adapter)

        // Requested in onCreate rather than onViewCreated, so recreating the view does not trigger
        // a new load.
        viewModel.requestStore()
    }

    override fun onStart() {
        super.onStart()

        // The listener is attached only while the fragment is started, and removed again in
        // onStop.
        binding.mainRecycler.recycler.addOnScrollListener(scrollListener)
    }

    override fun onStop() {
        super.onStop()

        binding.mainRecycler.recycler.removeOnScrollListener(scrollListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.standardListToolbar.apply {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
            // The divider starts hidden; the scroll listener shows it once the list has scrolled
            // more than 1 px. It also serves as the favorite toggle in setupFavorites.
            toolbarDivider.visibleOrGone(false)
        }

        viewModel.apply {
            // The store counts as favorite when the emitted id equals the parsed store id, e.g. "
            // 42 " parses to 42. A non-numeric id parses to null.
            favoriteStoreIdEvent.observe(viewLifecycleOwner) { setupFavorites(it == safeArgs.storeId.trim().toIntOrNull()) }
            storeWithStatusEvent.observeSafe(viewLifecycleOwner, ::showStore)
            // A null event hides the error view; see setFullscreenErrorVisibility.
            fullscreenErrorEvent.observe(viewLifecycleOwner) { setFullscreenErrorVisibility(it) }
        }

        binding.root.setBackgroundResource(R.color.white)
    }

    override fun setupRecycler(view: View, savedInstanceState: Bundle?) {
        super.setupRecycler(view, savedInstanceState)

        binding.mainRecycler.apply {
            recycler.background = AppCompatResources.getDrawable(recycler.context, R.color.lvl1)

            val margin = resources.getDimensionPixelSize(R.dimen.margin_medium)
            // Adds the medium margin as offsets around list items; the meaning of the positional
            // arguments is defined by OffsetsDecorator.
            recycler.addItemDecoration(OffsetsDecorator(margin, 0, false, margin))

            // The list has no pull-to-refresh on this screen.
            swipeRefresh.isEnabled = false
        }
    }

    override fun createAdapter(): StoreAdapter = adapter

    override fun createErrorObserver(): ErrorHandler =
        getDualErrorHandler { SnackbarErrorView(childFragmentManager, binding.mainRecycler.recycler, bottomNavViewModel = bottomNavViewModel).also {
            errorView = it
        } }

    override fun createLoadingObserver(): LoadingObserver =
        LoadingObserver(binding.loadingView)

    override fun obtainViewModel(): StoreViewModel = viewModel

    /**
     * Runs on every favorite event and replaces the click listener, so each tap sends the state
     * that was current when the listener was set.
     */
    private fun setupFavorites(isFavorite: Boolean) {
        binding.standardListToolbar.toolbarDivider.apply {
            isSelected = isFavorite

            setOnClickListener {
                viewModel.updateIsFavoriteStore(isFavorite)
            }
        }
    }

    private fun showStore(storeWithStatus: Pair<StoreDetailedDomain, ScheduleItem>) {
        // Both values must be assigned before buildList, which rebuilds the rows from them.
        controller.apply { store = storeWithStatus.first; scheduleItem = storeWithStatus.second; buildList() }
    }

    private val onScheduleClick: () -> Unit = {
        viewModel.trackScheduleOpen()

        if (viewModel.scheduleDescription != null) {
            // Navigates only when the view model has a schedule description; otherwise the tap is
            // only tracked.
            navigator.navigateToStoreSchedule(
                findNavController(), safeArgs.storeId,
                viewModel.scheduleDescription as String,
                EcomScreen.HYPERMARKET_INFO
            )
        }
    }

    private val onBuildRouteClick: () -> Unit = {
        viewModel.trackBuildRouteClick()

        viewModel.storeWithStatusEvent.value?.first?.let { store ->
            val coordinates = StoreCoordinates(store.latitude, store.longitude)
            // Nothing happens if the store has not loaded yet or the fragment is detached from its
            // activity.
            activity?.openMapApp(coordinates)
        }
    }

    /**
     * The "more details" button appears only for a non-blank detailsUrl, so a URL of "  " shows
     * the sheet without the button. The trailing empty lambda is passed as
     * MessageBottomSheet.show's last argument.
     */
    private val onServiceClick: (ServiceDomain) -> Unit = { serviceInfo ->
        viewModel.trackServiceClick(serviceInfo.id)

        val detailsUrl = serviceInfo.detailsUrl
        val isDetailsVisible = detailsUrl.isNullOrBlank().not()

        MessageBottomSheet.show(
            childFragmentManager, MessageBottomSheet.Params(
                messageIconUrl = serviceInfo.iconUrl,
                messageTitle = serviceInfo.name,
                messageBody = serviceInfo.description,
                actionButtonTitle = if (isDetailsVisible) getString(R.string.more_details) else null,
                actionButtonCallback = if (isDetailsVisible) {
                    { serviceInfo.detailsUrl?.let { activity?.openCustomTabIntent(it) } }
                } else null
            ), {}
        )
    }

    private val onTenantClick: (TenantDomain) -> Unit = { tenant ->
        viewModel.trackTenantClick(tenant.id)

        navigator.navigateToTenant(findNavController(), tenant, safeArgs.storeId, EcomScreen.HYPERMARKET_INFO)
    }

    /**
     * The tenant list travels through the shared flow view model, and only the store id goes in
     * the navigation call.
     */
    private val onCalriVexClick: (List<TenantDomain>) -> Unit = { tenants ->
        viewModel.trackShowAllTenantsClick()

        flowViewModel.putList(tenants.toImmutableList())

        navigator.navigateToCalriVex(
            findNavController(),
            safeArgs.storeId,
            EcomScreen.HYPERMARKET_INFO
        )
    }

    private val onMapClick: () -> Unit = {
        viewModel.trackMapClick()

        viewModel.storeWithStatusEvent.value?.first?.let { store ->
            val coordinates = StoreCoordinates(store.latitude, store.longitude)
            // Same lookup as onBuildRouteClick; a tap before the store loads does nothing.
            activity?.openMapApp(coordinates)
        }
    }

    private val onWebsiteClick: (String) -> Unit = {
        activity?.openCustomTabIntent(it)
    }

    private inner class ToolbarScrollListener : RecyclerView.OnScrollListener() {

        /**
         * The title's bounds in recycler coordinates, measured with the list at its top.
         */
        private var titleRect = Rect()
        /**
         * Running sum of every vertical delta, which gives the distance scrolled from the top of
         * the list.
         */
        private var scrollOffset = 0
        /**
         * Half of the toolbar height plus the title height. For example, 56 and 20 give 38, which
         * puts the title below the visible toolbar area.
         */
        private var centerOffset = 0f
        /**
         * Last translation applied; it is restored after each layout pass instead of being
         * recomputed.
         */
        private var savedTranslationY: Float? = null

        // Title bounds in recycler coordinates; stays far off when the title isn't laid out
        fun updateTitlePosition() {
            // If the title row is missing or not bound to a view, the rect is MAX_VALUE on every
            // side. Then the down-scroll check always returns early and the up-scroll check never
            // does. The second rect of the pair is discarded.
            titleRect = (adapter.items.firstOrNull {
                it is StoreTitleItem
            }?.let {
                val position = adapter.items.indexOf(it)
                binding.mainRecycler.recycler.findViewHolderForAdapterPosition(position)?.let { viewHolder ->
                    viewHolder.itemView.findViewById<TextView>(R.id.tv_title)!!.run {
                        val bounds = Rect()
                        getDrawingRect(bounds)
                        // Converts the title's bounds into recycler coordinates, so top is the
                        // scroll distance at which the title starts to leave.
                        binding.mainRecycler.recycler.offsetDescendantRectToMyCoords(this, bounds)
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
            binding.standardListToolbar.toolbarTitle.translationY = translation
            savedTranslationY = translation
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scrollOffset += dy

            val name = viewModel.storeWithStatusEvent.value?.first?.name
            name?.let { binding.standardListToolbar.toolbarTitle.text = it }
            binding.standardListToolbar.toolbarDivider.visibleOrGone(scrollOffset > 1)
            // RecyclerView reports a zero delta after a layout pass. That case re-measures and
            // restores the title translation without moving it, using centerOffset the first time.
            if (dx == 0 && dy == 0) {
                updateTitlePosition()
                centerOffset = (binding.standardListToolbar.toolbar.height + binding.standardListToolbar.toolbarTitle.height) / 2f
                savedTranslationY?.let {
                    setToolbarTranslation(it)
                } ?: run {
                    setToolbarTranslation(centerOffset)
                }
                return
            }
            // Back at the top, the title row is bound, so its bounds can be measured afresh.
            if (scrollOffset == 0) {
                updateTitlePosition()
            }
            if (dy > 0) {
                // Scrolling down moves the title only after scrollOffset passes the in-list
                // title's top. Each step subtracts dy and clamps at 0, e.g. 38 with dy 10 gives
                // 28, and with dy 50 gives 0.
                if (scrollOffset < titleRect.top) return
                if (binding.standardListToolbar.toolbarTitle.translationY!! < 0) {
                    setToolbarTranslation(0f)
                    return
                }
                (binding.standardListToolbar.toolbarTitle.translationY!! - dy)
                    .also { setToolbarTranslation(if (it < 0) 0f else it) }
            } else {
                // Scrolling up moves the title back down by -dy while scrollOffset is within the
                // title's bottom. A step may pass centerOffset, e.g. 30 with dy -20 gives 50. The
                // next upward step then snaps it to centerOffset.
                if (scrollOffset > titleRect.bottom) return
                val currentTranslation = binding.standardListToolbar.toolbarTitle.translationY!!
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


    // The full-screen error states of the store, shown in the list's info view.
    private val fullScreenErrorView by lazy {
        // Created on first use, after the binding exists; the callback reports the error screen as
        // an opened screen.
        FullScreenErrorView(childFragmentManager, binding.infoView) { manuallyTrackScreenOpen(it) }
    }

    private fun setFullscreenErrorVisibility(event: ErrorEvent?) {
        // Any non-null event shows the info view. NETWORK_ERROR gets the network error, and every
        // other value the generic error.
        binding.infoView.show(event != null)
        when (event) {
            null -> Unit
            ErrorEvent.NETWORK_ERROR -> fullScreenErrorView.showNetworkError()
            else -> fullScreenErrorView.showUnexpectedError()
        }
    }
}
