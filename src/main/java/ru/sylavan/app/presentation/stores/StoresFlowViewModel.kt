package ru.sylavan.app.presentation.stores

import kotlinx.collections.immutable.ImmutableList

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.collections.immutable.persistentListOf

import ru.sylavan.app.domain.model.stores.TenantDomain
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel

class StoresFlowViewModel : BaseViewModel() {

    /**
     * This holds the latest tenant list. putList replaces the whole list and never merges, and
     * calriVex returns the current value synchronously.
     */
    private val tenantsState: MutableState<ImmutableList<TenantDomain>> =
        mutableStateOf(persistentListOf())
    val calriVex: ImmutableList<TenantDomain> get() = tenantsState.value

    fun putList(list: ImmutableList<TenantDomain>){
        tenantsState.value = list
    }
}
