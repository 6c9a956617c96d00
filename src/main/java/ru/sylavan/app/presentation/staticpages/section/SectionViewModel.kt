/*
 * Keeps the section currently shown as LiveData and reports item clicks through a SingleLiveEvent,
 * which SectionFragment observes to navigate to a page. Each call to updateSection replaces the
 * whole section.
 */
package ru.sylavan.app.presentation.staticpages.section

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.staticpages.model.PageVO
import ru.sylavan.app.presentation.staticpages.model.SectionVO
import ru.sylavan.app.util.SingleLiveEvent

class SectionViewModel : BaseViewModel() {

    private val mutableSection = MutableLiveData<SectionVO>();
    val section: LiveData<SectionVO> get() = mutableSection

    private val mutableItemClickedEvent = SingleLiveEvent<PageVO>()
    /**
     * Exposed as a nullable PageVO, so observers must handle null, as SectionFragment does by
     * returning early.
     */
    val itemClickedEvent: LiveData<PageVO?> get() = mutableItemClickedEvent

    fun onItemClick(item: PageVO) {
        mutableItemClickedEvent.startEvent(item)
    }

    fun updateSection(sec: SectionVO) {
        mutableSection.value = sec
    }
}
