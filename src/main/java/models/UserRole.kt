/*
 * Pairs a user id with the FollowerInfo held as its role.
 */
package models

data class UserRole(val userId: String, val role: FollowerInfo)
