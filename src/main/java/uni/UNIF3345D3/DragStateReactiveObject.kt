/*
 * Reactive wrapper for DragState. Reads of startX and startY go through _tRG with the readonly and
 * shallow flags. Writes go to the wrapped DragState after a __v_canSet check, followed by _tRS
 * with the old and new values.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class DragStateReactiveObject : DragState, IUTSReactive<DragState> {
    override var __v_raw: DragState;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * The superclass receives the current coordinates, but every later read and write uses
     * __v_raw, so the wrapped DragState remains the single store of startX and startY.
     */
    constructor(__v_raw: DragState, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.startX, __v_raw.startY) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    override var startX: Number
        get() = _tRG(__v_raw, "startX", __v_raw.startX, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("startX")) {
                return;
            }
            val oldValue = __v_raw.startX;
            __v_raw.startX = value;
            _tRS(__v_raw, "startX", oldValue, value);
        }
    override var startY: Number
        get() = _tRG(__v_raw, "startY", __v_raw.startY, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("startY")) {
                return;
            }
            val oldValue = __v_raw.startY;
            __v_raw.startY = value;
            _tRS(__v_raw, "startY", oldValue, value);
        }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): DragStateReactiveObject {
        return DragStateReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
