/*
 * Search bar shown as a tappable field: a click anywhere on the view runs the search callback, and
 * setQuery shows the current query in black. One trailing icon serves as either the
 * barcode-scanner button or the clear button, depending on which setter ran last. A separate AI
 * search icon can be shown or hidden and given its own click action.
 */
package ru.sylavan.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import ru.sylavan.app.R
import ru.sylavan.app.databinding.WSearchViewBinding

class SearchView : ConstraintLayout {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = WSearchViewBinding.inflate(LayoutInflater.from(context), this)
        // The rounded ripple background is set on the binding root.
        binding.root.background = AppCompatResources.getDrawable(context, R.drawable.ripple_bg_rounded_8_ultralight_grey_color)
    }

    private lateinit var binding: WSearchViewBinding


    fun setQuery(value: String) {
        binding.title.text = value
        binding.title.setTextColor(ContextCompat.getColor(context, R.color.black))
    }

    fun setSearchClickListener(listener: () -> Unit) {
        // The listener is set on the whole view rather than a child, so it fires only for touches
        // that no clickable child, such as the icons, handles first.
        setOnClickListener { listener() }
    }

    fun setOnClearButtonClicked(onClicked: () -> Unit) {
        // The clear and scanner setters share scannerIcon, so whichever runs last sets both its
        // image and its click action.
        binding.scannerIcon.setImageResource(R.drawable.ic_clear_search)
        binding.scannerIcon.setOnClickListener { onClicked() }
    }
    fun setScannerClickListener(listener: () -> Unit) {
        binding.scannerIcon.setImageResource(R.drawable.ic_barcode_scanner)
        binding.scannerIcon.setOnClickListener { listener() }
    }
    fun setAiSearchVisibility(isVisible: Boolean) {
        // Hidden uses GONE rather than INVISIBLE, so the icon takes up no layout space while
        // hidden.
        binding.aiSearchIcon.visibility = when(isVisible) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }
    fun setAiSearchClickListener(onClicked: () -> Unit){
        binding.aiSearchIcon.setOnClickListener { onClicked() }
    }

}
