/*
 * These functions turn a Uri into a filesystem path string, or null when no path can be worked
 * out. getFilePath branches first on document Uris, then on the content scheme, then on the file
 * scheme. Document Uris are further split by provider authority. Where a path has to be looked up,
 * it goes through queryDataColumn, which reads the "_data" column of the first row that a
 * ContentResolver query returns.
 */
package app.ui

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import java.io.File

fun getFilePath(context: Context, uri: Uri): String? {
    var selection: String? = null
    var selectionArgs: Array<String>? = null
    // Check if it's Document Uri
    var filePath: String? = null
    // A document Uri whose authority matches none of the three branches falls through and returns
    // null.
    if (DocumentsContract.isDocumentUri(context, uri)) {
        if ("com.android.externalstorage.documents" == uri.authority) {
            val docId = DocumentsContract.getDocumentId(uri)
            // "primary:DCIM/a.jpg" becomes the external storage directory plus "/DCIM/a.jpg", and
            // "ABCD-1234:Music" becomes "/storage/ABCD-1234/Music", with every colon replaced.
            val split = docId.split(":").toTypedArray()
            filePath = if ("primary".equals(split[0], ignoreCase = true)) {
                if (split.size > 1) {
                    Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                } else {
                    Environment.getExternalStorageDirectory().toString() + "/"
                }
            } else {
                "/storage/" + docId.replace(":", "/")
            }
        } else if ("com.android.providers.downloads.documents" == uri.authority) {
            var cursor: Cursor? = null
            val column = MediaStore.MediaColumns.DISPLAY_NAME
            val projection = arrayOf(
                column
            )

            // The display name is assumed to sit in the public Downloads folder, and that file is
            // not checked for existence.
            try {
                cursor = context.contentResolver.query(uri, projection, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndexOrThrow(column)
                    val fileName = cursor.getString(columnIndex)
                    if (fileName != null) {
                        filePath =
                            Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + fileName
                    }
                }
            } finally {
                // The cursor is closed in finally, so it is also released when
                // getColumnIndexOrThrow throws.
                cursor?.close()
            }
            if (filePath == null) {
                var id = DocumentsContract.getDocumentId(uri)
                // A "raw:" id carries a path and is returned only when that file exists.
                // Otherwise, like any id, it must parse as a Long at valueOf, which throws
                // NumberFormatException for non-numeric ids.
                if (id.startsWith("raw:")) {
                    id = id.replaceFirst("raw:".toRegex(), "")
                    val file = File(id)
                    if (file.exists()) {
                        return id
                    }
                }
                val contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    java.lang.Long.valueOf(id)
                )
                filePath = queryDataColumn(context, contentUri, null, null)
            }
        } else if ("com.android.providers.media.documents" == uri.authority) {
            val docId = DocumentsContract.getDocumentId(uri)
            val split = docId.split(":").toTypedArray()
            // For example, "image:42" selects the Images collection and then queries _id=42. An
            // unrecognised type leaves contentUri null, and the uri!! in queryDataColumn then
            // throws.
            val type = split[0]
            Log.e("type", "type$type")
            var contentUri: Uri? = null
            when (type) {
                "image" -> {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
                "video" -> {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                }
                "audio" -> {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                "document" -> {
                    contentUri = MediaStore.Files.getContentUri("external")
                }
            }
            selection = "_id=?"
            selectionArgs = arrayOf(
                split[1]
            )
            filePath = queryDataColumn(context, contentUri, selection, selectionArgs)
        }
    } else if (ContentResolver.SCHEME_CONTENT.equals(uri.scheme, ignoreCase = true)) {

        // For the Photos authority, the last path segment is returned as-is and no query is made.
        filePath = if ("com.google.android.apps.photos.content" == uri.authority) uri.lastPathSegment else queryDataColumn(
            context,
            uri,
            selection,
            selectionArgs
        )
    } else if (ContentResolver.SCHEME_FILE.equals(uri.scheme, ignoreCase = true)) {
        filePath = uri.path
    }
    return filePath
}


/**
 * Only the first row's "_data" value is returned. The result is null if the query gives no cursor
 * or no rows, and uri must be non-null.
 */
fun queryDataColumn(
    context: Context, uri: Uri?, selection: String?,
    selectionArgs: Array<String>?
): String? {
    var cursor: Cursor? = null
    val column = "_data"
    val projection = arrayOf(
        column
    )
    try {
        cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
        if (cursor != null && cursor.moveToFirst()) {
            val columnIndex = cursor.getColumnIndexOrThrow(column)
            return cursor.getString(columnIndex)
        }
    } finally {
        cursor?.close()
    }

    return null
}
