/*
 * Loads the device's images or videos page by page, newest modified first, as GalleryPicture
 * objects that hold content URI strings. getImagesFromGallery runs queryImages in a viewModelScope
 * coroutine and passes the list to a callback. Each call opens a fresh cursor, reads the rows
 * between startIndex and endIndex, then moves that window forward, so repeated calls return
 * successive pages.
 */
package app.gallery.viewmodel

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torritra.models.GalleryPicture
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class GalleryViewModel: ViewModel() {

    /**
     * Half-open row window [startIndex, endIndex) for the next page; image and video requests
     * share this one pair.
     */
    private var startIndex = 0
    private var endIndex = 0

    /**
     * Once true, every later queryImages call returns an empty list, because nothing here resets
     * it.
     */
    private var reachedEnd = false

    /**
     * Projects only the row ID and modification time, sorted newest first; callers must close the
     * returned cursor.
     */
    private fun queryMediaCursor(context: Context, isImages: Boolean): Cursor? {
        val collection =
            if (isImages) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATE_MODIFIED
        )

        val cursor = context.contentResolver.query(
            collection,
            projection,
            null,
            null,
            MediaStore.Images.Media.DATE_MODIFIED + " DESC"
        )
        return cursor
    }

    /**
     * Runs its own query just to read the row count, leaving the paging window untouched.
     */
    fun getMediaCount(context: Context, isImages: Boolean): Int {
        val cursor = queryMediaCursor(context, isImages)

        val count = cursor!!.count

        cursor.close()

        return count
    }

    fun getImagesFromGallery(
        context: Context,
        limit: Int,
        isImages: Boolean,
        onResult: (List<GalleryPicture>) -> Unit
    ){
        // On failure the trace is printed and onResult receives an empty list.
        viewModelScope.launch {
            flow {
                emit(queryImages(context, limit, isImages))
            }.catch { e ->
                e.printStackTrace()
                emit(emptyList())
            }.collect {
                onResult.invoke(it)
            }
        }
    }


    private fun queryImages(context: Context, limit: Int, isImages: Boolean): List<GalleryPicture> {
        val cursor = queryMediaCursor(context, isImages)

        if (cursor == null || reachedEnd){
            cursor?.close()
            return emptyList()
        }

        val size = cursor.count

        val list = mutableListOf<GalleryPicture>()

        // Checked before the rows are read, so the call whose window already ends at the last row
        // still returns that page; only the call after it takes the early empty return.
        reachedEnd = (endIndex == size)

        // Only the first call, when endIndex is still 0 and below limit, sizes the window here;
        // with 5 rows and limit 20 it becomes 0–4.
        if (endIndex < limit) {
            // The first page never reaches past the rows the cursor holds
            endIndex = minOf(limit, size)
        }

        for (i in startIndex until endIndex){
            cursor.moveToPosition(i)

            val idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID)

            val id = cursor.getString(idColumn)

            val baseUri =
                if (isImages) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Video.Media.EXTERNAL_CONTENT_URI

            val contentUri = ContentUris.withAppendedId(baseUri, id.toLong())

            list.add(
                GalleryPicture(contentUri.toString())
            )
        }

        startIndex = endIndex

        // Moves the window forward by limit but absorbs a short remainder: with limit 20 and 50
        // rows, pages cover 0–19, 20–39, then 40–49 because 50 − 40 ≤ 20, and afterwards endIndex
        // stays at 50.
        endIndex = if (limit > size || endIndex >= size) {
            size
        } else if (size - endIndex <= limit) {
            size
        } else {
            endIndex + limit
        }

        cursor.close()

        return list
    }
}
