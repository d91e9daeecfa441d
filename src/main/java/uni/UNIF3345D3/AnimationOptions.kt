/*
 * Optional settings for an animation run, each left null when unset, including timing, loop and
 * ordering flags, a Bezier point list, and callbacks for start, each frame and completion.
 */
package uni.UNIF3345D3

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import kotlin.Unit

open class AnimationOptions(
  open var duration: Number? = null,
  open var loop: Number? = null,
  open var alternate: Boolean? = null,
  open var sequential: Boolean? = null,
  open var timingFunction: String? = null,
  open var bezier: UTSArray<Number>? = null,
  open var complete: (() -> Unit)? = null,
  open var start: (() -> Unit)? = null,
  open var frame: ((value: Number) -> Unit)? = null
) : UTSObject()
