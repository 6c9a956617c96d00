/*
 * Defines the items of the filters list and turns a list of filters into what is shown: an empty
 * list becomes EmptyStub alone, a single filter is followed by a stub chosen by whether it is the
 * category filter, and longer lists get DividerItem entries between blocks.
 */
package ru.sylavan.app.presentation.main.filters.model

/**
 * Item of the filters list: a filter, a divider or a stub.
 * See extension method on [List]<[FilterItem]>.
 */
interface FilterMainFragmentItem {

    val id: String

    object EmptyStub : FilterMainFragmentItem {
        override val id: String = "EmptyStub"
    }

    object OnlyCategoryStub : FilterMainFragmentItem {
        override val id: String = "OnlyCategoryStub"
    }

    object NonCategoryStub : FilterMainFragmentItem {
        override val id: String = "NonCategoryStub"
    }

    companion object {

        fun List<FilterItem>.appendStubAndDividers(): List<FilterMainFragmentItem> {
            val originalList = this
            return mutableListOf<FilterMainFragmentItem>().apply {
                when {
                    originalList.isEmpty() -> {
                        add(EmptyStub)
                    }
                    originalList.size == 1 -> {
                        val item = originalList.first()
                        add(item)
                        // The stub is chosen only by the id matching FiltersState.CATEGORY_ID, not
                        // by the item's type.
                        if (item.id == FiltersState.CATEGORY_ID) {
                            add(OnlyCategoryStub)
                        } else {
                            add(NonCategoryStub)
                        }
                    }
                    else -> {
                        // A divider follows every item except when the next item
                        // has the same class and the current one is not a FilterRangeItem.
                        originalList.forEachIndexed { index, currentItem ->
                            val nextItem = originalList.getOrNull(index + 1)
                            // Example: items A1, A2 of one class followed by ranges R1, R2 give
                            // A1, A2, Divider1, R1, Divider2, R2, Divider3; the last item always
                            // gets a divider because it has no next item.
                            if (nextItem != null &&
                                currentItem::class == nextItem::class &&
                                currentItem !is FilterRangeItem
                            ) {
                                add(currentItem)
                            } else {
                                add(currentItem)
                                // The index makes each divider id distinct within one list.
                                add(DividerItem("DividerItem$index"))
                            }
                        }
                    }
                }
            }
        }

    }
}
