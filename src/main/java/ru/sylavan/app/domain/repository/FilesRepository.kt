/*
 * Declares file operations: reading info for a Uri, writing a response body or a copy into an
 * external directory picked by dirType, saving images as JPEG, resolving Files and Uris, renaming,
 * and caching badges.
 */
package ru.sylavan.app.domain.repository

import android.net.Uri
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.io.NoSuchFileException
import okhttp3.ResponseBody
import ru.sylavan.app.domain.catalog.BadgeCacheData
import ru.sylavan.app.domain.model.UserFileInfo

interface FilesRepository {

    @Throws(IOException::class)
    fun getFileInfo(url: Uri): UserFileInfo

    @Throws(FileNotFoundException::class, NoSuchFileException::class)
    fun downloadToExternalDir(fileResponse: ResponseBody, fileName: String, dirType: String): Uri

    @Throws(IOException::class)
    fun copyToExternalDir(url: Uri, fileName: String, dirType: String): File

    @Throws(IOException::class)
    suspend fun saveAsJpegToImagesDir(url: Uri, fileName: String): File

    fun getFileInCacheDir(fileName: String): File

    /**
     * The Uri lookups are nullable, so callers must handle the case where no Uri is returned.
     */
    fun getUriForFileInExternalDir(fileName: String, dirType: String): Uri?

    fun getUriForFile(file: File): Uri?

    fun renameFile(file: File, newName: String): Boolean

    fun getFileInExternalDir(fileName: String, dirType: String): File

    /**
     * Failures come back inside the paired Result instead of being thrown.
     */
    suspend fun loadBadgeForCacheResult(badgeCacheData: BadgeCacheData): Pair<String, Result<Unit>>
}
