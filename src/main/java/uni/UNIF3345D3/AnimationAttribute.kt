/*
 * Plain data record for one animated property: its start, end and current values as strings, the
 * unit, and a numeric progress.
 */
package uni.UNIF3345D3

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AnimationAttribute(
  @JsonNotNull
  open var fromValue: String,
  @JsonNotNull
  open var toValue: String,
  @JsonNotNull
  open var unit: String,
  @JsonNotNull
  open var currentValue: String,
  @JsonNotNull
  open var progress: Number,
  @JsonNotNull
  open var propertyName: String
) : UTSObject()
