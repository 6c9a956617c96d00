/*
 * Declares the steps of the feedback flow and the way out of it. Each step moves forward on a
 * caller-supplied NavController. The image carousel is opened through the flow's view model
 * instead.
 */
package ru.sylavan.app.presentation.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import ru.sylavan.app.extension.setHorizontalFullSlideAnim
import ru.sylavan.app.presentation.feedback.flow.FeedbackFlowViewModel

interface FeedbackNavigator {

    /**
     * Each of the four step methods defaults to a full horizontal slide, built fresh on every
     * call.
     */
    fun navigateToCategory(navController: NavController, navOptions: NavOptions = NavOptions.Builder().setHorizontalFullSlideAnim().build())
    fun navigateToContactsData(navController: NavController, navOptions: NavOptions = NavOptions.Builder().setHorizontalFullSlideAnim().build())
    fun navigateToSubject(navController: NavController, navOptions: NavOptions = NavOptions.Builder().setHorizontalFullSlideAnim().build())
    fun navigateToEnterMessage(navController: NavController, navOptions: NavOptions = NavOptions.Builder().setHorizontalFullSlideAnim().build())
    fun backFromFeedback()
    /**
     * This takes a FeedbackFlowViewModel and a container view id rather than a NavController.
     */
    fun openImageCarousel(viewModel: FeedbackFlowViewModel, containerId: Int)
}
