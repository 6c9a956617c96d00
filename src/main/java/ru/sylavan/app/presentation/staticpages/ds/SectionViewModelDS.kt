/*
 * Holds the section shown by SectionFragmentDS, and updateSection is the only writer of the
 * private LiveData whose read-only view the screen observes.
 */
package ru.sylavan.app.presentation.staticpages.ds

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.presentation.staticpages.model.SectionVO

class SectionViewModelDS : BaseComposeViewModelDS() {

    private val sectionLiveData: MutableLiveData<SectionVO> = MutableLiveData()
    val section: LiveData<SectionVO> = sectionLiveData

    /**
     * A fullscreen error is reported for as long as no section has been set.
     */
    override fun isFullscreenError(): () -> Boolean {
        return  { sectionLiveData.value == null }
    }

    override fun onRefreshClick() {

    }

    fun updateSection(sec: SectionVO) {
        sectionLiveData.value = sec
    }

}
