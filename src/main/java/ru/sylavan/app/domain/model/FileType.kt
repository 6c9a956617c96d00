package ru.sylavan.app.domain.model

/**
 * Directory name used for image files.
 */
const val DIRECTORY_IMAGES = "Images"

/**
 * Kind of a chat file; directory names its folder in the app's external files dir.
 */
enum class FileType(val directory: String) {
    IMAGE(DIRECTORY_IMAGES),
    AUDIO("Audio"),
    VIDEO("Video"),
    OTHER("Files")
}
