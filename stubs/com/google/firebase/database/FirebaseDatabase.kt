// Stand-in for the Firebase Realtime Database (not served): an in-process store.
package com.google.firebase.database

object FirebaseDatabase {
    val values = mutableMapOf<String, Any?>()
    fun getInstance() = this
    fun getReference(path: String) = DatabaseReference(path)
}

class DatabaseReference(private val path: String) {
    fun setValue(value: Any?) { FirebaseDatabase.values[path] = value }
}
