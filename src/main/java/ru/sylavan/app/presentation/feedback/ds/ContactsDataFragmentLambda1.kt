package ru.sylavan.app.presentation.feedback.ds

import androidx.compose.runtime.Composable

// Empty composable content for the contacts data screen.
internal val ContactsDataFragmentLambda1: @Composable () -> Unit = {}
