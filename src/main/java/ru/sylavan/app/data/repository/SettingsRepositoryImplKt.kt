package ru.sylavan.app.data.repository
