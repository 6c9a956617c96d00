package ru.sylavan.app.presentation.stores

import kotlinx.collections.immutable.ImmutableList as c_2

import ck.l_2

import h2.a2_2
import h2.k4_2
import h2.u3_2

import ru.sylavan.app.domain.model.stores.TenantDomain
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel

class StoresFlowViewModel : BaseViewModel() {

    /**
     * This holds the latest tenant list. putList replaces the whole list and never merges, and
     * calriVex returns the current value synchronously.
     */
    private val tenantsState: a2_2<c_2<TenantDomain>> =
        u3_2.e(l_2.b(), k4_2.a)
    val calriVex: c_2<TenantDomain> get() = tenantsState.value

    fun putList(list: c_2<TenantDomain>){
        tenantsState.value = list
    }
}
