/*
 * Wraps a list of sections for display, converting each domain section in order; unlike its parts,
 * it is not Parcelable.
 */
package ru.sylavan.app.presentation.staticpages.model

import ru.sylavan.app.domain.model.static_page.SectionData

class SectionDataVO(val sections: List<SectionVO>) : StaticPageVO {

    companion object {

        fun transformFromModel(model: SectionData) = SectionDataVO(model.sections.map { SectionVO.transformFromModel(it) })
    }
}
