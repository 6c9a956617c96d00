/*
 * When a page is chosen, passes its page name to the flow view model's trackAbout first, then has
 * the fragment's navigator open the page.
 */
package ru.sylavan.app.presentation.staticpages.ds

import androidx.navigation.fragment.findNavController
import ru.sylavan.app.presentation.staticpages.model.PageVO

internal class NavigateToPageAction(
    private val fragment: SectionFragmentDS,
) : (PageVO) -> Unit {
    override fun invoke(vo: PageVO) {
        fragment.flowVm.trackAbout(vo.pageName)
        // The section name becomes an empty string when the section value or its name is null.
        fragment.navigator.navigateToPage(
            fragment.findNavController(),
            null,
            vo,
            fragment.viewModel.section.value?.name.orEmpty(),
        )
    }
}
