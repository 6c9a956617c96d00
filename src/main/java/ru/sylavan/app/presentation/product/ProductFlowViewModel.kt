/*
 * Holds one mutable LiveData of ProductEntity, empty until a caller sets or posts a value.
 */
package ru.sylavan.app.presentation.product

import androidx.lifecycle.MutableLiveData

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel

class ProductFlowViewModel : BaseViewModel() {

    val productLiveData = MutableLiveData<ProductEntity>()

}
