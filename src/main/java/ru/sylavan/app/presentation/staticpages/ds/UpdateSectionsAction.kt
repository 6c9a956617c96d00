package ru.sylavan.app.presentation.staticpages.ds

import ru.sylavan.app.presentation.staticpages.model.SectionDataVO

internal class UpdateSectionsAction(
    private val fragment: SectionFragmentDS,
) : (SectionDataVO) -> Unit {
    override fun invoke(data: SectionDataVO) {
        // The first section of the list is passed to the view model; an empty list is ignored.
        data.sections.firstOrNull()?.let { fragment.viewModel.updateSection(it) }
    }
}
