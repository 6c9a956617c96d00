/*
 * Holds one page in LiveData that the screen observes; the value is set once when the view model
 * is built.
 */
package ru.sylavan.app.presentation.staticpages.ds

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.presentation.staticpages.model.PageVO

class PageViewModelDS(pageVO: PageVO) : BaseComposeViewModelDS() {
    private val mutablePage = MutableLiveData<PageVO>()
    /**
     * Exposes a read-only view, so only this class can change the page.
     */
    val page: LiveData<PageVO> get() = mutablePage

    init {
        mutablePage.value = pageVO
    }

    /**
     * The lambda reads the current value on each call, not when it is created.
     */
    override fun isFullscreenError(): () -> Boolean = {
        mutablePage.value == null
    }

    override fun onRefreshClick() {}
}
