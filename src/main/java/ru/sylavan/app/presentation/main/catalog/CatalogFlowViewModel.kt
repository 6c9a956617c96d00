/*
 * Holds an observable list of second-level categories; it has no value until one is set.
 */
package ru.sylavan.app.presentation.main.catalog

import androidx.lifecycle.MutableLiveData

import ru.sylavan.app.domain.model.Category
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel

class CatalogFlowViewModel : BaseViewModel() {

    val secondLevelCategories: MutableLiveData<List<Category>> = MutableLiveData()
}
