/*
 * An option bag for navigating back: an optional step count, animation type and duration, and
 * success, fail and complete callbacks that take untyped results. All of them default to null.
 */
package uni.UNIF3345D3

import io.dcloud.uts.UTSObject

typealias NavigateBackSuccess = (res: Any) -> Unit
typealias NavigateBackFail = (err: Any) -> Unit
typealias NavigateBackComplete = (res: Any) -> Unit

open class BackOptions (
	open var delta: Number? = null,
	open var animationType: String? = null,
	open var animationDuration: Number? = null,
	open var success: NavigateBackSuccess? = null,
	open var fail: NavigateBackFail? = null,
	open var complete: NavigateBackComplete? = null
) : UTSObject()
