package ru.sylavan.app.designsystem.base

import androidx.lifecycle.MutableLiveData

interface IPullToRefreshViewModel {

    /**
     * Default does nothing, so implementers only override it when they support refreshing.
     */
    fun onPullToRefresh() { /* default stub, override if needs */
    }

    /**
     * Флаг того что был pull-to-refresh и идет обновление/загрузка
     */
    val pullToRefreshLoadingLiveData: MutableLiveData<Boolean>
}
