/*
 * Declares the operation history response and maps it and its nested response types onto domain
 * models. Each group converts its orders, GM operations and non-check operations. Along the way,
 * null strings and lists are filled with empty values, and dates are turned into display strings
 * and yyyy-MM-dd strings through toStringWithPattern. Filter data gains a leading
 * operation-category item, and every filter item is tagged with its list's FilterItemType and
 * preselected when its code equals the ALL category code.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.domain.model.BaseFilterItem
import ru.sylavan.app.domain.model.FilterData
import ru.sylavan.app.domain.model.GMData
import ru.sylavan.app.domain.model.GroupingData
import ru.sylavan.app.domain.model.NonCheckData
import ru.sylavan.app.domain.model.OperationHistory
import ru.sylavan.app.domain.model.OrderData
import ru.sylavan.app.domain.model.OrderProduct
import ru.sylavan.app.presentation.syvidor.filter.OperationCategoryEnum
import ru.sylavan.app.presentation.syvidor.filter.common_adapter.FilterItemType
import ru.sylavan.app.util.toStringWithPattern

@JsonClass(generateAdapter = true)
data class OperationHistoryResponse(
    @Json(name = "grouping_data") val groupingData: List<GroupingDataResponse>,
    @Json(name = "filter_data") val filterData: FilterDataResponse
)

fun OperationHistoryResponse.toDomainModel(): OperationHistory =
    OperationHistory(
        groupingData = groupingData.map { it.toDomainModel() } as MutableList<GroupingData>,
        filterData = filterData.toDomainModel()
    )

/**
 * The date gives two forms: a display string that joins the dd.MM.yyyy and HH:mm patterns with a
 * comma and a space, and lastOperationDate in yyyy-MM-dd. A null number or address becomes empty.
 */
fun GMDataResponse.toDomainModel(): GMData =
    GMData(
        flag = flag,
        number = number.orEmpty(),
        id = id,
        sum = sum,
        operationType = operationType,
        date = "${date.toStringWithPattern("dd.MM.yyyy")}, ${date.toStringWithPattern("HH:mm")}",
        benefit = benefit,
        bonusesRedeem = bonusesRedeem,
        bonusesReceive = bonusesReceive,
        gmName = gmName,
        gmAdress = gmAddress.orEmpty(),
        pos = position,
        lastOperationDate = date.toStringWithPattern("yyyy-MM-dd")
    )

/**
 * Uses the same two date forms as GMData. No field other than the date is transformed, and
 * position becomes pos.
 */
fun NonCheckDataResponse.toDomainModel(): NonCheckData =
    NonCheckData(
        flag = flag,
        id = id,
        date = "${date.toStringWithPattern("dd.MM.yyyy")}, ${date.toStringWithPattern("HH:mm")}",
        operationType = operationType,
        operationTypeCode = operationTypeCode,
        description = description,
        bonusesRedeem = bonusesRedeem,
        bonusesReceive = bonusesReceive,
        pos = position,
        lastOperationDate = date.toStringWithPattern("yyyy-MM-dd")
    )

/**
 * The prepended item has code -1 and an empty name, so the category list is always one item longer
 * than the server list. With no server categories, it holds just that item.
 */
fun FilterDataResponse.toDomainModel(): FilterData {
    val items = mutableListOf<BaseFilterItemResponse>()

    items.add(
        BaseFilterItemResponse(
            code = "-1",
            name = ""
        )
    )
    // This reads the receiver's operationCategory property; the local val below shadows it only
    // from its own declaration onward.
    items.addAll(operationCategory)

    val operationCategory =
        items.map { it.toDomainModel(itemType = FilterItemType.OPERATION_CATEGORY) }

    return FilterData(
        operationCategory = operationCategory,
        buyMethod = buyMethod.map { it.toDomainModel(itemType = FilterItemType.BUY_METHOD) },
        operationType = operationType.map { it.toDomainModel(itemType = FilterItemType.OPERATION_TYPE) },
        orderStatus = orderStatus.map { it.toDomainModel(itemType = FilterItemType.ORDER_STATUS) },
        gm = gm.map { it.toDomainModel(itemType = FilterItemType.GM) },
        loadMore = loadMore
    )
}

/**
 * selected depends only on the code. So an item in any list, not just categories, starts selected
 * if its code equals OperationCategoryEnum.ALL.code.
 */
fun BaseFilterItemResponse.toDomainModel(itemType: FilterItemType): BaseFilterItem =
    BaseFilterItem(
        code = code,
        name = name,
        selected = code == OperationCategoryEnum.ALL.code,
        itemType = itemType
    )

fun OrderProductResponse.toDomainModel(): OrderProduct =
    OrderProduct(
        id = id,
        url = url.orEmpty()
    )

/**
 * lastOperationDate is derived from filterDate, not from orderDate or changeDate. chipsGive falls
 * back to empty when null.
 */
fun OrderDataResponse.toDomainModel(): OrderData =
    OrderData(
        buyMethodCode = buyMethodCode,
        flag = flag,
        number = number,
        status = status,
        statusCode = statusCode,
        sum = sum,
        bonusesRedeem = bonusesRedeem,
        bonusesReceive = bonusesReceive,
        changeDate = changeDate,
        chipsGive = chipsGive.orEmpty(),
        orderDate = orderDate,
        filterDate = filterDate,
        gmName = gmName,
        addressShort = addressShort,
        productList = productList.map { it.toDomainModel() },
        pos = position,
        lastOperationDate = filterDate.toStringWithPattern("yyyy-MM-dd"),
        text = text
    )

/**
 * The nested lists become mutable lists. nonCheckData is the only nullable list here, and it
 * becomes an empty mutable list when null.
 */
fun GroupingDataResponse.toDomainModel(): GroupingData =
    GroupingData(
        monthName = monthName,
        position = position,
        orderData = orderData.map { it.toDomainModel() }.toMutableList(),
        gmData = gmData.map { it.toDomainModel() }.toMutableList(),
        nonCheckData = nonCheckData?.map { it.toDomainModel() }?.toMutableList() ?: mutableListOf()
    )
