package ru.sylavan.app.presentation.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ru.sylavan.app.R

/**
 * Navigation directions from the search screen, in the form safe-args generates: each action is a
 * NavDirections carrying its action id and an arguments Bundle. The search events are passed on
 * under "event".
 */
class SearchFragmentDirections private constructor() {
    private data class EventDirections(
        override val actionId: Int,
        val event: Parcelable
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelable("event", this.event)
                return result
            }
    }

    private data class ActionProductCard(
        val itemId: String
    ) : NavDirections {
        override val actionId: Int = R.id.actionProductCard

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("itemId", this.itemId)
                return result
            }
    }

    companion object {
        fun actionSearchToSearchResultFragment(event: Parcelable): NavDirections =
            EventDirections(R.id.actionSearchToSearchResultFragment, event)

        fun actionSearchToBarcodePreviewFragment(event: Parcelable): NavDirections =
            EventDirections(R.id.actionSearchToBarcodePreviewFragment, event)

        fun actionSearchToBrandPreviewFragment(event: Parcelable): NavDirections =
            EventDirections(R.id.actionSearchToBrandPreviewFragment, event)

        fun actionProductCard(itemId: String): NavDirections = ActionProductCard(itemId)
    }
}
