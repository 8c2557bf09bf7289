/*
 * Builds the gallery's folder list from the MediaStore files table. It returns a Recents folder
 * holding every matching item, newest first, followed by one folder per bucket, sorted by item
 * count. From Android Q each cursor row is a single item. Before Q the rows are grouped by
 * bucket_id and carry a count column. Null is returned when the query yields no cursor or when
 * reading a row throws.
 */
package app.repository

import android.net.Uri
import app.media.LocalMediaQuery
import app.transform.VersionUtils
import app.util.ErrorMapper
import com.steps.app.steps.v3.domain.model.LocalMediaFolder
import com.steps.app.steps.v3.ui.model.gallery.LocalMedia
import java.io.File

class RecentMediaFolderLoader(private val repository: AttachmentProcessor) {
    suspend fun load(): ArrayList<LocalMediaFolder>? {
        val pageLoader = repository.localMediaPageLoader
        // Before Android Q the GROUP BY clause is appended through the selection string
        val selection =
            if (VersionUtils.isAndroidQ()) {
                "media_type=? AND mime_type!='image/gif' AND mime_type!='image/*' AND _size>0"
            } else {
                "(media_type=? AND mime_type!='image/gif' AND mime_type!='image/*') AND _size>0) GROUP BY (bucket_id"
            }
        // This is the only value, bound to the single media_type placeholder.
        val selectionArgs = arrayOf(1.toString())
        // Before Android Q each grouped row also carries the number of items in its bucket.
        val projection = if (VersionUtils.isAndroidQ()) LocalMediaQuery.projection else LocalMediaQuery.projection + "COUNT(*) AS count"
        val cursor =
            pageLoader.contentResolver.query(
                LocalMediaQuery.externalFilesUri, projection,
                selection, selectionArgs, "_id DESC",
            ) ?: return null
        try {
            val mrcForeachList = ArrayList<LocalMediaFolder>()
            val folder = LocalMediaFolder()
            val fileData = ArrayList<LocalMedia>()

            // With zero rows the list stays empty and no Recents folder is added, so callers get
            // an empty list, not null.
            val count = cursor.count
            if (count > 0) {
                cursor.moveToFirst()
                do {
                    // The column names come from the base projection, so the extra count column
                    // added before Q is read by name further down.
                    val cols = LocalMediaQuery.projection
                    val id = cursor.getLong(cursor.getColumnIndexOrThrow(cols[0]))
                    val oldPath = cursor.getString(cursor.getColumnIndexOrThrow(cols[1]))
                    val realPath =
                        if (VersionUtils.isAndroidQ()) LocalMediaQuery.buildContentUri(id) else Uri.fromFile(File(oldPath)).toString()
                    val imageName = cursor.getString(cursor.getColumnIndexOrThrow(cols[2]))
                    val imageWidth = cursor.getInt(cursor.getColumnIndexOrThrow(cols[3]))
                    val imageHeight = cursor.getInt(cursor.getColumnIndexOrThrow(cols[4]))
                    // A row is one item from Android Q; before it, one bucket with its item count.
                    val rowCount = if (VersionUtils.isAndroidQ()) 1 else cursor.getInt(cursor.getColumnIndexOrThrow("count"))
                    val length = cursor.getLong(cursor.getColumnIndexOrThrow(cols[6]))
                    val fileName = cursor.getString(cursor.getColumnIndexOrThrow(cols[7]))
                    val parentName = cursor.getString(cursor.getColumnIndexOrThrow(cols[8]))
                    val bucketId = cursor.getLong(cursor.getColumnIndexOrThrow(cols[9]))
                    val localMedia =
                        LocalMedia(id, realPath, oldPath, parentName, imageName, imageHeight, imageWidth, length, bucketId)
                    val parentFolder = LocalMediaQuery.findOrCreateFolder(realPath, fileName, mrcForeachList)
                    // Each row overwrites the folder's bucketId with its own, so the folder keeps
                    // the value from the last row it received.
                    parentFolder.bucketId = bucketId
                    parentFolder.data.add(localMedia)
                    // Before Q, two bucket rows counting 3 and 5 give those folders imageNum 3 and
                    // 5 and Recents 8; from Q, each row adds 1.
                    parentFolder.imageNum += rowCount
                    fileData.add(localMedia)
                    // The Recents folder counts every item, across all buckets.
                    folder.imageNum += rowCount
                } while (cursor.moveToNext())

                // Folders are sorted, fullest first, before Recents is inserted, so the sort never moves it.
                if (mrcForeachList.size > 1) {
                    // Folders are sorted by imageNum, so with the counts above the 5-item folder
                    // comes before the 3-item one.
                    mrcForeachList.sortByDescending { it.imageNum }
                }
                // Rows arrive in descending _id order, so the cover is the first item read, or
                // null if the list is somehow empty.
                folder.firstImagePath = fileData.getOrNull(0)?.path
                folder.name = "Recents"
                folder.data = fileData
                // Recents is inserted at index 0, ahead of every bucket folder.
                mrcForeachList.add(0, folder)
            }
            return mrcForeachList
        } catch (e: Exception) {
            // Any failure while reading rows is reported, and the method then falls through to
            // return null.
            ErrorMapper.reportError(pageLoader.errorManager, e)
        } finally {
            // The cursor is closed on every path, including the successful return.
            cursor.close()
        }
        return null
    }
}
