/*
 * Holds a non-null score and copies it into a ScoreGivenRealm for storage.
 */
package com.steps.app.steps.v3.domain.model.activities

class ScoreGivenResponse(
  var score1to5value: Int
) {

  fun toRealm() = ScoreGivenRealm(
    score1to5value = score1to5value
  )
}
