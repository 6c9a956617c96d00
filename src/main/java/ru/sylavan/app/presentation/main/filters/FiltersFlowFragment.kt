/*
 * Hosts the filter flow, swapping filter screens in one child container and deciding whether they
 * go on the child back stack. The view model gets a ProductListBridge resolved from a Koin scope
 * whose id comes from the arguments. The view model's full-screen error event shows or hides an
 * overlay with a retry button. While this fragment is resumed, the window's soft-input mode is set
 * so that the keyboard neither resizes nor pans the layout.
 */
package ru.sylavan.app.presentation.main.filters

import android.os.Bundle
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import presentation.filters.ErrorRetryClickListener
import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrFiltersBaseBinding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.delegates.BundleExtractorDelegate
import ru.sylavan.app.presentation.main.filters.main.sort.FiltersMainFragmentDS
import ru.sylavan.app.presentation.main.filters.model.CheckBoxListItem
import ru.sylavan.app.presentation.main.filters.multiplechoice.content.MultipleChoiceFragmentDS
import ru.sylavan.app.presentation.model.CatalogSortOptions
import ru.sylavan.app.presentation.model.ErrorEvent
import timber.log.Timber

class FiltersFlowFragment :
    BaseFragment<FrFiltersBaseBinding>() {

    /**
     * A non-String value throws ClassCastException here. A missing key gives null, which then
     * fails at the final cast.
     */
    @Suppress("DEPRECATION")
    private val scopeId: String by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(KEY_SCOPE_ID)
        if (value != null && value !is String) {
            throw ClassCastException("Property $KEY_SCOPE_ID has different class type")
        }
        value as String
    }

    override val screenId: EcomScreen get() = EcomScreen.CATALOG_FILTERS

    // Falls back to an uninitialized bridge when the scope is missing
    internal val viewModel: FiltersFlowViewModel by viewModel {
        // The try also covers reading scopeId, so a missing argument, a missing scope or a missing
        // bridge all lead to the fallback. The fallback bridge has Uninitialized filters and
        // popularity sort.
        val bridge = try {
            getKoin().getScope(scopeId).get<ProductListBridge>()
        } catch (e : Exception){
            ProductListBridge(FilterParameters.Uninitialized, CatalogSortOptions.BY_POPULARITY)
        }
        parametersOf(bridge)
    }

    override fun obtainViewModel() = viewModel

    /**
     * Returning Empty means the view-model factory gets none of the default extras this fragment
     * would otherwise supply, such as its arguments.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun useDefaultSystemInsets(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null event hides the overlay. A non-null event shows the overlay and binds its texts
        // and retry action.
        viewModel.fullscreenErrorEvent.observe(viewLifecycleOwner) { fullScreenError ->
            val errorIsShowing = fullScreenError != null
            binding.infoView.visibleOrGone(errorIsShowing)
            if (errorIsShowing) with(binding.infoView) {
                // Any ErrorEvent other than these two reuses the unexpected-error texts.
                val (titleRes, subtitleRes) = when (fullScreenError) {
                    ErrorEvent.UNEXPECTED_ERROR -> R.string.error_unexpected_title to R.string.error_unexpected_subtitle
                    ErrorEvent.NETWORK_ERROR -> R.string.error_network_title to R.string.error_network_subtitle
                    else -> R.string.error_unexpected_title to R.string.error_unexpected_subtitle
                }
                bindTitle(titleRes)
                bindSubtitle(subtitleRes)
                bindButtonText(R.string.refresh)
                showButton(true)
                setOnClickListener(
                    ErrorRetryClickListener(
                        {}, fullScreenError, this@FiltersFlowFragment
                    )
                )
            }
        }

        // The main filter screen is not on the back stack, so popping the back stack never removes
        // it. It is added only when the container has no restored child.
        if (childFragmentManager.findFragmentById(R.id.filterContainer) == null) {
            childFragmentManager.commit {
                // On first show the main screen is created with false. After filters are applied,
                // navigateToFilter recreates it with true.
                replace(R.id.filterContainer, FiltersMainFragmentDS.createInstance(false), null)
            }
        }
    }

    fun navigateToFilter(isApplied: Boolean = false) {
        try {
            // Calls made while detached are ignored. Any throwable, such as the
            // IllegalStateException from a strict commit after state is saved, is logged at debug
            // level and swallowed.
            if (!isAdded) return
            if (isApplied) {
                // A null name with INCLUSIVE pops every child back-stack entry. The main screen
                // then replaces whatever remains and is not added to the stack.
                childFragmentManager.popBackStack(
                null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                childFragmentManager.commit(allowStateLoss = false)
                {
                    replace(R.id.filterContainer, FiltersMainFragmentDS.createInstance(true), null)
                }

            } else {
                // This pops one entry, for example from a multiple-choice list back to the main
                // screen. It does nothing if the stack is empty.
                childFragmentManager.popBackStack()
            }
        } catch (ex: Throwable) {
            Timber.d(ex)
        }
    }

    fun navigateToMultipleChoice(checkBoxListItem: CheckBoxListItem) {
        childFragmentManager.commit {
            // The first two animations play on forward navigation and the last two play when this
            // entry is popped.
            setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            addToBackStack(MultipleChoiceFragmentDS::class.java.simpleName)
            replace(
                R.id.filterContainer,
                MultipleChoiceFragmentDS.createInstance(checkBoxListItem),
                null
            )
        }
    }

    fun navigateUp() {
        // This leaves the whole filter flow through the parent navigation graph, not the child
        // stack.
        findNavController().navigateUp()
    }

    override fun onPause() {
        super.onPause()
        // Pan is restored for the screens shown after this one.
        requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_PAN)
    }

    override fun onResume() {
        super.onResume()
        requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_NOTHING)
    }

    companion object {
        /**
         * This must match the key string used by FiltersFlowFragmentArgs.
         */
        const val KEY_SCOPE_ID = "KEY_SCOPE_ID"
    }

    /**
     * This reads the binding, so it is usable only while the view exists.
     */
    val filterButton get() = binding.filterButton
}
