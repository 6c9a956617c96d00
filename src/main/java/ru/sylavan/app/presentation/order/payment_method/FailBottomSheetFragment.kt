/*
 * Shows a bottom sheet whose only wired control, the close button, dismisses it. Callers use show,
 * which creates a fresh instance under a tag defaulting to the class name. onCreateView inflates
 * the binding before onViewCreated attaches the listener.
 */
package ru.sylavan.app.presentation.order.payment_method

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import ru.sylavan.app.databinding.FrFailScrBinding
import ru.sylavan.app.extension.viewLifecycle
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment

class FailBottomSheetFragment : BaseBottomSheetFragment() {

  companion object {
    /**
     * Lets Java callers omit the tag argument.
     */
    @JvmOverloads
    fun show(fm: FragmentManager, tag: String = FailBottomSheetFragment::class.java.name) {
      FailBottomSheetFragment().show(fm, tag)
    }
  }

  /**
   * Replaces the inherited default extras with an empty set for view models created through
   * default factories.
   */
  override val defaultViewModelCreationExtras: CreationExtras
    get() = CreationExtras.Empty

  private var binding: FrFailScrBinding by viewLifecycle()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FrFailScrBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.closeButton.setOnClickListener { dismiss() }
  }
}
