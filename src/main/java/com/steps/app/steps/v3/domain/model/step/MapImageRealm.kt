/*
 * Realm-stored map image whose blurhash may be null.
 */
package com.steps.app.steps.v3.domain.model.step

import io.realm.RealmObject

open class MapImageRealm(url: String = "", blurhash: String? = null) : RealmObject() {
    var url: String = url
    var blurhash: String? = blurhash

    fun toModel(): MapImage {
        // A stored null blurhash becomes an empty string, because MapImage takes a non-null value.
        return MapImage(this.url, this.blurhash.orEmpty())
    }
}
