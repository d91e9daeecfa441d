/*
 * Wraps an ActivityItem so every property read and write goes to the wrapped raw instance rather
 * than to the wrapper itself. The superclass constructor receives copies of the raw values only
 * because ActivityItem requires them; the overriding accessors never touch those copies. Each
 * setter first asks __v_canSet about its key and returns quietly if refused. Otherwise it saves
 * the old value, writes the raw field and passes raw, key, old and new value to _tRS. Each getter
 * returns what _tRG yields for the raw value under the readonly and shallow flags.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class ActivityItemReactiveObject(__v_raw: ActivityItem, __v_isReadonly:Boolean, __v_isShallow:Boolean, __v_skip:Boolean) : ActivityItem(__v_raw.activityId, __v_raw.needPop, __v_raw.status, __v_raw.background, __v_raw.coupons), IUTSReactive<ActivityItem> {

	/**
	 * Shared target of all accessors; clones reuse it, so every wrapper over one item sees the
	 * same state.
	 */
	override var __v_raw:ActivityItem;
	override var __v_isReadonly:Boolean;
	override var __v_isShallow:Boolean;
	override var __v_skip:Boolean;

    /**
     * Passes this.__v_raw rather than this, so a clone wraps the plain item and wrappers never
     * nest.
     */
    override fun __v_clone (__v_isReadonly:Boolean, __v_isShallow:Boolean, __v_skip:Boolean): ActivityItemReactiveObject {
        return ActivityItemReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }

	/**
	 * Copies the constructor arguments into the overriding properties the accessors and __v_clone
	 * read.
	 */
	init{
		this.__v_raw = __v_raw
		this.__v_isReadonly = __v_isReadonly
		this.__v_isShallow = __v_isShallow
		this.__v_skip = __v_skip
	}

	override var activityId: Number
        set(value) {
            // A refused write leaves raw unchanged and skips _tRS entirely.
            if (!__v_canSet("activityId")) {
                return
            }
            // The old value must be captured before the write, or _tRS would get the new value
            // twice.
            val t__v_oldValue = this.__v_raw.activityId
            this.__v_raw.activityId = value
            _tRS(this.__v_raw, "activityId", t__v_oldValue, value)
        }
        get() {
            // The result comes from _tRG and need not be the raw value itself.
            return _tRG(this.__v_raw, "activityId", this.__v_raw.activityId, this.__v_isReadonly, this.__v_isShallow)
        }

	override var needPop: Boolean
        set(value) {
            if (!__v_canSet("needPop")) {
                return
            }
            val t__v_oldValue = this.__v_raw.needPop
            this.__v_raw.needPop = value
            _tRS(this.__v_raw, "needPop", t__v_oldValue, value)
        }
        get() {
            return _tRG(this.__v_raw, "needPop", this.__v_raw.needPop, this.__v_isReadonly, this.__v_isShallow)
        }

	override var status: Number
        set(value) {
            if (!__v_canSet("status")) {
                return
            }
            val t__v_oldValue = this.__v_raw.status
            this.__v_raw.status = value
            _tRS(this.__v_raw, "status", t__v_oldValue, value)
        }
        get() {
            return _tRG(this.__v_raw, "status", this.__v_raw.status, this.__v_isReadonly, this.__v_isShallow)
        }

	override var background: String
        set(value) {
            if (!__v_canSet("background")) {
                return
            }
            val t__v_oldValue = this.__v_raw.background
            this.__v_raw.background = value
            _tRS(this.__v_raw, "background", t__v_oldValue, value)
        }
        get() {
            return _tRG(this.__v_raw, "background", this.__v_raw.background, this.__v_isReadonly, this.__v_isShallow)
        }

	/**
	 * Assigning here replaces the whole array reference; changing elements inside the array does
	 * not pass through this setter.
	 */
	override var coupons: UTSArray<CouponItem__1>
        set(value) {
            if (!__v_canSet("coupons")) {
                return
            }
            val t__v_oldValue = this.__v_raw.coupons
            this.__v_raw.coupons = value
            _tRS(this.__v_raw, "coupons", t__v_oldValue, value)
        }
        get() {
            return _tRG(this.__v_raw, "coupons", this.__v_raw.coupons, this.__v_isReadonly, this.__v_isShallow)
        }

}
