package ru.sylavan.app.domain.model

/**
 * Directory name used for image files.
 */
const val DIRECTORY_IMAGES = "Images"
