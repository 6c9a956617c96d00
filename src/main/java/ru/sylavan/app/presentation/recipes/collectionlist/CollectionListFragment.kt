/*
 * Lists recipe collections. The view model fetches them once per fragment creation, and each
 * result is mapped to a presentation model with a declined recipe-count word and handed to the
 * controller. Loading and full-screen error events from the same view model switch between the
 * progress view, the content, the swipe-refresh spinner and the info view. Swipe-to-refresh
 * re-fetches the collections. Tapping a collection stores a copy of it in the activity-scoped
 * recipes flow view model, then navigates to the recipes list.
 */
package ru.sylavan.app.presentation.recipes.collectionlist

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrStandardListBinding
import ru.sylavan.app.databinding.WCustomToolbarBinding
import ru.sylavan.app.domain.declension.DeclensionInteractor
import ru.sylavan.app.domain.model.RecipesCollection
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.FullScreenErrorView
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseRecyclerFragment
import ru.sylavan.app.presentation.base.list.OffsetsDecorator
import ru.sylavan.app.presentation.model.ErrorEvent
import ru.sylavan.app.presentation.navigation.RecipesNavigator
import ru.sylavan.app.presentation.recipes.RecipesFlowViewModel
import ru.sylavan.app.presentation.recipes.collectionlist.adapter.CollectionListAdapter
import ru.sylavan.app.presentation.recipes.collectionlist.adapter.CollectionListController
import ru.sylavan.app.presentation.recipes.model.toPresentationModel

class CollectionListFragment : BaseRecyclerFragment<FrStandardListBinding>() {
    private val viewModelLazy = viewModel<CollectionListViewModel>()
    private val sharedViewModelLazy = activityViewModel<RecipesFlowViewModel>()
    private val navigatorLazy = inject<RecipesNavigator>()
    private val declensionLazy = inject<DeclensionInteractor>()
    /**
     * The controller and createAdapter share this single adapter instance, and its click listener
     * opens the recipes list.
     */
    private val adapterLazy = lazy { CollectionListAdapter(recipesCollectionClickListener()) }
    /**
     * Initialised with the fragment, which resolves adapterLazy at that moment.
     */
    private val controller =
        CollectionListController(adapterLazy.value)
    private val collectionListViewModel
        get() = viewModelLazy.value
    override fun obtainSnackbarErrorView() = snackbarErrorView
    /**
     * Null until createErrorObserver runs; obtainSnackbarErrorView returns whatever is stored at
     * the time of the call.
     */
    private var snackbarErrorView: SnackbarErrorView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fetch runs in onCreate rather than onViewCreated, so recreating only the view starts
        // no new request. The new view picks up the last result from the live data.
        collectionListViewModel.fetchCollections()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title.setText(R.string.collections)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        binding.toolbar.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        collectionListViewModel.collectionsLiveData.observeSafe(viewLifecycleOwner) {
            // A null value is treated as an empty list. Each collection's count selects the form
            // of recipe_base that the declension interactor returns for that number, for example
            // the form for 5 when count is 5.
            controller.buildList(it.orEmpty().map { collection -> collection.toPresentationModel(declensionLazy.value.getDeclensionForCount(collection.count, getString(R.string.recipe_base))) })
        }
        collectionListViewModel.loading.observeSafe(viewLifecycleOwner) { onLoadingStateChanged(it) }
        // The null posted at the start of every fetch matches no listed event, so it falls to the
        // else branch and hides the info view.
        collectionListViewModel.fullscreenErrorEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                ErrorEvent.NETWORK_ERROR -> showNetworkError()
                ErrorEvent.UNEXPECTED_ERROR -> showUnexpectedError()
                ErrorEvent.EMPTY_RESULT -> showEmptyResult()
                else -> hideFullscreenError()
            }
        }
    }

    override fun setupRecycler(view: View, savedInstanceState: Bundle?) {
        super.setupRecycler(view, savedInstanceState)
        // Vertical spacing comes from recipe_collections_offset and horizontal spacing from
        // margin_medium; one decorator applies both.
        val verticalOffset = resources.getDimensionPixelSize(R.dimen.recipe_collections_offset)
        val horizontalOffset = resources.getDimensionPixelSize(R.dimen.margin_medium)
        binding.mainRecycler.recycler.addItemDecoration(OffsetsDecorator(verticalOffset, horizontalOffset))
        binding.mainRecycler.swipeRefresh.setOnRefreshListener { collectionListViewModel.onRefresh() }
    }

    override fun createAdapter() = adapterLazy.value

    override fun createErrorObserver(): ErrorHandler {
        snackbarErrorView = SnackbarErrorView(childFragmentManager, binding.mainRecycler.recycler, bottomNavViewModel = bottomNavViewModel)
        // The lambda reads the field, which is non-null from here on because it is assigned on the
        // line above.
        return getDualErrorHandler { snackbarErrorView!! }
    }

    override fun obtainViewModel() = collectionListViewModel

    private fun recipesCollectionClickListener(): (RecipesCollection) -> Unit = { collection ->
        navigateToRecipesList(collection)
    }

    private fun navigateToRecipesList(collection: RecipesCollection?) {
        // Stores a separate copy of the collection, or null when none was given, before
        // navigating.
        sharedViewModelLazy.value.recipesCollection = collection?.copy()
        navigatorLazy.value.navigateToRecipesList(findNavController())
    }

    // The full-screen progress is shown only while nothing has been loaded yet
    private fun onLoadingStateChanged(isLoading: Boolean) {
        // Whatever branch started a load, its end hides the progress view, shows the content and
        // stops the swipe spinner.
        if (!isLoading) {
            binding.progress.visibleOrGone(isLoading)
            binding.content.visibleOrGone(!isLoading)
            binding.mainRecycler.swipeRefresh.isRefreshing = isLoading
        } else if (collectionListViewModel.collectionsLiveData.value == null) {
            binding.progress.visibleOrGone(isLoading)
            binding.content.visibleOrGone(!isLoading)
        } else {
            binding.content.visibleOrGone(isLoading)
            binding.mainRecycler.swipeRefresh.isRefreshing = isLoading
        }
    }

    companion object {
        const val INDEX = 0
    }

    // The list's views as this screen names them, in fr_standard_list.
    private val FrStandardListBinding.toolbar: WCustomToolbarBinding get() = standardListToolbar
    private val WCustomToolbarBinding.title get() = toolbarTitle
    private val FrStandardListBinding.progress: View get() = loadingView
    /**
     * Looked up on every access and asserted non-null, so the layout must contain a view with the
     * id content.
     */
    private val FrStandardListBinding.content: View get() = root.findViewById(R.id.content)!!

    // The full-screen states of the list, shown in its info view.
    private val fullScreenErrorView by lazy {
        // Lazy, so binding.infoView is read only when the first error is shown. Each value from
        // the callback is passed to manuallyTrackScreenOpen.
        FullScreenErrorView(childFragmentManager, binding.infoView) { manuallyTrackScreenOpen(it) }
    }

    private fun showNetworkError() = fullScreenErrorView.showNetworkError()

    private fun showUnexpectedError() = fullScreenErrorView.showUnexpectedError()

    /**
     * An empty result only shows the info view; unlike the two error cases, it does not go through
     * FullScreenErrorView.
     */
    private fun showEmptyResult() = binding.infoView.show(true)

    private fun hideFullscreenError() = binding.infoView.show(false)
}
