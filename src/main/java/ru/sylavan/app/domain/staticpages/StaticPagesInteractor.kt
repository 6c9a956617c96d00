/*
 * Forwards static page requests to the Api unchanged. It fetches a section's data by page and
 * section id, or fetches a single page by page id or by section id, where either page may be null.
 */
package ru.sylavan.app.domain.staticpages

import ru.sylavan.app.domain.model.static_page.Page
import ru.sylavan.app.domain.model.static_page.SectionData
import ru.sylavan.app.domain.repository.Api

class StaticPagesInteractor(private val api: Api) {

    suspend fun getStaticPages(pageId: Int, sectionId: Int): SectionData {
        return api.getStaticPages(pageId, sectionId)
    }

    suspend fun getSinglePage(pageId: Int): Page? {
        return api.getSinglePage(pageId)
    }

    suspend fun getSectionPage(sectionId: Int): Page? {
        return api.getSingleSection(sectionId)
    }
}
