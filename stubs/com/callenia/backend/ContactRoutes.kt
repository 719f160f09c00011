package com.callenia.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The member contact book: each user's contacts (kept whole, by id) and labels (by tagId), posted
 * in lists and read back, deleted by id (a deleted label leaves the contacts that had it, without
 * it); and the picture upload of a new contact's avatar or card, kept and named by a URL.
 * Envelope: errCode/errMsg/data (the app's HttpResult and UploadPicMessage).
 */
object ContactRoutes {
    fun install(b: Backend) {
        keyed(b, "/member-contacts", "id", { it.contacts }) { _, _ -> }
        keyed(b, "/member-contact-tags", "tagId", { it.tags }) { book, tagId ->
            book.contacts.values.forEach { contact ->
                val tags = contact.getAsJsonArray("tags") ?: return@forEach
                contact.add("tags", JsonArray().apply { tags.filter { it.asJsonObject.get("tagId").asLong != tagId }.forEach { add(it) } })
            }
        }
        b.route("POST", "/Show/UploadPic") { call ->
            val file = call.parts.firstOrNull { it.fileName != null } ?: return@route b.rsFail(1, "no file")
            val name = "${b.store.now()}-${file.fileName}"
            b.store.pictures[name] = file.content
            b.rs(mapOf("url" to "${b.url}/pictures/$name"))
        }
    }

    /** GET lists the caller's items, POST {list} adds or replaces them by [key], DELETE {key} removes one. */
    private fun keyed(b: Backend, path: String, key: String, items: (Store.ContactBook) -> MutableMap<Long, JsonObject>, removing: (Store.ContactBook, Long) -> Unit) {
        b.route("GET", path) { call -> b.rs(items(book(b, call)).values.sortedBy { it.get(key).asLong }) }
        b.route("POST", path) { call ->
            val map = items(book(b, call))
            call.json?.getAsJsonArray("list")?.forEach { map[it.asJsonObject.get(key).asLong] = it.asJsonObject }
            b.rs(map.size)
        }
        b.route("DELETE", path) { call ->
            val id = call.param(key)?.toLongOrNull() ?: return@route b.rsFail(1, "no $key")
            val book = book(b, call)
            removing(book, id)
            b.rs(items(book).remove(id) != null)
        }
    }

    private fun book(b: Backend, call: Call) = b.store.contactBooks.getOrPut(call.user(b) ?: "") { Store.ContactBook() }
}
