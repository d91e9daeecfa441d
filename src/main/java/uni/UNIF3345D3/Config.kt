/*
 * Holds a font size, a z-index and start and end date strings as a reactive object. __v_create
 * wraps this same instance, not a copy, in a ConfigReactiveObject.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class Config : UTSReactiveObject {
    /**
     * The only nullable field; the constructor leaves it null when omitted.
     */
    open var fontSize: Number? = null
    @JsonNotNull
    open var zIndex: Number
    @JsonNotNull
    open var startDate: String
    @JsonNotNull
    open var endDate: String
    constructor(fontSize: Number? = null, zIndex: Number, startDate: String, endDate: String) : super() {
        this.fontSize = fontSize
        this.zIndex = zIndex
        this.startDate = startDate
        this.endDate = endDate
    }
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ConfigReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
