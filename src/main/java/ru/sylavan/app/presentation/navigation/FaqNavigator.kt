package ru.sylavan.app.presentation.navigation

import androidx.recyclerview.widget.f_2
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/**
 * Navigation within the FAQ flow. finishFaqFlow leaves the whole flow, not one screen.
 */
interface FaqNavigator {

    fun finishFaqFlow()

    fun navigateToQuestionTopicList(
        isCategoryDetailed: Boolean,
        navController: NavController,
        navOptions: NavOptions = f_2.b()
    )

    fun navigateToQuestion(
        navController: NavController,
        navOptions: NavOptions = f_2.b()
    )
}
