/*
 * Looks up a cached value first by serial descriptor, then by key within that descriptor's map. It
 * returns null when either level has no entry.
 */
package gatekeeper

import cache.CacheKey
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.descriptors.SerialDescriptor

class ValueCache(variant: Int) {
    val cache: ConcurrentHashMap<SerialDescriptor, Map<CacheKey, Any>> =
        if (variant == 1) ConcurrentHashMap(16) else ConcurrentHashMap()

    fun lookup(descriptor: SerialDescriptor, key: CacheKey): Any? {
        val map = this.cache[descriptor]
        val nullableValue =  if (map != null) map[key] else null
        return nullableValue
    }
}
