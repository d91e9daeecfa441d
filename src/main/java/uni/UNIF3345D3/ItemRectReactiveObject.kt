/*
 * Wraps an ItemRect so that reads of left and width pass through _tRG with this proxy's readonly
 * and shallow flags. Each write first checks __v_canSet, then stores the value on the raw object,
 * then reports the old and new values to _tRS. All state lives on __v_raw, and the values passed
 * to the superclass constructor are never read by these overrides.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class ItemRectReactiveObject(
    override var __v_raw: ItemRect,
    override var __v_isReadonly: Boolean,
    override var __v_isShallow: Boolean,
    override var __v_skip: Boolean
) : ItemRect(__v_raw.left, __v_raw.width), IUTSReactive<ItemRect> {

    override fun toJSON(): Any? {
        return IUTSReactive.DefaultImpls.toJSON(this)
    }

    override fun toLog(): Any? {
        return IUTSReactive.DefaultImpls.toLog(this)
    }

    override fun toLogV2Simple(): Any? {
        return IUTSReactive.DefaultImpls.toLogV2Simple(this)
    }

    /**
     * The clone reuses the same raw ItemRect, so the two proxies differ only in their flags and
     * share all state.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ItemRectReactiveObject {
        return ItemRectReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }

    override var left: Number
        get() = _tRG(__v_raw, "left", __v_raw.left, __v_isReadonly, __v_isShallow)
        set(value) {
            // A refused write returns without touching the raw value or calling _tRS.
            if (__v_canSet("left") != true) {
                return
            }
            // The previous value is captured first because _tRS needs it alongside the new one.
            val oldValue = __v_raw.left
            __v_raw.left = value
            _tRS(__v_raw, "left", oldValue, value)
        }

    override var width: Number
        get() = _tRG(__v_raw, "width", __v_raw.width, __v_isReadonly, __v_isShallow)
        set(value) {
            if (__v_canSet("width") != true) {
                return
            }
            val oldValue = __v_raw.width
            __v_raw.width = value
            _tRS(__v_raw, "width", oldValue, value)
        }
}
