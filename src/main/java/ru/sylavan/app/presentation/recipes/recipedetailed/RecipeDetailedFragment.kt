/*
 * Shows one recipe as a list and lets the user toggle its favourite mark. The recipe id from the
 * navigation arguments goes into a fragment-scoped RecipeDetailedViewModel, along with the
 * activity-scoped flow and app view models. Loading starts in onCreate, and each posted Recipe is
 * drawn through RecipeController into the shared RecipeAdapter. A nullable full-screen error event
 * drives the info view, whose click reloads, while other errors reach a snackbar view created in
 * createErrorObserver. While the fragment is started, a scroll listener feeds the toolbar handler
 * with the recipe name and where that name sits in the list.
 */
package ru.sylavan.app.presentation.recipes.recipedetailed

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrStandardListBinding
import ru.sylavan.app.domain.model.Recipe
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.FullScreenErrorView
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseRecyclerFragment
import ru.sylavan.app.presentation.model.ErrorEvent
import ru.sylavan.app.presentation.recipes.RecipesFlowViewModel
import ru.sylavan.app.presentation.recipes.recipedetailed.adapter.RecipeAdapter
import ru.sylavan.app.presentation.recipes.recipedetailed.adapter.RecipeController
import ru.sylavan.app.util.ScrollableToolbarHandler

class RecipeDetailedFragment : BaseRecyclerFragment<FrStandardListBinding>() {
    companion object {
        /**
         * Adapter position of the row holding the recipeName view that the toolbar title follows.
         */
        const val defaultIndex = 0
    }

    /**
     * Set only in createErrorObserver; until then obtainSnackbarErrorView returns null.
     */
    private var errorView: SnackbarErrorView? = null

    private val safeArgs: RecipeDetailedFragmentArgs by navArgs()

    private val flowViewModel by activityViewModel<RecipesFlowViewModel>()
    /**
     * Passed in the order of the ViewModel's first three constructor parameters; this ViewModel is
     * scoped to the fragment, the flow one to the activity.
     */
    private val viewModel by viewModel<RecipeDetailedViewModel> {
        parametersOf(safeArgs.recipeId, flowViewModel, appViewModel)
    }

    // The favourite icon flips the recipe's favourite mark; RecipeController adds no list button,
    // and nothing in this version adds a recipe to a list.
    private val adapter = RecipeAdapter({ viewModel.onFavoriteIconClick() }, {})

    private val controller = RecipeController(adapter)

    override fun obtainSnackbarErrorView(): SnackbarErrorView? {
        return errorView
    }

    override fun obtainViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the back handling ends with the
        // fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().popBackStack()
        }
        // Runs once per fragment creation, not per view; a recreated view gets the held recipe
        // again through recipeLiveData.
        viewModel.fetchData()
    }

    override fun onStart() {
        super.onStart()

        // A new listener, with its own toolbar handler, is made on every start.
        val scrollListener = ScrollListener(this)
        binding.mainRecycler.recycler.addOnScrollListener(scrollListener)
    }

    override fun onStop() {
        super.onStop()
        // Removes every scroll listener on the recycler, so repeated start and stop cycles do not
        // stack listeners.
        binding.mainRecycler.recycler.clearOnScrollListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.standardListToolbar.toolbar) {
            setNavigationIcon(R.drawable.ic_arrow_back_orange)
            setNavigationOnClickListener(NavigationClickListener(this@RecipeDetailedFragment))
        }
        viewModel.recipeLiveData.observeSafe(viewLifecycleOwner) { bindData(it) }
        viewModel.fullscreenErrorEvent.observe(
            viewLifecycleOwner,
            FullscreenErrorObserver(this)
        )
        binding.actionButton.setOnClickListener(ActionButtonClickListener(this))
    }

    override fun setupRecycler(view: View, savedInstanceState: Bundle?) {
        super.setupRecycler(view, savedInstanceState)
        with(binding.mainRecycler) {
            // Pull-to-refresh is off; reloading goes only through the info view click.
            swipeRefresh.isEnabled = false
            recycler.overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    override fun createAdapter(): RecipeAdapter {
        return adapter
    }

    override fun createErrorObserver(): ErrorHandler {
        val errorView = SnackbarErrorView(childFragmentManager, binding.mainRecycler.recycler, bottomNavViewModel = bottomNavViewModel)
        this.errorView = errorView
        return getDualErrorHandler { errorView }
    }

    override fun createLoadingObserver(): LoadingObserver {
        return LoadingObserver(binding.loadingView)
    }

    private fun bindData(recipe: Recipe) {
        controller.buildList(recipe)
    }

    private fun calculateRecipeNameBounds(): Rect {
        // Row 0 has no holder when it is not laid out, for example after it is scrolled off and
        // recycled; every edge of the returned rect is then Int.MAX_VALUE.
        val holder = binding.mainRecycler.recycler.findViewHolderForAdapterPosition(defaultIndex)
            ?: return Rect(Int.MAX_VALUE, Int.MAX_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
        // Row 0 must contain a recipeName view, or the non-null assertion throws.
        val recipeNameView = holder.itemView.findViewById<TextView>(R.id.recipeName)!!
        val rect = Rect()
        recipeNameView.getDrawingRect(rect)
        // Converts the name's own drawing rect into recycler coordinates, so its top moves with
        // scrolling; for example, a name at top 40 inside a row whose top is at -100 gives a top
        // of -60.
        binding.mainRecycler.recycler.offsetDescendantRectToMyCoords(recipeNameView, rect)
        return rect
    }

    // The full-screen error is shown in the list's info view; its button is the screen's action
    // button, which loads the recipe again.
    private val FrStandardListBinding.actionButton: View get() = infoView

    private val fullScreenErrorView by lazy {
        FullScreenErrorView(childFragmentManager, binding.infoView) { manuallyTrackScreenOpen(it) }
    }

    private class NavigationClickListener(private val fragment: RecipeDetailedFragment) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.findNavController().popBackStack()
        }
    }

    private class FullscreenErrorObserver(private val fragment: RecipeDetailedFragment) :
        Observer<ErrorEvent?> {
        override fun onChanged(value: ErrorEvent?) {
            // show is given whether an event exists; a null event, posted before each load, does
            // nothing further, and every value other than NETWORK_ERROR shows the unexpected
            // error.
            fragment.binding.infoView.show(value != null)
            when (value) {
                null -> Unit
                ErrorEvent.NETWORK_ERROR -> fragment.fullScreenErrorView.showNetworkError()
                else -> fragment.fullScreenErrorView.showUnexpectedError()
            }
        }
    }

    private class ActionButtonClickListener(private val fragment: RecipeDetailedFragment) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            // The ViewModel ignores this while a load or a favourite toggle is still running.
            fragment.viewModel.fetchData()
        }
    }

    private class ScrollListener(private val fragment: RecipeDetailedFragment) :
        RecyclerView.OnScrollListener() {
        private val handler: ScrollableToolbarHandler = with(fragment) {
            ScrollableToolbarHandler(
                binding.standardListToolbar.toolbarTitle,
                binding.standardListToolbar.toolbar
            )
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Takes the first recipeName view found in the fragment's view, or an empty title when
            // none is attached.
            val recipeName =
                fragment.view?.findViewById<AppCompatTextView>(R.id.recipeName)?.text?.toString() ?: ""
            // Title text and bounds are refreshed on every scroll event, before the vertical delta
            // is passed on.
            handler.initTitle(recipeName, fragment.calculateRecipeNameBounds())
            handler.onTitledViewScrolled(dy)
        }
    }
}
