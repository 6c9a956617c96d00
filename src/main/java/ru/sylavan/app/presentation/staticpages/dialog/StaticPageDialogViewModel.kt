/*
 * Loads one static page for the dialog, by page or by section depending on the StaticPageParameter
 * subtype, and exposes it as read-only LiveData. Each fetch runs through launchLoadingErrorJob,
 * with fullscreenLoadingEvent carrying the loading state and notifyError handling failures.
 */
package ru.sylavan.app.presentation.staticpages.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ru.sylavan.app.domain.staticpages.StaticPagesInteractor
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.staticpages.model.PageVO
import ru.sylavan.app.util.CrashReporter
import ru.sylavan.app.util.SingleLiveEvent

class StaticPageDialogViewModel(
    private val interactor: StaticPagesInteractor,
) : BaseViewModel() {

    private val pageData = MutableLiveData<PageVO>()
    val page: LiveData<PageVO> = pageData

    val fullscreenLoadingEvent = MutableLiveData<Boolean>()
    /**
     * Logs the failure, publishes it on the inherited error LiveData and returns true.
     */
    val notifyError: (Throwable) -> Boolean = { error ->
        CrashReporter.logException(error)
        this.error.value = error
        true
    }

    fun fetch(pageData: StaticPageParameter) {
        when (pageData) {
            is StaticPageParameter.PageData -> {
                // The parameter shadows the field of the same name, hence the qualified this; a
                // null result leaves the previous page in place.
                launchLoadingErrorJob(notifyError, fullscreenLoadingEvent) {
                    interactor.getSinglePage(pageData.page)?.let(PageVO::transformToModel)
                        ?.also { this@StaticPageDialogViewModel.pageData.value = it }
                }
            }

            is StaticPageParameter.SectionData -> {
                launchLoadingErrorJob(notifyError, fullscreenLoadingEvent) {
                    // Section pages are looked up by the section id passed in.
                    interactor.getSectionPage(pageData.section)
                        ?.let(PageVO::transformToModel)?.also { this@StaticPageDialogViewModel.pageData.value = it }
                }
            }
        }
    }

}
