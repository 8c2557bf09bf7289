/*
 * Stores a nullable score value as a Realm object and copies it into a plain ScoreGiven through
 * toObject.
 */
package com.steps.app.steps.v3.domain.model.activities

import io.realm.RealmObject

open class ScoreGivenRealm(
  var score1to5value: Int? = null,
) : RealmObject() {

  fun toObject() = ScoreGiven(
    score1to5value = score1to5value
  )
}
