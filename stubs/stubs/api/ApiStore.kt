/*
 * Stand-in for the app's own server (see StepsApiServer): its in-memory state. Each table holds
 * rows keyed by "_id"; a row is a mutable map from the JSON field names that the app's request and
 * response classes declare to their values, plus private fields (a password, say) that answers
 * never show. Links are the per-user relations (follow, save, clap, recommend) that reads count.
 */
package stubs.api

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull

typealias Row = MutableMap<String, JsonElement>

/** An answer with an error status; the body is the app's ErrorResponse, {"message": ...}. */
class ApiError(val code: Int, message: String) : RuntimeException(message)

class Table(val name: String, private val store: ApiStore) {
    val rows = LinkedHashMap<String, Row>()

    /** Adds a row with a new "_id" and "created_at" and the given fields. */
    fun add(vararg fields: Pair<String, Any?>): Row {
        val id = store.newId(name)
        val row: Row = LinkedHashMap()
        row["_id"] = JsonPrimitive(id)
        row["created_at"] = JsonPrimitive(System.currentTimeMillis())
        for ((key, value) in fields) if (value != null) row[key] = json(value)
        rows[id] = row
        return row
    }

    operator fun get(id: String?): Row = rows[id] ?: throw ApiError(404, "No such ${name.removeSuffix("s")}: $id")

    fun find(id: String?): Row? = rows[id]

    fun remove(id: String?): Row = rows.remove(id) ?: throw ApiError(404, "No such ${name.removeSuffix("s")}: $id")

    /** The rows whose field holds the value; none for a null value. */
    fun where(field: String, value: String?): List<Row> = if (value == null) emptyList() else rows.values.filter { it.str(field) == value }
}

class ApiStore {
    private val tables = LinkedHashMap<String, Table>()
    private var lastId = 0L

    /** Access token to user id, refresh token to user id. */
    val accessTokens = HashMap<String, String>()
    val refreshTokens = HashMap<String, String>()

    /** The bytes put to each upload's URL, by image id. */
    val files = HashMap<String, ByteArray>()

    /** Feature flags that the feature-flag endpoints answer with; none unless set. */
    val featureFlags = LinkedHashMap<String, JsonElement>()

    data class Link(val kind: String, val from: String, val to: String)
    val links = LinkedHashSet<Link>()

    fun table(name: String): Table = tables.getOrPut(name) { Table(name, this) }

    fun newId(prefix: String): String = "%s%08x".format(prefix.take(3), ++lastId)

    fun link(kind: String, from: String, to: String, on: Boolean) {
        if (on) links.add(Link(kind, from, to)) else links.remove(Link(kind, from, to))
    }

    fun linked(kind: String, from: String?, to: String?) = Link(kind, from.orEmpty(), to.orEmpty()) in links

    fun countTo(kind: String, to: String?) = links.count { it.kind == kind && it.to == to }

    fun countFrom(kind: String, from: String?) = links.count { it.kind == kind && it.from == from }

    fun linkedFrom(kind: String, from: String?) = links.filter { it.kind == kind && it.from == from }.map { it.to }

    /** Hands out a new token pair for the user. */
    fun issueTokens(userId: String): Pair<String, String> {
        val access = newId("acc") + java.util.UUID.randomUUID()
        val refresh = newId("ref") + java.util.UUID.randomUUID()
        accessTokens[access] = userId
        refreshTokens[refresh] = userId
        return access to refresh
    }

    /** Every access token stops being valid, as when they expire; refresh tokens stay. */
    fun expireAccessTokens() = accessTokens.clear()
}

fun json(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject(value.entries.filter { it.value != null }.associate { it.key.toString() to json(it.value) })
    is Iterable<*> -> JsonArray(value.map(::json))
    else -> JsonPrimitive(value.toString())
}

/** A JSON object of the given fields, leaving out those that are null. */
fun obj(vararg fields: Pair<String, Any?>): JsonObject = json(mapOf(*fields)) as JsonObject

/** The row's fields of the given names that it holds. */
fun Row.pick(vararg names: String): Map<String, JsonElement> = names.filter { it in this }.associateWith { getValue(it) }

fun Map<String, JsonElement>.str(name: String): String? = (get(name) as? JsonPrimitive)?.contentOrNull

fun Map<String, JsonElement>.num(name: String): Double? = (get(name) as? JsonPrimitive)?.doubleOrNull

fun Map<String, JsonElement>.bool(name: String): Boolean? = (get(name) as? JsonPrimitive)?.booleanOrNull

fun Map<String, JsonElement>.list(name: String): List<JsonElement> = get(name) as? JsonArray ?: emptyList()

fun Map<String, JsonElement>.strings(name: String): List<String> = list(name).mapNotNull { (it as? JsonPrimitive)?.contentOrNull }
