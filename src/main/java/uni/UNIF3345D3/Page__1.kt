/*
 * Offers page helpers held as function fields. path comes from router, scroll reads and scroll
 * commands go to the parent cl-page found at construction, and scroll listeners are added and
 * removed on scroller.
 */
package uni.UNIF3345D3

open class Page__1 {
    open var pageRef: GenUniModulesCoolUiComponentsClPageClPage? = null
    open var path = fun(): String {
        return router.path();
    }
    open var getScrollTop = fun(): Number {
        // pageRef!! throws when construction found no cl-page parent.
        return pageRef!!.scrollTop;
    }
    open var scrollTo = fun(top: Number){
        pageRef!!.scrollTo(top);
    }
    open var scrollToTop = fun(){
        pageRef!!.scrollToTop();
    }
    open var onScroll = fun(callback: (top: Number) -> Unit){
        scroller.on(callback);
    }
    open var offScroll = fun(callback: (top: Number) -> Unit){
        scroller.off(callback);
    }
    init {
        // The nullable cast lets pageRef stay null when no cl-page parent is found.
        this.pageRef = useParent("cl-page") as GenUniModulesCoolUiComponentsClPageClPage?;
    }
}
