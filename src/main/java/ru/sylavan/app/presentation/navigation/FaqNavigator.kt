/*
 * Declares FAQ navigation: leaving the flow, or opening the topic list or a question on a
 * caller-supplied NavController with default options.
 */
package ru.sylavan.app.presentation.navigation

import ru.sylavan.app.extension.defaultNavOptions
import androidx.navigation.NavController
import androidx.navigation.NavOptions

interface FaqNavigator {

    fun finishFaqFlow()

    fun navigateToQuestionTopicList(
        isCategoryDetailed: Boolean,
        navController: NavController,
        navOptions: NavOptions = defaultNavOptions()
    )

    fun navigateToQuestion(
        navController: NavController,
        navOptions: NavOptions = defaultNavOptions()
    )
}
