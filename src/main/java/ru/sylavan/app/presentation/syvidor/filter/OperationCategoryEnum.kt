/*
 * Lists the operation categories a filter screen can select. Each category has a string code and
 * an ordered list of the filter item types shown for it. ALL includes every filter type, and the
 * other categories show narrower subsets of it. The companion extension turns a code string back
 * into a category.
 */
package ru.sylavan.app.presentation.syvidor.filter

import ru.sylavan.app.presentation.syvidor.filter.common_adapter.FilterItemType

enum class OperationCategoryEnum(
    val code: String,
    val filtersItemList: List<FilterItemType>,
) {
    /**
     * Code "-1" marks the category that shows every filter type.
     */
    ALL(
        code = "-1",
        filtersItemList = listOf(
            FilterItemType.OPERATION_CATEGORY,
            FilterItemType.BUY_METHOD,
            FilterItemType.ORDER_STATUS,
            FilterItemType.OPERATION_TYPE,
            FilterItemType.GM,
            FilterItemType.PERIOD,
        ),
    ),
    ONLINE(
        code = "1",
        filtersItemList = listOf(
            FilterItemType.OPERATION_CATEGORY,
            FilterItemType.BUY_METHOD,
            FilterItemType.ORDER_STATUS,
            FilterItemType.PERIOD,
        ),
    ),
    BUY_IN_GM(
        code = "2",
        filtersItemList = listOf(
            FilterItemType.OPERATION_CATEGORY,
            FilterItemType.OPERATION_TYPE,
            FilterItemType.GM,
            FilterItemType.PERIOD,
        ),
    ),
    NO_CHECK(
        code = "3",
        filtersItemList = listOf(
            FilterItemType.OPERATION_CATEGORY,
            FilterItemType.OPERATION_TYPE,
            FilterItemType.PERIOD,
        ),
    );

    companion object {
        /**
         * Compares the receiver with each code in turn. Any string other than "-1", "1" or "2"
         * falls through to NO_CHECK, so both "3" and an unknown code such as "7" return NO_CHECK.
         */
        fun String.getOperationCategoryByCode(): OperationCategoryEnum {
            return when (this) {
                ALL.code -> ALL
                ONLINE.code -> ONLINE
                BUY_IN_GM.code -> BUY_IN_GM
                else -> NO_CHECK
            }
        }
    }
}
