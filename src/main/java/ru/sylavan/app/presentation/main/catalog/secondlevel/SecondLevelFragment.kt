/*
 * Shows the child categories of a category passed in through navigation arguments and opens the
 * product list when one is tapped. On view creation, the fragment reads the Category from
 * SecondLevelFragmentArgs and maps its categories into second-level items bound to
 * categoryClickListener. It hands those items to CategoryController, which builds them into the
 * adapter that createAdapter also returns. A tap first asks SecondLevelViewModel to record an
 * analytics event and then navigates with the category's id and name. Messages from the view
 * model's messageEvent are shown as toasts.
 */
package ru.sylavan.app.presentation.main.catalog.secondlevel

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrCatalogSecondLevelBinding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.Category
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseRecyclerFragment
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.main.catalog.firstlevel.adapter.CategoryAdapter
import ru.sylavan.app.presentation.main.catalog.firstlevel.adapter.CategoryController
import ru.sylavan.app.presentation.main.catalog.model.toSecondLevel
import ru.sylavan.app.presentation.main.catalog.productlist.ProductCategoryParameters
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.presentation.navigation.CatalogNavigator

class SecondLevelFragment : BaseRecyclerFragment<FrCatalogSecondLevelBinding>() {

    //region Injectables

    private val viewModel by viewModel<SecondLevelViewModel>()
    private val navigator by inject<CatalogNavigator>()

    //endregion

    //region Properties

    private val navArgs by navArgs<SecondLevelFragmentArgs>()
    /**
     * Stays null until the factory passed to getDualErrorHandler in createErrorObserver runs;
     * obtainSnackbarErrorView returns whatever is stored here at that moment.
     */
    private var snackbarErrorView: SnackbarErrorView? = null
    /**
     * The same lazily created instance is given to categoryController and returned from
     * createAdapter, so both work on one adapter.
     */
    private val adapter by lazy {
        CategoryAdapter()
    }

    /**
     * This initializer reads adapter, so the lazy adapter is created as soon as the fragment
     * object is constructed, not on first use.
     */
    private val categoryController = CategoryController(adapter)

    /**
     * The product list is opened by category id and name only.
     */
    private val categoryClickListener: (Category) -> Unit = { category ->
        viewModel.trackCategoryClick(category)
        val categoryParams = ProductCategoryParameters(categoryName = category.name.orEmpty(), categoryId = category.categoryId)
        navigator.navigateToProductList(findNavController(), parameters = categoryParams, previousScreen = EcomScreen.CATALOG_SECOND_LEVEL)
    }

    //endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.messageEvent.observeSafe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }

        val toolbar = binding.toolbar
        with(toolbar) {
            // The toolbar shows the parent category's name, while the list below shows its
            // children.
            title = navArgs.categoryInfo.name
            setNavigationIcon(R.drawable.ic_arrow_back_orange)
            setNavigationOnClickListener { findNavController().popBackStack() }
        }

        // requireNotNull throws IllegalArgumentException if the passed category has null
        // categories; an empty list yields an empty screen, and item order follows the source
        // list.
        categoryController.categoryItems = requireNotNull(navArgs.categoryInfo.categories).map {
            it.toSecondLevel(categoryClickListener)
        }
        // Runs after categoryItems is assigned, so the built list reflects the items just mapped.
        categoryController.buildList()
    }

    //region BaseRecyclerFragment implementation

    override fun obtainViewModel(): BaseViewModel = viewModel

    override fun obtainSnackbarErrorView(): SnackbarErrorView? = snackbarErrorView

    override fun createLoadingObserver(): LoadingObserver = LoadingObserver(null)

    override fun createErrorObserver(): ErrorHandler =
        getDualErrorHandler {
            // The view is created with binding.recycler, so the binding must exist when this
            // factory runs.
            SnackbarErrorView(childFragmentManager, binding.recycler, bottomNavViewModel = bottomNavViewModel)
                .also { snackbarErrorView = it }
        }

    override fun createAdapter(): CategoryAdapter = adapter

    override fun scrollToTop() {
        binding.recycler.smoothScrollToPosition(0)
    }

    companion object {
        const val KEY_9 = 1224484687
    }
    //endregion
}
