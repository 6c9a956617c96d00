/*
 * Collects a birth date through a masked text field and a gender through three tappable labels.
 * Both values live in the activity-scoped AuthFlowViewModel's sharedNewUser: onResume restores
 * them into the screen and onPause writes them back. Because of that round trip, a user who leaves
 * and returns sees the same date and highlighted gender. The next button asks the screen's own
 * view model to validate the date; only then does it open the review screen, otherwise it logs the
 * shown error to analytics.
 */
package ru.sylavan.app.presentation.auth.solmetec

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.redmadrobot.inputmask.MaskedTextChangedListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrProfileBdayFillingBinding
import ru.sylavan.app.extension.java.setupEndIcon
import ru.sylavan.app.presentation.auth.AuthFlowViewModel
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.navigation.AuthNavigator

class ProfileBirthdayFillingFragment :
    BaseFragment<FrProfileBdayFillingBinding>() {

    private val args: ProfileBirthdayFillingFragmentArgs by navArgs()
    private val viewModel: ProfileBirthdayFillingViewModel by viewModel()
    /**
     * Scoped to the activity rather than to this fragment, so sharedNewUser survives moving
     * between auth screens and is the only place the entered data persists.
     */
    private val sharedAuthViewModel: AuthFlowViewModel by activityViewModel()
    private val authNavigator: AuthNavigator by inject()

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun useDefaultSystemInsets() = false

    override fun onPause() {
        super.onPause()
        // An empty gender means no label was tapped and is saved as such.
        val userGenderSelected = if (viewModel.gender.isEmpty()) "" else viewModel.gender
        sharedAuthViewModel.sharedNewUser.sex = userGenderSelected

        // The watcher's value is read before it is detached on the next line.
        sharedAuthViewModel.sharedNewUser.birthdate = if (viewModel.birthdayWatcher.value.isNullOrEmpty()) "" else viewModel.birthdayWatcher.value.orEmpty()
        // Detached on every pause and reattached in onResume, so the watcher is bound to the field
        // only while the screen is visible.
        viewModel.birthdayWatcher.detachFrom(viewLifecycleOwner, binding.inputBirthday)
    }

    override fun onResume() {
        super.onResume()
        // Attached before the restored date is written, so the field and the watcher start out in
        // sync.
        viewModel.birthdayWatcher.attachTo(viewLifecycleOwner, binding.inputBirthday)
        viewModel.gender = sharedAuthViewModel.sharedNewUser.sex
        binding.etBirthday.setText(sharedAuthViewModel.sharedNewUser.birthdate)
        // Sets the watcher's value directly as well as the field text, so isDataValid sees the
        // restored date even before the user types.
        viewModel.birthdayWatcher.setValue(sharedAuthViewModel.sharedNewUser.birthdate)
        // Only the saved gender's label turns orange; an empty or unknown value leaves all three
        // in their default colour.
        when(viewModel.gender) {
            "M" -> binding.tvMale.setTextColor(ContextCompat.getColor(requireContext(), R.color.royal_orange))
            "F" -> binding.tvFemale.setTextColor(ContextCompat.getColor(requireContext(), R.color.royal_orange))
            "N" -> binding.tvGenderNotSelected.setTextColor(ContextCompat.getColor(requireContext(), R.color.royal_orange))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            ivClose.setOnClickListener {
                parentFragmentManager.popBackStack()
            }

            // Captured in onViewCreated, which runs before onResume highlights anything, so this
            // is the layout's own colour list and resetting to it fully clears a highlight.
            val defaultGenderColors = tvMale.textColors
            tvMale.setOnClickListener {
                // Selecting a button resets the colour of the other two.
                viewModel.gender = "M"
                tvFemale.setTextColor(defaultGenderColors)
                tvGenderNotSelected.setTextColor(defaultGenderColors)
                tvMale.setTextColor(ContextCompat.getColor(requireContext(), R.color.royal_orange))
            }

            tvFemale.setOnClickListener {
                viewModel.gender = "F"
                tvMale.setTextColor(defaultGenderColors)
                tvGenderNotSelected.setTextColor(defaultGenderColors)
                tvFemale.setTextColor(ContextCompat.getColor(requireContext(), R.color.royal_orange))
            }

            tvGenderNotSelected.setOnClickListener {
                viewModel.gender = "N"
                tvMale.setTextColor(defaultGenderColors)
                tvFemale.setTextColor(defaultGenderColors)
                tvGenderNotSelected.setTextColor(ContextCompat.getColor(requireContext(), R.color.royal_orange))
            }

            nextButton.setOnClickListener {
                // A valid date tracks the event and opens the review, whose onResume reads the date
                // and gender this screen's onPause saves; an invalid one reports the layout's
                // current error text, and a null error sends nothing.
                if (viewModel.isDataValid()) {
                    viewModel.trackEvent()
                    authNavigator.navigateToSolmeTecReview(findNavController(), args.newUser, args.isFromOnBoarding)
                } else {
                    viewModel.trackRegistrationMistakeEvent(inputBirthday.error?.toString())
                }
            }

            // The end icon and the error icon both clear the field, so the user can reset it from
            // either state.
            inputBirthday.setEndIconOnClickListener {
                etBirthday.text.clear()
            }

            inputBirthday.setErrorIconOnClickListener {
                etBirthday.text.clear()
            }

            etBirthday.hint = getString(R.string.birthday_hint)
            // Each [00] or [0000] block needs that many digits and the dots are inserted by the
            // mask, so typing 01021990 shows 01.02.1990.
            val strBirth = "[00].[00].[0000]"

            val unmaskedTextWatcherBirth =
                MaskedTextChangedListener(strBirth, false, etBirthday, null, null)

            etBirthday.addTextChangedListener(unmaskedTextWatcherBirth)

            etBirthday.setupEndIcon(inputBirthday)

            // Keeps the mask's own focus handling and shows its placeholder while the field is edited
            etBirthday.onFocusChangeListener = View.OnFocusChangeListener { focusedView, hasFocus ->
                unmaskedTextWatcherBirth.onFocusChange(focusedView, hasFocus)
                etBirthday.hint = if (hasFocus) unmaskedTextWatcherBirth.placeholder() else getString(R.string.birthday_hint)
            }
        }
    }

    /**
     * Returns the same instance the fragment uses itself, so BaseFragment works on the one view
     * model.
     */
    override fun obtainViewModel(): ProfileBirthdayFillingViewModel = viewModel
}
