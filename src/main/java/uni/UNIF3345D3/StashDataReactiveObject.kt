/*
 * Proxies a StashData so that all seven fields are read and written through the uni-app reactivity
 * helpers. Every getter returns what _tRG yields for __v_raw's field under the current readonly
 * and shallow flags. Every setter is guarded by __v_canSet, saves the old value, writes __v_raw
 * and then calls _tRS with the old and new values. The proxy holds no field values of its own.
 * Clones from __v_clone share the same __v_raw, so views with different flags always see the same
 * data.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class StashDataReactiveObject: StashData, IUTSReactive<StashData> {
    override var __v_raw: StashData
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The getter reads __v_raw rather than this object's inherited storage, so a value written
     * directly on the raw object is seen here.
     */
    override var carType: String
        get() {
            return _tRG(__v_raw, "carType", __v_raw.carType, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // A refused write is dropped silently; no exception is raised, and _tRS is not called.
            if (!__v_canSet("carType")) {
                return
            }
            // The previous value must be read before the assignment, because _tRS is given both
            // the old and the new value.
            val _tmp_0 = __v_raw.carType
            __v_raw.carType = value
            _tRS(__v_raw, "carType", _tmp_0, value)
        }
    /**
     * Numeric fields follow the same path as the strings; only the type differs.
     */
    override var carTypeCode: Number
        get() {
            return _tRG(__v_raw, "carTypeCode", __v_raw.carTypeCode, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("carTypeCode")) {
                return
            }
            val _tmp_1 = __v_raw.carTypeCode
            __v_raw.carTypeCode = value
            _tRS(__v_raw, "carTypeCode", _tmp_1, value)
        }
    override var originCity: String
        get() {
            return _tRG(__v_raw, "originCity", __v_raw.originCity, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("originCity")) {
                return
            }
            val _tmp_2 = __v_raw.originCity
            __v_raw.originCity = value
            _tRS(__v_raw, "originCity", _tmp_2, value)
        }
    override var destCity: String
        get() {
            return _tRG(__v_raw, "destCity", __v_raw.destCity, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("destCity")) {
                return
            }
            // The raw object is updated before _tRS runs, so any code reacting to the change reads
            // the new destCity.
            val _tmp_3 = __v_raw.destCity
            __v_raw.destCity = value
            _tRS(__v_raw, "destCity", _tmp_3, value)
        }
    override var remark: String
        get() {
            return _tRG(__v_raw, "remark", __v_raw.remark, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("remark")) {
                return
            }
            val _tmp_4 = __v_raw.remark
            __v_raw.remark = value
            _tRS(__v_raw, "remark", _tmp_4, value)
        }
    override var orderType: Number
        get() {
            return _tRG(__v_raw, "orderType", __v_raw.orderType, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("orderType")) {
                return
            }
            val _tmp_5 = __v_raw.orderType
            __v_raw.orderType = value
            _tRS(__v_raw, "orderType", _tmp_5, value)
        }
    override var orderSource: Number
        get() {
            return _tRG(__v_raw, "orderSource", __v_raw.orderSource, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("orderSource")) {
                return
            }
            // The same order applies here: capture the old value, write it, then notify.
            val _tmp_6 = __v_raw.orderSource
            __v_raw.orderSource = value
            _tRS(__v_raw, "orderSource", _tmp_6, value)
        }
    /**
     * The super call needs all seven values. The overridden accessors then read __v_raw, not these
     * copies.
     */
    constructor(__v_raw: StashData, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(carType = __v_raw.carType, carTypeCode = __v_raw.carTypeCode, originCity = __v_raw.originCity, destCity = __v_raw.destCity, remark = __v_raw.remark, orderType = __v_raw.orderType, orderSource = __v_raw.orderSource) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Only the flags change; the new wrapper points at the same raw StashData.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): StashDataReactiveObject {
        return StashDataReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
