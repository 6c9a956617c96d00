package ru.sylavan.app.presentation.staticpages.ds

import ru.sylavan.app.presentation.staticpages.model.SectionDataVO

import sg.c0_2

internal class UpdateSectionsAction(
    private val fragment: SectionFragmentDS,
) : (SectionDataVO) -> Unit {
    override fun invoke(data: SectionDataVO) {
        // The sections list is converted by c0_2.D before being passed to the view model.
        fragment.viewModel.updateSection(c0_2.D(data.sections))
    }
}
