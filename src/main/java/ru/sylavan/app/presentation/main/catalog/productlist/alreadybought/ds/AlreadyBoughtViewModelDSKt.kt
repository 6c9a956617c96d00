package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds
