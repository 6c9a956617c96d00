/*
 * Shows onboarding pages in a bottom sheet, where buttons step through the pages and the last one
 * hands off to the view model. onViewCreated sets the adapter and registers a page callback. Each
 * page change, whether by swipe or by button, goes through that callback to setupPage, which sets
 * the buttons for pages 0 to 3. The last page's button calls navToPeldaLia and then dismisses,
 * while the first page's secondary button dismisses at once. show adds the sheet only when the
 * fragment manager has no fragment under the tag.
 */
package ru.sylavan.app.presentation.main.shoppinglist.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import me.relex.circleindicator.CircleIndicator3
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.visibleOrInvisible
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment
import ru.sylavan.app.presentation.main.shoppinglist.onboarding.adapter.OnboardingAdapter

class ShoppingListOnboardingBottomSheet : BaseBottomSheetFragment() {

    /**
     * Koin builds the view model with appViewModel as its constructor parameter. The delegate
     * resolves it on first use, and the only use is the last page's button.
     */
    private val onboardingViewModel: ShoppingListOnboardingBottomSheetViewModel by viewModel {
        parametersOf(appViewModel)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.d_shopping_list_onboarding_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The buttons are configured only from onPageSelected in the callback registered next, and
        // nothing here calls setupPage directly.
        viewPager.adapter = OnboardingAdapter()
        viewPager.registerOnPageChangeCallback(pageChangeListener)
        circleIndicator.setViewPager(viewPager)
    }

    /**
     * Each call replaces the primary button's text and click listener instead of adding to them.
     * For example, going from page 0 to page 1 hides the secondary button and makes the primary
     * one move to page 2.
     */
    private fun setupPage(position: Int) {
        // The secondary button is shown on the first page only
        obSecondaryActionBtn.visibleOrInvisible(false)
        // A position outside 0 to 3 leaves the primary button with the text and listener of the
        // previous page.
        when (position) {
            0 -> {
                obActionBtn.text =
                    getString(R.string.shopping_list_ob_button_1)
                // Setting currentItem scrolls the pager, which fires onPageSelected(1) and so sets
                // the button up for the next page.
                obActionBtn.setOnClickListener { viewPager.currentItem = 1 }
                obSecondaryActionBtn.visibleOrInvisible(true)
                obSecondaryActionBtn.setOnClickListener {
                    dismiss()
                }
            }
            1 -> {
                obActionBtn.text =
                    getString(R.string.shopping_list_ob_button_2)
                obActionBtn.setOnClickListener {
                    viewPager.currentItem = 2
                }
            }
            2 -> {
                obActionBtn.text =
                    getString(R.string.shopping_list_ob_button_3)
                obActionBtn.setOnClickListener {
                    viewPager.currentItem = 3
                }
            }
            3 -> {
                obActionBtn.text =
                    getString(R.string.shopping_list_ob_button_4)
                obActionBtn.setOnClickListener {
                    // Navigation is requested before the sheet is dismissed.
                    onboardingViewModel.navToPeldaLia()
                    dismiss()
                }
            }
            else -> {
                //do nothing
            }
        }
    }

    /**
     * Property initializers run at construction, so this callback already exists when
     * onViewCreated registers it.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            setupPage(position)
        }
    }

    companion object {
        /**
         * Generates Java overloads for the default tag and callback.
         */
        @JvmOverloads
        fun show(
            fm: FragmentManager,
            tag: String = "ShoppingListOnboardingBottomSheet",
            scrollHiddenCallback: ((String) -> Unit)? = null
        ) {
            // If a fragment is already registered under the tag, nothing new is created or shown.
            if (fm.findFragmentByTag(tag) == null) {
                val fragment = ShoppingListOnboardingBottomSheet()
                // Assigned before show, so it is set before the fragment's lifecycle starts.
                fragment.scrollHiddenCallback = scrollHiddenCallback
                fragment.show(fm, tag)
            }
        }
    }
}

// The views of d_shopping_list_onboarding_bottom_sheet, looked up by id
private val ShoppingListOnboardingBottomSheet.viewPager get() = requireView().findViewById<ViewPager2>(R.id.viewPager)!!
/**
 * Each read calls requireView, so these accessors throw when the fragment has no view, and !!
 * throws if the id is missing.
 */
private val ShoppingListOnboardingBottomSheet.circleIndicator get() = requireView().findViewById<CircleIndicator3>(R.id.circleIndicator)!!
private val ShoppingListOnboardingBottomSheet.obActionBtn get() = requireView().findViewById<MaterialButton>(R.id.obActionBtn)!!
private val ShoppingListOnboardingBottomSheet.obSecondaryActionBtn get() = requireView().findViewById<MaterialButton>(R.id.obSecondaryActionBtn)!!
