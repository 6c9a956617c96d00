/*
 * Shows one static page picked through navigation arguments. The args supply both the page, which
 * Koin hands to PageViewModel as a parameter, and the section name shown in the toolbar. The
 * fragment observes the view model's page LiveData with the view lifecycle once the view exists.
 */
package ru.sylavan.app.presentation.staticpages.page

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrStaticPageBinding
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.staticpages.StaticPagesViewModel
import ru.sylavan.app.presentation.staticpages.model.PageVO

class PageFragment : BaseFragment<FrStaticPageBinding>() {

    /**
     * Scoped to the activity and resolved under the "static" qualifier, so this is the same
     * instance SectionFragment uses in that activity.
     */
    private val sharedViewModel: StaticPagesViewModel by activityViewModel(named("static"))
    /**
     * The lazy delegate reads args only on first access, so the view model is built with the page
     * from the navigation arguments.
     */
    private val viewModel: PageViewModel by viewModel { parametersOf(args.page) }

    private val args: PageFragmentArgs by navArgs()

    override fun obtainViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbarTitle.text = args.sectionName

            with(toolbar) {
                setNavigationIcon(R.drawable.ic_close_orange_rounded)

                setNavigationOnClickListener { onCloseClick() }
            }
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. The
        // page set in PageViewModel's init arrives once the view lifecycle is started.
        viewModel.page.observe(viewLifecycleOwner, Observer { render(it) })
    }

    private fun onCloseClick() {
    }

    private fun render(page: PageVO) {
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
