/*
 * Shows one tenant from the stores flow as a list and slides the toolbar title in as the tenant's
 * header title scrolls under the toolbar. onCreate builds the adapter and its controller, and
 * onViewCreated fills the list from the tenant argument. Phone and link taps are first reported to
 * TenantViewModel, then open the dialer or a custom tab. TitleScrollListener is attached between
 * onStart and onStop, and keeps its own scroll total and title offset across those calls.
 */
package ru.sylavan.app.presentation.stores.tenant

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrStandardListBinding
import ru.sylavan.app.domain.model.stores.TenantDomain
import ru.sylavan.app.domain.model.stores.TenantPhoneDomain
import ru.sylavan.app.extension.android.app.openCustomTabIntent
import ru.sylavan.app.extension.android.app.openPhoneApp
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseRecyclerFragment
import ru.sylavan.app.presentation.navigation.StoresNavigator
import ru.sylavan.app.presentation.stores.StoresFlowViewModel
import ru.sylavan.app.presentation.stores.tenant.adapter.TenantAdapter
import ru.sylavan.app.presentation.stores.tenant.adapter.TenantController

class TenantFragment :
    BaseRecyclerFragment<FrStandardListBinding>() {

    private val flowViewModelDelegate = lazy { requireParentFragment().getViewModel<StoresFlowViewModel>() }
    private val viewModelDelegate = viewModel<TenantViewModel>()

    private var snackbarErrorView: SnackbarErrorView? = null
    private lateinit var adapter: TenantAdapter
    private lateinit var controller: TenantController

    private val scrollListener = TitleScrollListener()

    // The tenant the stores flow opened this screen with.
    private val tenantArg: TenantDomain? get() = arguments?.getParcelable(StoresNavigator.KEY_TENANT)

    /**
     * Null until createErrorObserver has run.
     */
    override fun obtainSnackbarErrorView(): SnackbarErrorView? = snackbarErrorView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate so that createAdapter can hand this same instance to the base class,
        // and the controller can share it. Each click listener tracks the tap before acting on it.
        adapter = TenantAdapter(
            phoneClickListener = { phone ->
                viewModelDelegate.value.trackPhoneClick()
                handlePhoneClick(phone)
            },
            urlClickListener = { url ->
                viewModelDelegate.value.trackUrlClick()
                activity?.openCustomTabIntent(url)
            }
        )
        controller = TenantController(adapter = adapter)
    }

    override fun onStart() {
        super.onStart()

        // Attached only while started. The listener instance survives stop and start, so its
        // accumulated scroll state carries over.
        binding.mainRecycler.recycler.addOnScrollListener(scrollListener)
    }

    override fun onStop() {
        super.onStop()

        binding.mainRecycler.recycler.removeOnScrollListener(scrollListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.standardListToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        binding.standardListToolbar.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        // Hidden at first; the scroll listener shows it once the list has scrolled more than one
        // pixel.
        binding.standardListToolbar.toolbarDivider.visibleOrGone(false)

        // With no tenant argument the controller never builds a list, and the screen stays empty.
        tenantArg?.let { tenant ->
            controller.apply { this.tenant = tenant; buildList() }
        }
    }

    override fun setupRecycler(view: View, savedInstanceState: Bundle?) {
        super.setupRecycler(view, savedInstanceState)

        // Pull-to-refresh is switched off for this screen.
        binding.mainRecycler.swipeRefresh.isEnabled = false
        binding.mainRecycler.recycler.overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun createAdapter(): TenantAdapter {
        return adapter
    }

    override fun createErrorObserver(): ErrorHandler {
        // Kept in a field so that obtainSnackbarErrorView can return the same view.
        val errorView = SnackbarErrorView(childFragmentManager, binding.mainRecycler.recycler, bottomNavViewModel = bottomNavViewModel)
        snackbarErrorView = errorView
        return getDualErrorHandler { errorView }
    }

    override fun createLoadingObserver(): LoadingObserver {
        return LoadingObserver(binding.loadingView)
    }

    override fun obtainViewModel(): TenantViewModel {
        return viewModelDelegate.value
    }

    private fun handlePhoneClick(phone: TenantPhoneDomain) {
        // Two commas after the number add a dial pause before the extension, e.g.
        // "84951234567,,102". A null or blank extension dials the bare number; a null number
        // counts as empty.
        var resultPhone = phone.contactPhoneNumber.orEmpty()

        phone.extensionNumber?.let {
            if (it.isNotBlank()) {
                resultPhone += ",,$it"
            }
        }

        // Does nothing if the fragment is no longer attached to an activity.
        activity?.openPhoneApp(resultPhone)
    }

    /**
     * Moves the toolbar title between a collapsed offset and zero from the scroll position
     * relative to the tenant header title. Each onScrolled call updates totalScrollY first, and
     * the bounds and offset steps then read it.
     */
    private inner class TitleScrollListener : RecyclerView.OnScrollListener() {

        /**
         * Vertical scroll offset built up by summing every dy; it assumes the listener has seen
         * every scroll since the list was at the top.
         */
        private var totalScrollY = 0
        /**
         * Downward title offset that hides it in the toolbar, e.g. a toolbar 56 px high and a 20
         * px title give (56 + 20) / 2 = 38.
         */
        private var collapsedTranslationY = 0F
        private var pendingTranslationY: Float? = null

        /**
         * Header title bounds in recycler coordinates. Int.MAX_VALUE bounds mean the header is not
         * laid out, so titles never slide up, while scrolling back always pushes them down.
         */
        private var headerBounds = Rect()

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            totalScrollY += dy

            // Sets the title text again on every scroll event, including the (0, 0) call after
            // layout.
            tenantArg?.name?.let {
                binding.standardListToolbar.toolbarTitle.text = it
            }

            binding.standardListToolbar.toolbarDivider.visibleOrGone(totalScrollY > 1)

            // RecyclerView reports a (0, 0) scroll after a layout pass. That is the point where
            // view heights are known, so bounds and the collapsed offset are measured here. The
            // last applied offset is restored, or the collapsed one if none exists yet.
            if (dx == 0 && dy == 0) {
                updateHeaderBounds()

                collapsedTranslationY = (binding.standardListToolbar.toolbar.height + binding.standardListToolbar.toolbarTitle.height) / 2F

                pendingTranslationY?.let {
                    setTitleTranslationY(translationY = it)
                } ?: setTitleTranslationY(translationY = collapsedTranslationY)

                return
            }

            // В начале списка границы заголовка пересчитываются заново
            if (totalScrollY == 0) {
                updateHeaderBounds()
            }

            // Scrolling down: once the offset reaches the header top, the title rises by dy and
            // stops at 0. For example, with top 300, an offset of 310 and dy 20 take 38 to 18, and
            // a further dy of 30 clamps it to 0.
            if (dy > 0) {
                // Контент выше или равен заголовку (для анимации pinned-поведения)
                if (totalScrollY >= headerBounds.top) {
                    if (binding.standardListToolbar.toolbarTitle.translationY < 0) {
                        setTitleTranslationY(translationY = 0F)
                    } else {
                        setTitleTranslationY(translationY = (binding.standardListToolbar.toolbarTitle.translationY - dy).coerceAtLeast(0F))
                    }
                }
            } else {
                // Контент ниже заголовка или равен ему (для анимации pinned-поведения)
                if (totalScrollY <= headerBounds.bottom) {
                    // Пытаемся спозиционировать заголовок в стандартное положение
                    setTitleTranslationY(
                        translationY =
                            if (binding.standardListToolbar.toolbarTitle.translationY < collapsedTranslationY) {
                                // dy is negative here, so subtracting it lowers the title by the
                                // scrolled distance. It can step past collapsedTranslationY once,
                                // and the next call then pins it there.
                                binding.standardListToolbar.toolbarTitle.translationY - dy
                            } else {
                                collapsedTranslationY
                            }
                    )
                }
            }
        }

        /**
         * Finds the first TenantDomain row, takes its view holder's tenantItemTitle, and converts
         * that view's drawing rect into recycler coordinates. If the row has not been laid out
         * yet, the chain ends in the MAX_VALUE fallback. The !! fails only when a bound holder's
         * layout has no tenantItemTitle.
         */
        private fun updateHeaderBounds() {
            headerBounds =
                adapter
                    .items
                    .firstOrNull { it is TenantDomain }
                    ?.let { adapter.items.indexOf(it) }
                    ?.let { position -> binding.mainRecycler.recycler.findViewHolderForAdapterPosition(position) }
                    ?.let { viewHolder ->
                        viewHolder
                            .itemView
                            .findViewById<TextView>(R.id.tenantItemTitle)!!
                            .let { view ->
                                binding.mainRecycler.recycler to view
                            }
                    }
                    ?.let { (recycler, view) ->
                        Rect().also {
                            view.getDrawingRect(it)
                            recycler.offsetDescendantRectToMyCoords(view, it)
                        }
                    }
                    ?: Rect(Int.MAX_VALUE, Int.MAX_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
        }

        /**
         * [setTitleTranslationY] может быть вызван до инициализации [collapsedTranslationY] на
         * [RecyclerView.OnScrollListener.onScrolled], чтобы определить начальное состояние, поэтому
         * необходимо сохранять переопределённую анимацию для последующей установки
         * [pendingTranslationY].
         */
        private fun setTitleTranslationY(translationY: Float) {
            // Storing the value as well as applying it lets the next layout pass restore the same
            // offset.
            binding.standardListToolbar.toolbarTitle.translationY = translationY
            pendingTranslationY = translationY
        }
    }

    companion object {

        private const val DEFAULT_INDEX = 0
    }
}
