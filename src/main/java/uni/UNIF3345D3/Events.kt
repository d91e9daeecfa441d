/*
 * Holds two optional callbacks, both null unless given: one takes a RouteInfo, a PageInstance and
 * a continuation function, the other takes no arguments.
 */
package uni.UNIF3345D3

import io.dcloud.uts.UTSObject

open class Events : UTSObject {
    open var beforeEach: ((RouteInfo, PageInstance, () -> Unit) -> Unit)? = null;
    open var afterLogin: (() -> Unit)? = null;
    constructor(beforeEach: ((RouteInfo, PageInstance, () -> Unit) -> Unit)? = null, afterLogin: (() -> Unit)? = null) : super() {
        this.beforeEach = beforeEach;
        this.afterLogin = afterLogin;
    }
}
