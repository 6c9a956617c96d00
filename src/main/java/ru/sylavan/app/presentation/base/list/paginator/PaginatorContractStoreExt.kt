/*
 * Rewrites the product list held by a PaginatorContract.Store without reloading it. Each extension
 * reads the current state, and only for Data, FullData or ReloadDataByPage does it build a fresh
 * State.Data with the same pageCount through mapProductData, mapGroupData or updateProductInData.
 * It then assigns that to state and passes it to renderer; any other state is left alone and
 * nothing is rendered. Flat lists hold ProductEntityWithBadgeCacheData directly and grouped lists
 * hold PagingGroupEntity wrappers, so the caller must pick the function matching the real
 * contents.
 */
package ru.sylavan.app.presentation.base.list.paginator

import android.util.Log
import ru.sylavan.app.domain.model.PagingGroupEntity
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

@Suppress("UNCHECKED_CAST")
fun PaginatorContract.Store.transformDataElementsInFlatPaginator(elementTransformation: (ProductEntityWithBadgeCacheData) -> ProductEntityWithBadgeCacheData){
    // Whatever the old variant, the result is a plain State.Data, so FullData or ReloadDataByPage
    // is replaced by Data after the transformation.
    val transformedState = when (val oldState = state) {
        is PaginatorContract.State.Data<*> -> mapProductData(oldState.data, elementTransformation, oldState.pageCount)
        is PaginatorContract.State.FullData<*> -> mapProductData(oldState.data, elementTransformation, oldState.pageCount)
        is PaginatorContract.State.ReloadDataByPage<*> -> mapProductData(oldState.data, elementTransformation, oldState.pageCount)
        else -> null
    }
    // State is assigned before renderer runs, so the renderer and later reads of state see the
    // same value.
    transformedState?.let {
        state = it
        renderer(it)
    }
}

fun PaginatorContract.Store.transformDataElementsInGroupPaginator(groupTransformation: (PagingGroupEntity<ProductEntityWithBadgeCacheData>) -> PagingGroupEntity<ProductEntityWithBadgeCacheData>){
    val transformedState = when (val oldState = state) {
        is PaginatorContract.State.Data<*> -> mapGroupData(oldState.data, groupTransformation, oldState.pageCount)
        is PaginatorContract.State.FullData<*> -> mapGroupData(oldState.data, groupTransformation, oldState.pageCount)
        is PaginatorContract.State.ReloadDataByPage<*> -> mapGroupData(oldState.data, groupTransformation, oldState.pageCount)
        else -> null
    }
    transformedState?.let {
        state = it
        renderer(it)
    }
}

fun PaginatorContract.Store.updateDataElementInGroupPaginator(changedRecipe: ProductEntityWithBadgeCacheData, isFavorite: Boolean, isGroupedList: Boolean){
    val transformedState: PaginatorContract.State.Data<*>? = when (val oldState = state) {
        is PaginatorContract.State.Data<*> -> updateProductInData(isGroupedList, changedRecipe, isFavorite, oldState.data, oldState.pageCount)
        is PaginatorContract.State.FullData<*> -> updateProductInData(isGroupedList, changedRecipe, isFavorite, oldState.data, oldState.pageCount)
        is PaginatorContract.State.ReloadDataByPage<*> -> updateProductInData(isGroupedList, changedRecipe, isFavorite, oldState.data, oldState.pageCount)
        else -> null
    }

    // Reached for any state other than the three data variants; the change is then dropped and
    // nothing is rendered.
    if (transformedState == null) Log.d("newPickerState", "calling renderer null state!!")

    transformedState?.let {
        state = it
        renderer(it)
    }
}

@Suppress("UNCHECKED_CAST")
fun mapProductData(
    list: List<Any?>,
    elementTransformation: (ProductEntityWithBadgeCacheData) -> ProductEntityWithBadgeCacheData,
    pageCount: Int
): PaginatorContract.State.Data<ProductEntityWithBadgeCacheData> {
    // Because of erasure this cast is unchecked, so an element of another type fails only when the
    // transformation receives it.
    return PaginatorContract.State.Data(pageCount, (list as List<ProductEntityWithBadgeCacheData>).map(elementTransformation))
}

@Suppress("UNCHECKED_CAST")
fun mapGroupData(
    list: List<Any?>,
    elementTransformation: (PagingGroupEntity<ProductEntityWithBadgeCacheData>) -> PagingGroupEntity<ProductEntityWithBadgeCacheData>,
    pageCount: Int
): PaginatorContract.State.Data<PagingGroupEntity<ProductEntityWithBadgeCacheData>> {
    return PaginatorContract.State.Data(pageCount, (list as List<PagingGroupEntity<ProductEntityWithBadgeCacheData>>).map(elementTransformation))
}


// Replaces the product matching changedRecipe with a copy carrying its quantity, picker state and
// the favorite flag; isGrouped tells whether the list holds groups or plain products.
@Suppress("UNCHECKED_CAST")
fun updateProductInData(isGrouped: Boolean , changedRecipe: ProductEntityWithBadgeCacheData, isFavorite: Boolean, list: List<Any?>, pageCount: Int): PaginatorContract.State.Data<Any> {

    if (isGrouped){
        val resultList = ArrayList<Any>()
        (list as List<PagingGroupEntity<ProductEntityWithBadgeCacheData>>)
        list.forEach { group ->
            val index = group.items.indexOfFirst {  it.id == changedRecipe.id }
            if (index == -1){
                resultList.add(group)
            }else {
                // Items are copied into a new list so the old state's group is not mutated; e.g.
                // groups [A(x, y), B(z)] with changedRecipe id y give [new A(x, y'), the same B].
                val groupMod = ArrayList<ProductEntityWithBadgeCacheData>()
                groupMod.addAll(group.items)
                groupMod[index] = groupMod[index].copy(
                    item =groupMod[index].item.copy(quantity = changedRecipe.item.quantity, isFavorite = isFavorite),
                    pickerState = changedRecipe.pickerState
                )
                resultList.add(PagingGroupEntity(groupMod, group.name))
            }
        }
        return PaginatorContract.State.Data(pageCount, resultList)
    }

    // In a flat list every element with a matching id is replaced, and the rest are kept as the
    // same instances.
    val responseList = (list as List<ProductEntityWithBadgeCacheData>).map {
        return@map if (it.id == changedRecipe.id) {
            it.copy(
                item =it.item.copy(quantity = changedRecipe.item.quantity, isFavorite = isFavorite),
                pickerState = changedRecipe.pickerState
            )
        } else {
            it
        }
    }
    return PaginatorContract.State.Data(pageCount, responseList)
}
