/*
 * Shows the screen that follows a completed profile registration. The title greets the user by the
 * first name passed as a navigation argument. The next button leaves authentication for the main
 * flow, and the close icon backs out of authentication.
 */
package ru.sylavan.app.presentation.auth.solmetec

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.R
import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.databinding.FrRegistrationSuccessfulBinding
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.navigation.AuthNavigator

class ProfileRegistrationSuccessfulFragment : BaseFragment<FrRegistrationSuccessfulBinding>() {

	private val viewModelLazy: ProfileRegistrationSuccessfulViewModel by viewModel()
	private val navigatorLazy: AuthNavigator by inject()
	/**
	 * The view model, navigator and arguments are resolved on first access, so the firstName
	 * argument must be present by the time the view is created.
	 */
	private val argsLazy: ProfileRegistrationSuccessfulFragmentArgs by navArgs()

	override fun obtainViewModel(): ProfileRegistrationSuccessfulViewModel = viewModelLazy

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.apply {
			// The safe cast hands the navigator null, rather than throwing, when the host is not
			// an AppActivity.
			nextButton.setOnClickListener { navigatorLazy.fromAuthToMain(appActivity = activity as? AppActivity) }
			ivClose.setOnClickListener { navigatorLazy.backFromAuth() }
			tvTitle.text = getString(R.string.registration_successful, argsLazy.firstName)
		}
	}
}
