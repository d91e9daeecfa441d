/*
 * Wraps a ServiceItem so that reads and writes of icon, title and desc go through the uni-app
 * reactivity helpers. Each getter passes the raw object's current value to _tRG with the readonly
 * and shallow flags. Each setter first asks __v_canSet, then stores the value on __v_raw and
 * reports the old and new values to _tRS. All state lives in __v_raw, which every clone shares.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class ServiceItemReactiveObject: ServiceItem, IUTSReactive<ServiceItem> {
    override var __v_raw: ServiceItem
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    override var icon: String
        get() {
            return _tRG(__v_raw, "icon", __v_raw.icon, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses the key, the setter returns without touching the raw object
            // or calling _tRS.
            if (!__v_canSet("icon")) {
                return
            }
            // The old value is captured before the write so that _tRS receives both values.
            val _tmp_0 = __v_raw.icon
            __v_raw.icon = value
            _tRS(__v_raw, "icon", _tmp_0, value)
        }
    override var title: String
        get() {
            return _tRG(__v_raw, "title", __v_raw.title, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("title")) {
                return
            }
            val _tmp_1 = __v_raw.title
            __v_raw.title = value
            _tRS(__v_raw, "title", _tmp_1, value)
        }
    override var desc: String
        get() {
            return _tRG(__v_raw, "desc", __v_raw.desc, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("desc")) {
                return
            }
            val _tmp_2 = __v_raw.desc
            __v_raw.desc = value
            _tRS(__v_raw, "desc", _tmp_2, value)
        }
    constructor(__v_raw: ServiceItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(icon = __v_raw.icon, title = __v_raw.title, desc = __v_raw.desc) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * The clone keeps the same __v_raw and changes only the three flags.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ServiceItemReactiveObject {
        return ServiceItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
