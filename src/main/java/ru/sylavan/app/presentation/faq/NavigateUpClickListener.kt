package ru.sylavan.app.presentation.faq

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * The toolbar's back arrow: goes up from the fragment's screen (written from its caller,
 * FaqDetailedQuestionFragment).
 */
class NavigateUpClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.findNavController().navigateUp()
    }
}
