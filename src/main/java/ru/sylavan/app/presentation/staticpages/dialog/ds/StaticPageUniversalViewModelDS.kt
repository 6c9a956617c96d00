/*
 * Loads static page or section content for the bottom sheet and exposes it as page LiveData. fetch
 * remembers the last parameter, so a refresh repeats the same request. The matching loader runs
 * inside the base class's loading-and-error job.
 */
package ru.sylavan.app.presentation.staticpages.dialog.ds

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.staticpages.StaticPagesInteractor
import ru.sylavan.app.presentation.staticpages.dialog.StaticPageParameter
import ru.sylavan.app.presentation.staticpages.model.PageVO
import app.staticpages.ui.fetchPage
import app.staticpages.ui.fetchSection

class StaticPageUniversalViewModelDS(internal val interactor: StaticPagesInteractor) :
    BaseComposeViewModelDS() {

    internal val mutablePage = MutableLiveData<PageVO>()
    val page: LiveData<PageVO> = mutablePage;

    /**
     * Null until the first fetch; while it is null, onRefreshClick does nothing.
     */
    private var pageParameter: StaticPageParameter? = null;

    /**
     * Each call replaces the remembered parameter before loading, so a later refresh uses the most
     * recent request.
     */
    fun fetch(pageData: StaticPageParameter) {
        pageParameter = pageData

        if (pageData is StaticPageParameter.PageData) {
            launchLoadingErrorJob { fetchPage(pageData) }
        } else if (pageData is StaticPageParameter.SectionData) {
            launchLoadingErrorJob { fetchSection(pageData) }
        }
    }

    /**
     * An error is shown fullscreen only until a page has been loaded.
     */
    override fun isFullscreenError(): () -> Boolean = { mutablePage.value == null }

    override fun onRefreshClick() {
        pageParameter?.let { fetch(it) }
    }
}
