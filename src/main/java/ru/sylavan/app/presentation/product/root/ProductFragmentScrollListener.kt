package ru.sylavan.app.presentation.product.root

import androidx.core.widget.NestedScrollView
import ru.sylavan.app.databinding.FragmentProductDetailBinding
import ru.sylavan.app.extension.android.view.visibleOrGone

/** The content's scroll: the toolbar's shadow shows once the content has moved under the toolbar. */
class ProductFragmentScrollListener(
    private val binding: FragmentProductDetailBinding,
    private val fragment: ProductFragment
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        binding.shadowView.visibleOrGone(scrollY > 0)
    }
}
