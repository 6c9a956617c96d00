package ru.sylavan.app.presentation.main.general.home.adapter.delegates
