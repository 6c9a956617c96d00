/*
 * Shows one section of the static pages. The activity-scoped StaticPagesViewModel supplies all
 * sections, and the fragment picks one by its "position" argument and passes it to
 * SectionViewModel. The section's name then comes back to the toolbar title. Item-click events
 * from SectionViewModel become navigation to the page screen, carrying the current section and the
 * title text.
 */
package ru.sylavan.app.presentation.staticpages.section

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrSectionBinding
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.staticpages.StaticPagesViewModel
import ru.sylavan.app.presentation.staticpages.model.SectionDataVO
import ru.sylavan.app.presentation.navigation.StaticPagesNavigator

class SectionFragment : BaseFragment<FrSectionBinding>() {

    /**
     * Shared with the other static-page fragments of the same activity through the "static"
     * qualifier.
     */
    private val staticPagesViewModel: StaticPagesViewModel by activityViewModel(named("static"))
    private val sectionViewModel: SectionViewModel by viewModel()
    private val navigator: StaticPagesNavigator by inject()

    override fun obtainViewModel(): BaseViewModel {
        return sectionViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Left empty here and filled in by the section observer below once a section is set.
            toolbarTitle.text = ""

            with(toolbar) {
                setNavigationIcon(R.drawable.ic_arrow_back_orange)

                setNavigationOnClickListener { onBackClick() }
            }
        }

        // Null values are skipped, so render runs only once the shared data exists.
        staticPagesViewModel.staticPages.observe(viewLifecycleOwner, Observer { it?.let(::render) })
        staticPagesViewModel.loading.observe(viewLifecycleOwner, LoadingObserver(binding.fullscreenLoadingView))

        sectionViewModel.apply {
            // Fires after render calls updateSection, so the title follows whichever section the
            // position selected.
            section.observe(viewLifecycleOwner) { value ->
                binding.toolbarTitle.text = value.name
            }
            // The title is read when the click arrives, so it holds the name set by the section
            // observer. A null event value makes the observer return without navigating.
            itemClickedEvent.observe(viewLifecycleOwner) { value ->
                navigator.navigateToPage(findNavController(), section.value, value ?: return@observe, binding.toolbarTitle.text.toString())
            }
        }
    }

    private fun render(staticPages: SectionDataVO) {
        // Bundle.getInt returns 0 when "position" is absent, which selects the first section. The
        // index must lie within the sections list.
        val position = arguments?.getInt("position")
        sectionViewModel.apply {
            updateSection(staticPages.sections[position!!])
        }
    }

    private fun onBackClick() {
        navigator.navigateBackToGroupFragment();
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
