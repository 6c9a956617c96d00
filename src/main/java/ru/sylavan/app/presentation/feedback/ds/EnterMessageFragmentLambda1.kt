package ru.sylavan.app.presentation.feedback.ds

import androidx.compose.runtime.Composable

// Empty composable content for the message input screen.
internal val EnterMessageFragmentLambda1: @Composable () -> Unit = {}
