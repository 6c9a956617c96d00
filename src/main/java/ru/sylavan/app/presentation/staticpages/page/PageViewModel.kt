/*
 * Holds the page passed in at construction and exposes it read-only as LiveData. The value is set
 * once in init, and nothing in this class changes it afterwards.
 */
package ru.sylavan.app.presentation.staticpages.page

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.staticpages.model.PageVO

class PageViewModel(pageVO: PageVO) : BaseViewModel() {

    private val mutablePage = MutableLiveData<PageVO>()
    val page: LiveData<PageVO> get() = mutablePage

    init {
        mutablePage.value = pageVO
    }
}
