package ru.sylavan.app.data.model.request
