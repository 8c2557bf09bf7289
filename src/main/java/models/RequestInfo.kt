/*
 * Pairs a request type with an id, both held as strings.
 */
package models

data class RequestInfo(val type: String, val id: String)
