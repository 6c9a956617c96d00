/*
 * Shows a bottom sheet that asks the user to rate the app, and passes the answer to
 * RatingViewModel for storage and analytics. show() puts the trigger into the arguments bundle.
 * The created view then tracks the opening and wires up the rating bar and the skip button. A user
 * rating of four stars or more opens the app market, and a lower one opens the feedback flow; both
 * paths end in dismiss(). Every dismissal runs onRateSkip with the same trigger.
 */
package ru.sylavan.app.presentation.base.dialog.rating

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.fragment.app.FragmentManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.app.openAppMarket
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment
import ru.sylavan.app.presentation.delegates.argument
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.presentation.rating.RatingInteractor

/**
 * Displays a dialog with a request to rate the application.
 * Stores the value of the user's answer in [RatingInteractor].
 */
class RatingDialog : BaseBottomSheetFragment() {

    private val viewModel: RatingViewModel by viewModel()

    /**
     * Read from the arguments under ARG_RATING_TRIGGER, the key that show() writes it to.
     */
    private val trigger by argument<RatingInteractor.RatingTrigger>(ARG_RATING_TRIGGER)

    private val navigator: AppNavigator by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.d_app_rating, container, false)

    /**
     * Runs on every dismissal, including the dismiss() calls made after a rating or a skip, so the
     * timestamp and the counter reset happen on those paths too.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.onRateSkip(trigger)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracked each time the view is created, so a recreated dialog reports another open.
        viewModel.trackRatingOpen(trigger)
        ratingBar.setOnRatingBarChangeListener(RatingChangeListener(this))
        skipButton.setOnClickListener(SkipClickListener(this))
    }

    // The layout's views, looked up in the created view by their ids.
    private val ratingBar: RatingBar get() = requireView().findViewById(R.id.ratingBar)!!
    private val skipButton: View get() = requireView().findViewById(R.id.skipButton)!!

    /** A star rating given by the user ends the dialog: high ratings go to the app market, the rest to feedback. */
    private class RatingChangeListener(private val dialog: RatingDialog) : RatingBar.OnRatingBarChangeListener {
        override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
            // Changes made by code rather than by the user are ignored.
            if (!fromUser) return
            // Truncates toward zero: 3.5 stars becomes 3 and goes to feedback, while 4.0 becomes 4
            // and goes to the market.
            val stars = rating.toInt()
            dialog.viewModel.onRateComplete()
            if (stars >= MIN_STARS_FOR_STORE) {
                dialog.viewModel.trackRedirectToStore(stars)
                dialog.requireActivity().openAppMarket()
            } else {
                dialog.viewModel.trackFeedback(stars)
                dialog.viewModel.trackFeedbackOpen()
                dialog.navigator.navigateToFeedbackFlow()
            }
            dialog.dismiss()
        }
    }

    private class SkipClickListener(private val dialog: RatingDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Only analytics happen here; the skip bookkeeping comes from onDismiss once dismiss()
            // closes the dialog.
            dialog.viewModel.trackRatingLater()
            dialog.dismiss()
        }
    }

    companion object {

        private const val MIN_STARS_FOR_STORE = 4

        private const val ARG_RATING_TRIGGER = "ARG_RATING_TRIGGER"

        /**
         * JvmOverloads gives Java callers a variant without tag, and that variant uses the class
         * name as the tag.
         */
        @JvmOverloads
        fun show(
            fm: FragmentManager,
            trigger: RatingInteractor.RatingTrigger,
            tag: String = RatingDialog::class.java.name
        ) {
            RatingDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_RATING_TRIGGER, trigger)
                }
            }.show(fm, tag)
        }

    }

}
