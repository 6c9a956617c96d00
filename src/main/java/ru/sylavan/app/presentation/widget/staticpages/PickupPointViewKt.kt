package ru.sylavan.app.presentation.widget.staticpages
