/*
 * Stand-in for the app's own server, which can't be had here: the REST API that
 * network/api/StepsApi.kt calls at its base URL (and the token refresh and auth-header hosts, which
 * the setting app.http.ApiUrl points at the same place). It runs on this machine's loopback on
 * okhttp's MockWebServer and answers from what the app has sent (ApiStore), in the JSON shapes of
 * the app's request and response classes: sign-up and log-in with tokens that later calls carry,
 * token renewal, the user, maps and their followers, steps, posts and claps, tags and tag
 * categories, saved places, recommendations, search over what is stored, notifications of what
 * others did, reports, events, push tokens, uploads and share links. A call without a valid token
 * gets 401, an unknown user or object 404, a wrong password 403, each with the ErrorResponse body
 * {"message": ...}.
 *
 * Start: StepsApiServer.start() (once per run; sets the system property steps.api.url that
 * ApiUrl reads), or its main() from the command line.
 */
package stubs.api

import java.util.concurrent.CountDownLatch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class StepsApiServer {
    val store = ApiStore()
    private val server = MockWebServer()
    private val routes = ArrayList<Route>()

    /** The base URL that the app's clients use in place of the hosts that the code names. */
    val url: String

    init {
        routes()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
        }
        server.start(java.net.InetAddress.getLoopbackAddress(), 0)
        url = server.url("/v1/").toString()
    }

    fun shutdown() = server.shutdown()

    /** One request as a handler sees it. */
    inner class Call(val userId: String?, val path: Map<String, String>, val query: HttpUrl, val body: JsonObject, val bytes: ByteArray) {
        val store get() = this@StepsApiServer.store
        val me: String get() = userId ?: throw ApiError(401, "Unauthorized")
        fun q(name: String): String? = query.queryParameter(name)
        fun b(name: String): String? = body.str(name)
    }

    private class Route(val method: String, pattern: String, val open: Boolean, val handle: Call.() -> Any?) {
        val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
        val regex = Regex(pattern.replace(Regex("\\{\\w+}"), "([^/]+)"))
    }

    private fun on(method: String, pattern: String, handle: Call.() -> Any?) {
        routes.add(Route(method, pattern, false, handle))
    }

    /** A route that needs no token: sign-up, log-in, renewal and the calls made before them. */
    private fun open(method: String, pattern: String, handle: Call.() -> Any?) {
        routes.add(Route(method, pattern, true, handle))
    }

    @Synchronized
    private fun answer(request: RecordedRequest): MockResponse {
        val requestUrl = request.requestUrl!!
        val path = requestUrl.encodedPath.removePrefix("/v1/").removeSuffix("/")
        val token = request.getHeader("Authorization")?.removePrefix("Bearer ")
        return try {
            val route = routes.firstOrNull { it.method == request.method && it.regex.matches(path) }
                ?: throw ApiError(404, "Not found: ${request.method} $path")
            val userId = token?.let { store.accessTokens[it] }
            if (!route.open && userId == null) throw ApiError(401, "Unauthorized")
            val values = route.regex.matchEntire(path)!!.groupValues.drop(1)
            val bytes = request.body.readByteArray()
            val text = String(bytes)
            val body = if (text.startsWith("{")) Json.parseToJsonElement(text) as JsonObject else JsonObject(emptyMap())
            val result = route.handle(Call(userId, route.names.zip(values).toMap(), requestUrl, body, bytes))
            if (result is ByteArray) return MockResponse().setHeader("Content-Type", "image/jpeg").setBody(Buffer().write(result))
            MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json")
                .setBody(json(result ?: SUCCESS).toString())
        } catch (e: ApiError) {
            MockResponse().setResponseCode(e.code).setHeader("Content-Type", "application/json")
                .setBody(obj("message" to e.message).toString())
        }
    }

    // Views: rows as the app's response classes read them.

    private fun Call.user(id: String) = store.table("users")[id]

    private fun Call.userView(u: Row) = u.pick(*USER_FIELDS) + mapOf(
        "maps_count" to json(store.table("maps").where("creator", u.str("_id")).size),
        "steps_count" to json(store.table("steps").where("creator_id", u.str("_id")).size),
        "followers_count" to json(store.countTo("follow_user", u.str("_id"))),
        "followings_count" to json(store.countFrom("follow_user", u.str("_id"))),
    )

    private fun Call.meView(u: Row) = obj(
        "user" to u.pick(*USER_FIELDS) + mapOf(
            "active" to json(true),
            "has_verified_phone_number" to json(u.bool("phone_verified") ?: false),
        ),
    )

    private fun Call.mapView(m: Row): Map<String, JsonElement> {
        val id = m.str("_id")
        return m.pick(*MAP_FIELDS) + mapOf(
            "steps_count" to json(store.table("steps").where("map_id", id).size),
            "mapfollowers_count" to json(store.countTo("follow_map", id)),
            "posts_count" to json(store.table("posts").where("map_id", id).size),
            "is_following" to json(store.linked("follow_map", userId, id)),
            "is_managed" to json(m.str("creator") == userId),
            // Its manager may add, edit and delete its tags and their categories.
            "permissions_gates" to json(if (m.str("creator") != userId) emptyList() else listOf("CREATE_TAG", "EDIT_TAG", "DELETE_TAG",
                "CREATE_TAG_CATEGORY", "EDIT_TAG_CATEGORY", "DELETE_TAG_CATEGORY").map { obj("type" to it, "action" to "ALLOW") }),
            "creator_name" to json(store.table("users").find(m.str("creator"))?.str("display_name")),
            "tag_objects" to json(store.table("tags").where("map_id", id).map { tagView(it) }),
            "tags_categories" to json(store.table("tag_categories").where("map_id", id).map {
                it.pick("_id", "name", "priority") + ("tags_count" to json(store.table("tags").where("category_id", it.str("_id")).size))
            }),
            "gates_statuses" to obj(
                "ALLOW_EDIT" to (m["gates_statuses"] as? JsonObject)?.bool("ALLOW_EDIT"),
                "ALLOW_STEPS_SUGGESTIONS" to (m["gates_statuses"] as? JsonObject)?.bool("ALLOW_STEPS_SUGGESTIONS"),
            ),
            "is_premium" to json(false),
        )
    }

    private fun Call.tagView(t: Row) = t.pick("_id", "name", "category_id", "priority") + mapOf(
        "category" to json(store.table("tag_categories").find(t.str("category_id"))?.str("name")),
        "category_priority" to json(store.table("tag_categories").find(t.str("category_id"))?.num("priority")?.toInt()),
        "steps_count" to json(store.table("steps").rows.values.count { t.str("_id") in it.strings("selected_tags") }),
        "active" to json(true),
    ).filterValues { it !is kotlinx.serialization.json.JsonNull }

    private fun Call.stepView(s: Row) = s.pick(*STEP_FIELDS) + mapOf(
        "posts_count" to json(store.table("posts").where("step_id", s.str("_id")).size),
        // What the caller may do to the step: its map's manager may highlight, move and delete it.
        "permissions_gates" to json(if (store.table("maps").find(s.str("map_id"))?.str("creator") != userId) emptyList()
            else listOf("CHANGE_STEP_PREVIEW", "EDIT_STEP_LOCATION", "DELETE_STEP_FROM_MAP").map { obj("type" to it, "action" to "ALLOW") }),
        "saving_state" to obj("is_saved" to store.linked("save_location", userId, s.str("location_id"))),
        // The step's tags as the place profile reads them: its selected_tags component.
        "components" to json(listOf(s.strings("selected_tags").mapNotNull { store.table("tags").find(it)?.let { t -> tagView(t) + ("is_selected" to json(true)) } }.let {
            obj("type" to "selected_tags", "tags" to json(it), "tags_preview" to json(it),
                // The map's manager may edit the step's tags.
                "permissions_gates" to json(if (store.table("maps").find(s.str("map_id"))?.str("creator") != userId) emptyList()
                    else listOf(obj("type" to "EDIT_TAGS", "action" to "ALLOW")))) })),
        "recommendation_state" to obj(
            "is_recommended_to_current_context" to store.linked("recommend", userId, s.str("location_id")),
            "recommendation_count" to store.countTo("recommend", s.str("location_id")),
            "is_recommended_to_my_map" to store.linked("recommend", userId, s.str("location_id")),
        ),
    )

    private fun Call.postView(p: Row): Map<String, JsonElement> {
        val id = p.str("_id")
        val comments = store.table("posts").where("parent_post_id", id)
        val creator = store.table("users").find(p.str("creator_id"))
        return p.pick(*POST_FIELDS) + mapOf(
            "active" to json(true),
            "claps_count" to json(store.countTo("clap", id)),
            "is_clapped_by_user" to json(store.linked("clap", userId, id)),
            "comments_count" to json(comments.size),
            "direct_comments_count" to json(comments.size),
            "creator_preview" to obj("_id" to creator?.str("_id"), "display_name" to creator?.str("display_name").orEmpty(), "image" to creator?.str("image")),
        )
    }

    private fun Call.pinCard(l: Row) = obj(
        "pin_type" to "LOCATION",
        "card_type" to "LOCATION",
        "card_data" to obj(
            "id" to l.str("_id"), "lat" to l.num("lat"), "lng" to l.num("lon"), "title" to l.str("title"),
            "google_place_id" to l.str("place_id"), "location_id" to l.str("_id"),
        ),
        "recommendation_state" to obj(
            "is_recommended_to_current_context" to store.linked("recommend", userId, l.str("_id")),
            "recommendation_count" to store.countTo("recommend", l.str("_id")),
            "is_recommended_to_my_map" to store.linked("recommend", userId, l.str("_id")),
        ),
        "saving_state" to obj("is_saved" to store.linked("save_location", userId, l.str("_id"))),
    )

    private fun Call.loginData(u: Row, isNew: Boolean): JsonObject {
        val (access, refresh) = store.issueTokens(u.str("_id")!!)
        return obj("accessToken" to access, "refreshToken" to refresh, "is_new" to isNew, "user" to userView(u), "_id" to u.str("_id"))
    }

    /** The rows from the cursor on (an offset), a page of "limit" (20) rows, and the next cursor. */
    private fun Call.page(rows: List<Any>): Pair<List<Any>, String?> {
        val from = q("cursor")?.toIntOrNull() ?: 0
        val to = minOf(rows.size, from + (q("limit")?.toIntOrNull() ?: 20))
        return rows.subList(minOf(from, to), to) to (if (to < rows.size) to.toString() else null)
    }

    /** Rows whose fields equal each given query parameter that the rows hold. */
    private fun Call.filtered(rows: Collection<Row>, vararg fields: String) =
        rows.filter { row -> fields.all { f -> q(f) == null || row.str(f) == q(f) } }

    private fun Call.managedMap(id: String?): Row {
        val map = store.table("maps")[id]
        if (map.str("creator") != me) throw ApiError(403, "Only the map's manager may change it")
        return map
    }

    private fun Call.location(id: String?) = store.table("locations")[id]

    /** The location of a place, made the first time the place is named. */
    private fun Call.locationOf(placeId: String?, title: String?, lat: Double?, lon: Double?, address: String?): Row =
        store.table("locations").rows.values.firstOrNull { placeId != null && it.str("place_id") == placeId }
            ?: store.table("locations").add("place_id" to placeId, "title" to title, "lat" to lat, "lon" to lon, "address" to address)

    /** The map's step for the location, made when the location is first added to the map. */
    private fun Call.stepOf(mapId: String, l: Row): Row =
        store.table("steps").where("map_id", mapId).firstOrNull { it.str("location_id") == l.str("_id") }
            ?: store.table("steps").add(
                "map_id" to mapId, "map_name" to store.table("maps")[mapId].str("name"), "location_id" to l.str("_id"),
                "place_id" to l.str("place_id"), "title" to l.str("title"), "address" to l.str("address"),
                "lat" to (l.num("lat") ?: 0.0), "lon" to (l.num("lon") ?: 0.0), "creator_id" to me, "selected_tags" to emptyList<String>(),
            )

    private fun Call.record(table: String) {
        store.table(table).add(*body.entries.map { it.key to it.value }.toTypedArray(), "user_id" to userId)
    }

    private fun routes() {
        // Accounts and tokens
        open("POST", "signup") {
            val email = b("email")
            if (email != null && store.table("users").where("email", email).isNotEmpty()) throw ApiError(409, "A user with this email already exists")
            val social = b("token")?.let { b("provider") + ":" + it }
            if (social != null) store.table("users").where("social", social).firstOrNull()?.let { return@open loginData(it, false) }
            val user = store.table("users").add(
                "email" to email, "password" to b("password"), "social" to social, "distinct_id" to b("distinct_id"),
                "gluten_free_sensitivity" to b("gluten_free_sensitivity"), "display_name" to email?.substringBefore('@'),
            )
            body.strings("maps").forEach { store.table("maps").find(it)?.let { _ -> store.link("follow_map", user.str("_id")!!, it, true) } }
            loginData(user, true)
        }
        open("POST", "login") {
            val user = if (b("provider") == "email_password" || b("token") == null) {
                val found = store.table("users").where("email", b("email")).firstOrNull() ?: throw ApiError(404, "No user with this email")
                if (found.str("password") != b("password")) throw ApiError(403, "Wrong password")
                found
            } else {
                store.table("users").where("social", b("provider") + ":" + b("token")).firstOrNull() ?: throw ApiError(404, "No user for this account")
            }
            loginData(user, false)
        }
        open("POST", "renew") {
            val userId = store.refreshTokens.remove(b("refresh_token")) ?: throw ApiError(401, "Invalid refresh token")
            store.accessTokens.remove(b("access_token"))
            val (access, refresh) = store.issueTokens(userId)
            obj("accessToken" to access, "refreshToken" to refresh)
        }
        open("POST", "passwordrecovery/request") {
            val user = store.table("users").where("email", b("email")).firstOrNull() ?: throw ApiError(404, "No user with this email")
            store.table("password_resets").add("user_id" to user.str("_id"))
            SUCCESS
        }
        open("POST", "passwordrecovery/resetbytoken") {
            val reset = store.table("password_resets").remove(b("token"))
            val user = user(reset.str("user_id")!!)
            user["password"] = json(b("password"))
            loginData(user, false)
        }
        on("GET", "me") { meView(user(me)) }
        on("PUT", "user") {
            val user = user(me)
            for (field in listOf("first_name", "last_name", "description", "gluten_free_sensitivity")) body[field]?.let { user[field] = it }
            if (b("first_name") != null || b("last_name") != null) user["display_name"] = json(listOfNotNull(user.str("first_name"), user.str("last_name")).joinToString(" "))
            SUCCESS
        }
        on("GET", "postStart") {
            obj("session_id" to store.newId("session"), "user" to userView(user(me)), "map_creator" to store.table("maps").where("creator", me).isNotEmpty())
        }
        on("DELETE", "steps3/delete-user") {
            store.table("users").remove(me)
            store.accessTokens.values.removeAll { it == me }
            store.refreshTokens.values.removeAll { it == me }
            null
        }
        on("GET", "atly/user/{id}/summary") {
            val user = user(path.getValue("id"))
            obj(
                "_id" to user.str("_id"), "description" to user.str("description").orEmpty(), "first_name" to user.str("first_name"),
                "last_name" to user.str("last_name"), "is_followed_by_user" to store.linked("follow_user", me, user.str("_id")),
                "share_link" to url + "users/" + user.str("_id"), "recommendations_count" to store.countFrom("recommend", user.str("_id")),
                "followers_count" to store.countTo("follow_user", user.str("_id")), "following_count" to store.countFrom("follow_user", user.str("_id")),
            )
        }
        on("GET", "steps3/users/{id}/preview") {
            val user = user(path.getValue("id"))
            obj("message" to "", "user_preview" to obj("_id" to user.str("_id"), "display_name" to user.str("display_name").orEmpty(), "image" to user.str("image").orEmpty()))
        }
        on("POST", "atly/user/{id}/follow") {
            store.link("follow_user", me, user(path.getValue("id")).str("_id")!!, true)
            notify(path["id"], "USER_FOLLOWED", "started following you")
            SUCCESS
        }
        on("POST", "atly/user/{id}/unfollow") { store.link("follow_user", me, user(path.getValue("id")).str("_id")!!, false); SUCCESS }
        on("POST", "pushToken") { user(me)["push_token"] = json(b("push_token")); SUCCESS }
        on("DELETE", "pushToken") { user(me).remove("push_token"); null }
        on("POST", "steps3/user-location") { record("user_locations"); null }
        on("POST", "steps3/user-settings/DEVICE_LOCATION_APPROVAL_STATE") {
            user(me)["DEVICE_LOCATION_APPROVAL_STATE"] = json(b("DEVICE_LOCATION_APPROVAL_STATE")); SUCCESS
        }
        on("POST", "atly/phone-verification/send") {
            store.table("phone_codes").add("user_id" to me, "phone" to b("country_code") + b("phone_number"), "national" to b("phone_number"), "code" to (100000..999999).random().toString())
            SUCCESS
        }
        on("POST", "atly/phone-verification/verify") {
            val sent = store.table("phone_codes").where("user_id", me).lastOrNull { it.str("phone") == b("country_code") + b("phone_number") }
            if (sent == null || (b("code") ?: b("sms_message")?.filter(Char::isDigit)) != sent.str("code")) throw ApiError(400, "Wrong verification code")
            user(me)["phone_verified"] = json(true)
            user(me)["phone"] = json(sent.str("national").orEmpty().filter(Char::isDigit).trimStart('0'))
            SUCCESS
        }

        // Maps
        on("POST", "map2") {
            val map = store.table("maps").add("name" to b("name"), "type" to b("template"), "creator" to me, "active" to true, "is_secret" to false)
            store.link("follow_map", me, map.str("_id")!!, true)
            obj("_id" to map.str("_id"), "map" to mapView(map), "message" to "")
        }
        on("GET", "atly/map/{id}") { mapView(store.table("maps")[path["id"]]) }
        on("POST", "map/{id}/follow") {
            val map = store.table("maps")[path["id"]]
            store.link("follow_map", me, map.str("_id")!!, true)
            notify(map.str("creator"), "MAP_JOINED", "joined " + map.str("name"), "map_id" to map.str("_id"))
            SUCCESS
        }
        on("DELETE", "map/{id}/follow") { store.link("follow_map", me, store.table("maps")[path["id"]].str("_id")!!, false); SUCCESS }
        on("PUT", "map/{id}") {
            val map = managedMap(path["id"])
            for (field in listOf("name", "description", "welcome_message_settings")) body[field]?.let { map[field] = it }
            SUCCESS
        }
        on("GET", "steps3/recentactivities") {
            // A managed map's activities of the asked types, newest first; handled ones only when
            // only_unhandled is not true.
            val mapId = managedMap(q("map_id")).str("_id")
            val types = query.queryParameterValues("only_types")
            val rows = store.table("activities").where("map_id", mapId)
                .filter { it.str("type") in types && (q("only_unhandled") != "true" || it.bool("handled") != true) }
                .sortedByDescending { it.num("created_at") ?: 0.0 }
            val (activities, cursor) = page(rows)
            obj(
                "recent_activities" to activities, "cursor" to cursor, "message" to "",
                "total_results" to rows.size, "total_unhandled" to rows.count { it.bool("handled") != true },
            )
        }
        on("POST", "steps3/recentactivities/{id}/handle") {
            // The manager's answer to an update (welcome, clap, ignore, ...) marks it handled.
            val activity = store.table("activities")[path["id"]]
            managedMap(activity.str("map_id"))
            activity["handled"] = json(true)
            activity["outcome"] = json(b("response"))
            obj("recent_activity" to activity)
        }
        on("GET", "steps3/insights") {
            // The map's new steps this week against the week before, for its manager.
            val mapId = managedMap(q("map_id")).str("_id")
            val week = 7 * 24 * 3600 * 1000L
            val now = System.currentTimeMillis()
            fun added(from: Long, to: Long) = store.table("steps").where("map_id", mapId).count { (it.num("created_at") ?: 0.0).toLong() in from..to }
            val thisWeek = added(now - week, now)
            val lastWeek = added(now - 2 * week, now - week - 1)
            obj(
                "insights_info" to obj(
                    "interval_size" to 7,
                    "last_interval" to obj("start" to now - 2 * week, "end" to now - week),
                    "this_interval" to obj("start" to now - week, "end" to now),
                ),
                "new_steps_count" to obj(
                    "value" to thisWeek,
                    "change_percent" to if (lastWeek == 0) 0.0 else (thisWeek - lastWeek) * 100.0 / lastWeek,
                ),
            )
        }
        on("PUT", "map/{id}/secret") { managedMap(path["id"])["is_secret"] = json(body.bool("is_secret")); SUCCESS }
        on("GET", "steps3/my-manager-maps") {
            val (maps, cursor) = page(store.table("maps").where("creator", me).map { mapView(it) })
            obj("maps" to maps, "cursor" to cursor, "message" to "", "total_results" to store.table("maps").where("creator", me).size)
        }
        on("GET", "steps3/map/{id}/followers") {
            val map = store.table("maps")[path["id"]]
            val term = q("search_term")?.lowercase()
            val users = store.links.filter { it.kind == "follow_map" && it.to == map.str("_id") }.map { user(it.from) }
                .filter { term == null || it.str("display_name").orEmpty().lowercase().contains(term) }
            val (items, cursor) = page(users.map {
                obj("_id" to it.str("_id"), "display_name" to it.str("display_name"), "image" to it.str("image"),
                    "map_role" to (((map["follower_fields"] as? JsonObject)?.get(it.str("_id")) as? JsonObject)?.str("map_role")
                        ?: if (it.str("_id") == map.str("creator")) "MANAGER" else "FOLLOWER"))
            })
            obj("users" to items, "total_results" to users.size, "cursor" to cursor)
        }
        on("PUT", "map/{id}/permissions") {
            val map = managedMap(path["id"])
            val gates = (map["gates_statuses"] as? JsonObject).orEmpty().toMutableMap()
            body.list("gates_statuses").forEach { gates[(it as JsonObject).str("type")!!] = json(it.bool("to_enable")) }
            map["gates_statuses"] = JsonObject(gates)
            SUCCESS
        }
        on("PUT", "map/{id}/followers") {
            val map = managedMap(path["id"])
            val fields = (map["follower_fields"] as? JsonObject).orEmpty().toMutableMap()
            (body["followers_fields_to_update"] as? JsonObject).orEmpty().forEach { (userId, update) ->
                fields[userId] = JsonObject((fields[userId] as? JsonObject).orEmpty() + (update as JsonObject))
            }
            map["follower_fields"] = JsonObject(fields)
            SUCCESS
        }
        on("GET", "steps4/explore-maps") {
            // The newest maps first.
            val maps = store.table("maps").rows.values.filter { it.bool("is_secret") != true }.reversed()
            val (items, cursor) = page(maps.map { m ->
                val status = when {
                    m.str("creator") == me -> "OWNED"
                    store.linked("follow_map", me, m.str("_id")) -> "FOLLOWED"
                    else -> "FOR_YOU"
                }
                obj("_id" to m.str("_id"), "name" to m.str("name"), "type" to status, "is_premium" to false,
                    "recommendations_count" to store.table("steps").where("map_id", m.str("_id")).sumOf { store.countTo("recommend", it.str("location_id")) })
            })
            obj("items" to items, "cursor" to cursor)
        }
        open("GET", "initialview/maps/{id}") {
            val map = store.table("maps")[path["id"]]
            val creator = store.table("users").find(map.str("creator"))
            obj("map" to map.pick("_id", "created_at", "description", "image", "name") + mapOf(
                "creator" to obj("_id" to creator?.str("_id"), "display_name" to creator?.str("display_name").orEmpty()),
                "steps_count" to json(store.table("steps").where("map_id", map.str("_id")).size),
                "mapfollowers_count" to json(store.countTo("follow_map", map.str("_id"))),
                "is_premium" to json(false),
            ))
        }

        // Steps and places
        on("GET", "steps3/steps") {
            val steps = filtered(store.table("steps").rows.values, "map_id", "location_id", "creator_id")
            val (items, cursor) = page(steps.map { stepView(it) })
            obj("steps" to items, "cards" to emptyList<Any>(), "cursor" to cursor, "total_results" to steps.size)
        }
        on("GET", "atly/steps-by-map/list") {
            // The steps inside the asked bounds (the home's area), when they are given.
            val (top, left, bottom, right) = listOf("top_left_lat", "top_left_lon", "bottom_right_lat", "bottom_right_lon").map { q(it)?.toDoubleOrNull() }
            val steps = filtered(store.table("steps").rows.values, "map_id", "category_id").filter {
                top == null || left == null || bottom == null || right == null ||
                    (it.num("lat") ?: 0.0) in bottom..top && (it.num("lon") ?: 0.0) in left..right
            }
            val (items, cursor) = page(steps.map {
                obj("title" to it.str("title"), "lat" to it.num("lat"), "lon" to it.num("lon"), "location_id" to it.str("location_id"),
                    "is_saved" to store.linked("save_location", me, it.str("location_id")),
                    "total_recommendations" to store.countTo("recommend", it.str("location_id")))
            })
            obj("items" to items, "cursor" to cursor)
        }
        on("GET", "steps3/steps/{id}") {
            val step = store.table("steps").find(path["id"]) ?: return@on obj("has_found_step" to false)
            val posts = store.table("posts").where("step_id", step.str("_id")).filter { it.str("parent_post_id") == null }
            obj("has_found_step" to true, "step" to stepView(step), "posts_list" to obj("posts" to posts.map { postView(it) }, "total_results" to posts.size))
        }
        // A location's profile as a place card opens it: its map's step there, and the celiac safety
        // block ("gf_identity_data") that the location holds.
        on("GET", "atly/place-profile") {
            val location = store.table("locations")[q("location_id")]
            val map = store.table("maps").find(q("map_id"))
            val step = store.table("steps").where("location_id", location.str("_id")).firstOrNull { it.str("map_id") == map?.str("_id") }
            obj("place_profile" to obj(
                "location_id" to location.str("_id"), "step_id" to step?.str("_id"), "title" to location.str("title"),
                "lat" to (location.num("lat") ?: 0.0), "lon" to (location.num("lon") ?: 0.0),
                "map_id" to map?.str("_id"), "map_name" to map?.str("name"),
                "is_saved" to store.linked("save_location", me, location.str("_id")),
                "is_recommended" to store.linked("recommend", me, location.str("_id")),
                "total_recommendations" to store.countTo("recommend", location.str("_id")),
                "gf_identity_data" to location["gf_identity_data"],
            ))
        }
        on("DELETE", "steps3/steps/{id}") {
            val step = store.table("steps")[path["id"]]
            managedMap(step.str("map_id"))
            store.table("steps").remove(step.str("_id"))
            SUCCESS
        }
        on("PATCH", "steps3/steps/{id}/preview") {
            val step = store.table("steps")[path["id"]]
            managedMap(step.str("map_id"))
            step["preview_type"] = json(b("preview_type"))
            SUCCESS
        }
        on("PUT", "steps3/steps/{id}/tags") { store.table("steps")[path["id"]]["selected_tags"] = json(body.strings("tags")); SUCCESS }
        on("POST", "atly/location") {
            pinCard(locationOf(b("place_id"), b("location_name"), body.num("lat"), body.num("lon"), null))
        }
        on("GET", "atly/location/pin-card/{id}") { pinCard(location(path["id"])) }
        on("POST", "steps3/recommendation/{id}") {
            val location = location(path["id"])
            store.link("recommend", me, location.str("_id")!!, body.bool("recommending_on_my_map") ?: true)
            body.strings("map_ids_to_add").forEach { stepOf(store.table("maps")[it].str("_id")!!, location)["blurb"] = json(b("blurb")) }
            body.strings("map_ids_to_remove").forEach { mapId ->
                store.table("steps").where("map_id", mapId).filter { it.str("location_id") == location.str("_id") }.forEach { store.table("steps").remove(it.str("_id")) }
            }
            pinCard(location)
        }
        on("GET", "step/{id}/hpaw") {
            val step = store.table("steps")[path["id"]]
            obj("website" to step.str("website"), "phone" to step.str("phone"), "address" to step.str("address"),
                "hours" to step.str("opening_hours"), "business_status" to step.str("business_status"))
        }
        on("GET", "atly/contextual-recommending-followers") {
            store.links.filter { it.kind == "recommend" && it.to == q("location_id") && it.from != me }.map { user(it.from) }.map {
                obj("user_id" to it.str("_id"), "user_image_url" to it.str("image").orEmpty(), "user_name" to it.str("display_name").orEmpty(),
                    "user_first_name" to it.str("first_name").orEmpty())
            }
        }
        on("POST", "atly/contacts-accounts") {
            obj("contacts" to body.list("contacts").map { contact ->
                val phone = (contact as JsonObject).str("phone_number")
                val account = store.table("users").rows.values
                    .firstOrNull { it.bool("phone_verified") == true && phone.orEmpty().filter(Char::isDigit).endsWith(it.str("phone")!!) }
                obj("name" to contact.str("name"), "phone_number" to phone, "atly_account" to account?.let {
                    obj("_id" to it.str("_id"), "image" to obj("url" to it.str("image")), "display_name" to it.str("display_name").orEmpty(),
                        "is_following" to store.linked("follow_user", me, it.str("_id")))
                })
            })
        }
        on("POST", "atly/user-map/location/save") { saveLocation(true) }
        on("POST", "atly/user-map/location/unsave") { saveLocation(false) }

        // Posts
        on("POST", "steps3/posts") {
            val place = body["location_parameters"] as? JsonObject
            val location = b("location_id")?.let { location(it) }
                ?: place?.let { locationOf(it.str("place_id"), it.str("title"), it.num("lat"), it.num("lon"), it.str("chosen_address")) }
            val mapId = b("map_id")
            val step = b("step_id")?.let { store.table("steps")[it] } ?: if (mapId != null && location != null) stepOf(mapId, location) else null
            val post = store.table("posts").add(
                "creator_id" to me, "map_id" to (mapId ?: step?.str("map_id")), "step_id" to step?.str("_id"),
                "location_id" to (location?.str("_id") ?: step?.str("location_id")), "parent_post_id" to b("parent_post_id"),
                "shared_post_id" to b("shared_post_id"), "text_array" to body["text_array"],
                "text" to body.list("text_array").joinToString("") { (it as JsonObject).str("text").orEmpty() },
                "type" to if (b("parent_post_id") != null) "comment" else "post",
                "map_name" to mapId?.let { store.table("maps")[it].str("name") }, "location_title" to location?.str("title"),
                "lat" to location?.num("lat"), "lon" to location?.num("lon"), "context" to b("context"),
            )
            post["attachments"] = json(body.list("attachments").map {
                obj("type" to (it as JsonObject).str("type"), "attachment" to obj(
                    "_id" to store.newId("attachments"), "image_id" to it.str("image_id"), "creator_id" to me, "post_id" to post.str("_id"),
                    "active" to true, "uploaded" to (it.str("image_id") in store.table("uploads").rows)))
            })
            store.table("posts").find(b("parent_post_id"))?.let {
                notify(it.str("creator_id"), "POST_COMMENTED", post.str("text").orEmpty(), "post_id" to post.str("_id"), "root_parent_post_id" to it.str("_id"))
            }
            obj("post" to postView(post))
        }
        on("GET", "steps3/notifications") {
            val mine = store.table("notifications").where("user_id", me).reversed()
            val (items, cursor) = page(mine.map { notificationView(it) })
            obj("message" to "", "cursor" to cursor, "notification_center" to items,
                "number_of_posts" to store.linkedFrom("follow_map", me).sumOf { id -> store.table("posts").where("map_id", id).count { it.str("creator_id") != me } },
                "unread_notifications" to mine.count { it.bool("is_read") == false })
        }
        on("GET", "steps3/posts") {
            // A thread's cursor ("<post id>:<offset>", from steps3/posts/{id}) pages through that post's replies.
            val thread = q("cursor")?.takeIf { ":" in it }?.substringBefore(":")
            if (thread != null) {
                val replies = store.table("posts").where("parent_post_id", thread)
                val from = minOf(replies.size, q("cursor")!!.substringAfter(":").toInt())
                val to = minOf(replies.size, from + 20)
                return@on obj("message" to "", "posts" to replies.subList(from, to).map { postView(it) },
                    "cursor" to (if (to < replies.size) "$thread:$to" else null), "total_results" to replies.size)
            }
            val posts = filtered(store.table("posts").rows.values, "map_id", "step_id", "location_id", "creator_id", "parent_post_id")
                .filter { q("user_id") == null || it.str("creator_id") == q("user_id") }
                .filter { q("parent_post_id") != null || it.str("parent_post_id") == null }.reversed()
            val (items, cursor) = page(posts.map { postView(it) })
            obj("message" to "", "posts" to items, "cursor" to cursor, "total_results" to posts.size)
        }
        on("GET", "steps3/posts/{id}") {
            val post = store.table("posts")[path["id"]]
            val comments = store.table("posts").where("parent_post_id", post.str("_id"))
            // The post carries all its replies, so its cursor points past them.
            obj("message" to "", "post" to postView(post), "comments_list" to obj("posts" to comments.map { postView(it) }, "total_results" to comments.size,
                "cursor" to (if (comments.isEmpty()) null else "${post.str("_id")}:${comments.size}")))
        }
        on("DELETE", "steps3/posts/{id}") {
            val post = store.table("posts")[path["id"]]
            if (post.str("creator_id") != me && store.table("maps").find(post.str("map_id"))?.str("creator") != me) throw ApiError(403, "Not your post")
            store.table("posts").remove(post.str("_id"))
            store.table("posts").where("parent_post_id", post.str("_id")).forEach { store.table("posts").remove(it.str("_id")) }
            SUCCESS
        }
        on("POST", "steps3/posts/{id}/clap") {
            val post = store.table("posts")[path["id"]]
            store.link("clap", me, post.str("_id")!!, body.str("action") != "0")
            if (body.str("action") != "0") notify(post.str("creator_id"), "POST_CLAPPED", "clapped your post", "post_id" to post.str("_id"))
            SUCCESS
        }
        on("GET", "steps3/posts/{id}/claps") {
            val post = store.table("posts")[path["id"]]
            val claps = store.links.filter { it.kind == "clap" && it.to == post.str("_id") }
            val (items, cursor) = page(claps.map { obj("_id" to it.from + it.to, "post_id" to it.to, "user_id" to it.from) })
            obj("message" to "", "claps" to obj("list_claps" to items, "total_results" to claps.size, "cursor" to cursor))
        }

        // Tags and tag categories
        on("POST", "map/{id}/tags") {
            val map = managedMap(path["id"])
            val added = body.list("tags").map { addTag(map, it as JsonObject) }
            obj("success" to true, "tags" to added.map { tagView(it) })
        }
        on("POST", "map/{id}/tagCategories") {
            val map = managedMap(path["id"])
            val tags = ArrayList<Row>()
            val categories = body.list("categories").map { item ->
                val category = store.table("tag_categories").add("map_id" to map.str("_id"), "name" to (item as JsonObject).str("name"),
                    "priority" to store.table("tag_categories").where("map_id", map.str("_id")).size)
                item.strings("tag_names").forEach { tags.add(addTag(map, obj("name" to it, "category_id" to category.str("_id")))) }
                category
            }
            obj("success" to true, "categories" to categories.map { it.pick("_id", "name", "priority") }, "tags" to tags.map { tagView(it) })
        }
        on("PUT", "map/{id}/tag/{tag}") { managedMap(path["id"]); store.table("tags")[path["tag"]]["name"] = json(b("name")); SUCCESS }
        on("PUT", "map/{id}/tagCategory/{category}") {
            managedMap(path["id"]); store.table("tag_categories")[path["category"]]["name"] = json(b("name")); SUCCESS
        }
        on("DELETE", "map/{id}/tags") { managedMap(path["id"]); body.strings("tag_ids").forEach { store.table("tags").remove(it) }; SUCCESS }
        on("DELETE", "map/{id}/tagCategories") {
            managedMap(path["id"])
            body.strings("category_ids").forEach { id ->
                store.table("tag_categories").remove(id)
                store.table("tags").where("category_id", id).forEach { store.table("tags").remove(it.str("_id")) }
            }
            SUCCESS
        }
        on("PUT", "steps3/map/{id}/tags") { managedMap(path["id"]); edit("tags", "edited_tags"); SUCCESS }
        on("PUT", "steps3/map/{id}/tags/categories") { managedMap(path["id"]); edit("tag_categories", "edited_categories"); SUCCESS }

        // Search
        on("GET", "steps3/searchByContext") {
            val term = q("term").orEmpty().lowercase()
            val type = q("search_type").orEmpty()
            if (type.startsWith("TAGGING")) {
                return@on obj("tagging" to store.table("users").rows.values.filter { it.str("display_name").orEmpty().lowercase().contains(term) }
                    .map { obj("id" to it.str("_id"), "type" to "USER", "text" to it.str("display_name"), "image" to it.str("image")) })
            }
            val maps = store.table("maps").rows.values.filter { it.str("is_secret") != "true" && it.str("name").orEmpty().lowercase().contains(term) }
                .map { m -> obj("_id" to m.str("_id"), "map_id" to m.str("_id"), "name" to m.str("name"), "title" to m.str("name"),
                    "description" to m.str("description"), "result_type" to "map", "mapfollowers_count" to store.countTo("follow_map", m.str("_id")),
                    "steps_count" to store.table("steps").where("map_id", m.str("_id")).size) }
            val steps = filtered(store.table("steps").rows.values, "map_id")
                .filter { "${it.str("title")} ${it.str("address")}".lowercase().contains(term) }
                .map { s -> obj("_id" to s.str("_id"), "single_step_id" to s.str("_id"), "title" to s.str("title"), "lat" to s.num("lat"),
                    "lon" to s.num("lon"), "result_type" to "step", "location_id" to s.str("location_id"), "map_id" to s.str("map_id"),
                    "map_name" to s.str("map_name"), "place_id" to s.str("place_id"), "address" to s.str("address")) }
            obj("result" to (if (q("map_id") == null) maps else emptyList()) + steps, "GENERAL_SEARCH_MAPS" to maps, "GENERAL_SEARCH_STEPS" to steps)
        }
        on("POST", "atly/smart-search") {
            val term = b("term").orEmpty().lowercase()
            val locations = store.table("locations").rows.values.filter { it.str("title").orEmpty().lowercase().contains(term) }
                .filter { l -> b("map_id") == null || store.table("steps").where("map_id", b("map_id")).any { it.str("location_id") == l.str("_id") } }
            obj("places" to locations.map { pinCard(it) }, "is_nearby" to false)
        }

        // Records the app sends: reports, feedback, events, claims
        on("POST", "steps3/reports") { record("reports"); SUCCESS }
        on("POST", "steps3/feedback") { record("feedback"); SUCCESS }
        open("POST", "events") {
            record("events")
            if (b("event_name") == "NOTIFICATION_READ") {
                store.table("notifications").find((body["data"] as? JsonObject)?.str("notification_id"))?.set("is_read", json(true))
            }
            SUCCESS
        }
        open("POST", "autls/events") { record("events"); SUCCESS }
        // The URL that a silent keep-alive push names (the server's own, here)
        open("POST", "keepalive") { record("keepalive"); SUCCESS }
        on("POST", "atly/ask-around/claim") { record("ask_around_claims"); SUCCESS }
        open("GET", "steps3/feature-flags") { flags() }
        open("GET", "steps3/autls/feature-flags") { flags() }
        open("GET", "atly/categories") { store.table("categories").rows.values.toList() }
        open("GET", "atly/autls/categories") { store.table("categories").rows.values.toList() }

        // Uploads and share links
        for (kind in listOf("uploadmapimage", "uploadpostimage", "uploadprofilepic")) on("GET", kind) {
            val upload = store.table("uploads").add("user_id" to me, "kind" to kind, "map_id" to q("map_id"))
            obj("_id" to upload.str("_id"), "image_id" to upload.str("_id"), "url" to url + "uploads/" + upload.str("_id"), "message" to "")
        }
        open("PUT", "uploads/{id}") {
            val upload = store.table("uploads")[path["id"]]
            upload["uploaded"] = json(true)
            store.files[upload.str("_id")!!] = bytes
            when (upload.str("kind")) {
                "uploadprofilepic" -> user(upload.str("user_id")!!)["image"] = json(upload.str("_id"))
                "uploadmapimage" -> store.table("maps").find(upload.str("map_id"))?.set("image", json(upload.str("_id")))
            }
            null
        }
        open("GET", "userthumbnail/{id}") { store.files[path["id"]] ?: throw ApiError(404, "No image ${path["id"]}") }
        on("POST", "branch-links") {
            val link = store.table("share_links").add("user_id" to me, "request" to body)
            obj("success" to true, "message" to "", "link" to url + "links/" + link.str("_id"))
        }
    }

    /** Tells another user what this call did, for their notification centre. */
    private fun Call.notify(to: String?, type: String, text: String, vararg target: Pair<String, Any?>) {
        if (to == null || to == userId) return
        store.table("notifications").add("user_id" to to, "from" to userId, "type" to type, "text" to text, "is_read" to false,
            "target" to obj("type" to type, "user_id" to userId, *target))
    }

    private fun Call.notificationView(n: Row): JsonObject {
        val from = store.table("users").find(n.str("from"))
        return obj("_id" to n.str("_id"), "created_at" to n["created_at"], "type" to n.str("type"), "notification" to obj(
            "small_icon" to n.str("type"), "big_icon" to obj("image_id" to from?.str("image")), "notification_type" to n.str("type"),
            "content" to obj("title" to listOf(obj("text" to from?.str("display_name"), "title_type" to "bold")),
                "body" to listOf(obj("text" to n.str("text"), "title_type" to "regular"))),
            "read_state" to obj("is_read" to n.bool("is_read")), "target" to n["target"],
        ))
    }

    private fun Call.saveLocation(on: Boolean): JsonObject {
        val locationId = b("location_id") ?: store.table("steps")[b("step_id")].str("location_id")
        store.link("save_location", me, location(locationId).str("_id")!!, on)
        return obj("location_id" to locationId, "is_saved" to on)
    }

    private fun Call.addTag(map: Row, item: JsonObject): Row {
        val name = item.str("name")
        if (store.table("tags").where("map_id", map.str("_id")).any { it.str("name").equals(name, true) }) throw ApiError(409, "Tag $name already exists")
        return store.table("tags").add("map_id" to map.str("_id"), "name" to name, "category_id" to item.str("category_id"),
            "priority" to (item.num("priority")?.toInt() ?: store.table("tags").where("map_id", map.str("_id")).size))
    }

    private fun Call.edit(table: String, field: String) = body.list(field).forEach { item ->
        val row = store.table(table)[(item as JsonObject).str("_id")]
        item["name"]?.let { row["name"] = it }
        item["priority"]?.let { row["priority"] = it }
    }

    private fun Call.flags() = obj("feature_flags" to query.queryParameterValues("known_features").filterNotNull().filter { it in store.featureFlags }
        .associateWith { store.featureFlags.getValue(it) })

    companion object {
        /** The system property that app.http.ApiUrl reads. */
        const val URL_PROPERTY = "steps.api.url"
        private val SUCCESS = obj("success" to true)
        private val USER_FIELDS = arrayOf("_id", "created_at", "email", "display_name", "first_name", "last_name", "description", "image", "username")
        private val MAP_FIELDS = arrayOf("_id", "type", "active", "created_at", "creator", "description", "image", "name", "is_secret",
            "subscription_product_ids")
        private val STEP_FIELDS = arrayOf("_id", "creator_id", "lat", "lon", "map_id", "map_name", "title", "description", "address", "selected_tags",
            "place_id", "location_id", "blurb", "opening_hours", "website", "phone")
        private val POST_FIELDS = arrayOf("_id", "created_at", "creator_id", "location_id", "map_id", "parent_post_id", "step_id", "text", "text_array",
            "type", "shared_post_id", "map_name", "location_title", "lat", "lon", "attachments")

        private var running: StepsApiServer? = null

        /** Starts the stand-in once per run and points the app's clients at it. */
        @JvmStatic
        @Synchronized
        fun start(): StepsApiServer = running ?: StepsApiServer().also {
            running = it
            System.setProperty(URL_PROPERTY, it.url)
        }

        /** Runs the stand-in until the process is stopped, printing the setting to start the app with. */
        @JvmStatic
        fun main(args: Array<String>) {
            println("-D$URL_PROPERTY=" + start().url)
            CountDownLatch(1).await()
        }
    }
}
