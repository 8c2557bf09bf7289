// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served here): an
// in-memory document store, collection path to document id to the document's fields. Reads
// complete at once; there is no server to sync with.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap

class FirebaseFirestore private constructor() {

    internal val collections = ConcurrentHashMap<String, MutableMap<String, Map<String, Any?>>>()

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}

class CollectionReference internal constructor(private val store: FirebaseFirestore, val path: String) {

    fun document(documentPath: String): DocumentReference = DocumentReference(store, path, documentPath)

    fun get(): Task<QuerySnapshot> {
        val documents = store.collections[path].orEmpty().entries.sortedBy { it.key }
        return Tasks.forResult(QuerySnapshot(documents.map { DocumentSnapshot(it.key, it.value) }))
    }
}

class DocumentReference internal constructor(
    private val store: FirebaseFirestore,
    private val collectionPath: String,
    val id: String,
) {
    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(id, store.collections[collectionPath]?.get(id)))

    /** Writes the document's fields, replacing any it had. */
    fun set(data: Map<String, Any?>): Task<Void?> {
        store.collections.getOrPut(collectionPath) { ConcurrentHashMap() }[id] = LinkedHashMap(data)
        return Tasks.forResult(null)
    }
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>)

class DocumentSnapshot internal constructor(val id: String, val data: Map<String, Any?>?) {

    /** The value of the document's first field, or null when the document does not exist. */
    fun a(): Any? = data?.values?.firstOrNull()
}

class FirebaseFirestoreException(message: String) : com.google.firebase.FirebaseException(message)
