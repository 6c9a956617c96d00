package ru.sylavan.app.presentation.peldalia
