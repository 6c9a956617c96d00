/*
 * Shows a wrap-content bottom sheet with an ad description, an advertiser and an erid. Callers go
 * through show, which packs the three strings into the fragment arguments under fixed keys.
 * onViewCreated reads them back by the same keys and writes them into three text views of the
 * inflated layout.
 */
package ru.sylavan.app.presentation.advertisingerid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrEridBinding
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment

class AdvertisingEridBottomSheet : BaseBottomSheetFragment(LinearLayout.LayoutParams.WRAP_CONTENT) {

    private lateinit var binding: FrEridBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FrEridBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These keys must match the ones written in show; a missing argument or missing arguments
        // bundle yields null text.
        val title = arguments?.getString("arg_description")
        val advertiser = arguments?.getString("arg_advertiser")
        val erid = arguments?.getString("arg_erid")
        // Each view is found by id on the fragment's root view rather than through binding fields
        // and cast to TextView, so each id must exist in the inflated layout.
        with(binding) {
            (this@AdvertisingEridBottomSheet.view?.findViewById<View>(R.id.tv_subtitle) as TextView).text = title
            (this@AdvertisingEridBottomSheet.view?.findViewById<View>(R.id.tv_advertiser) as TextView).text = advertiser
            (this@AdvertisingEridBottomSheet.view?.findViewById<View>(R.id.tv_erid) as TextView).text = erid
        }
    }

    companion object {

        fun show(
            fm: FragmentManager,
            description: String,
            advertiser: String,
            erid: String,
            tag: String = AdvertisingEridBottomSheet::class.java.name
        ) {
            val fragment = AdvertisingEridBottomSheet()
            val args = Bundle().apply {
                putString("arg_description", description)
                putString("arg_advertiser", advertiser)
                putString("arg_erid", erid)
            }
            fragment.arguments = args
            // With the default tag, every sheet shown this way shares the class name as its tag.
            fragment.show(fm, tag)
        }
    }
}
