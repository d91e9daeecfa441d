// Stands in for uni-app x's native page and event types (io.dcloud.uniapp.runtime).
package io.dcloud.uniapp.runtime

/** A page of the page stack (io.dcloud.uniapp.framework.Page implements it). */
interface UniPage {
    /** Route without the leading "/", e.g. "pages/mine/policy". */
    val route: String
}

open class UniEvent(open val type: String = "") {
    var isPropagationStopped = false
        private set
    var defaultPrevented = false
        private set
    fun stopPropagation() { isPropagationStopped = true }
    fun preventDefault() { defaultPrevented = true }
}

/** The event a tap hands to onClick handlers. */
open class UniPointerEvent(type: String = "click") : UniEvent(type)

open class UniScrollEventDetail(var scrollTop: Number = 0, var scrollLeft: Number = 0, var scrollHeight: Number = 0,
                                var scrollWidth: Number = 0, var deltaX: Number = 0, var deltaY: Number = 0)

open class UniScrollEvent(val detail: UniScrollEventDetail = UniScrollEventDetail()) : UniEvent("scroll")

open class UniScrollToUpperEvent(val detail: UniScrollEventDetail = UniScrollEventDetail()) : UniEvent("scrolltoupper")

open class UniScrollToLowerEvent(val detail: UniScrollEventDetail = UniScrollEventDetail()) : UniEvent("scrolltolower")

open class UniRefresherEventDetail(var dy: Number = 0)

open class UniRefresherEvent(val detail: UniRefresherEventDetail = UniRefresherEventDetail()) : UniEvent("refresher")
