// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage, not served here):
// the bucket is the folder files/firebase-storage of the default FirebaseApp's context; a
// reference's download URL is the file's own URI when the object is stored there.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.io.File

class FirebaseStorage private constructor(private val bucket: File) {

    fun getReference(location: String): StorageReference = StorageReference(bucket, location.trim('/'))

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseStorage =
            FirebaseStorage(File(FirebaseApp.getInstance().applicationContext.filesDir, "firebase-storage"))
    }
}

class StorageReference internal constructor(private val bucket: File, val path: String) {

    fun child(pathString: String): StorageReference = StorageReference(bucket, "$path/${pathString.trim('/')}".trim('/'))

    val downloadUrl: Task<Uri>
        get() {
            val file = File(bucket, path)
            return if (file.isFile) Tasks.forResult(Uri.fromFile(file))
            else Tasks.forException(StorageException("Object does not exist at location: $path"))
        }
}

class StorageException(message: String) : com.google.firebase.FirebaseException(message)
