/*
 * Wraps an AdBannerItem so its four properties read from and write to the wrapped raw instance
 * instead of the wrapper's own inherited state. A write proceeds only when __v_canSet allows the
 * key. It then keeps the old value, updates raw and hands key, old and new value to _tRS. Reads
 * pass the raw value with the readonly and shallow flags to _tRG and return its result.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class AdBannerItemReactiveObject(__v_raw: AdBannerItem, __v_isReadonly:Boolean, __v_isShallow:Boolean, __v_skip:Boolean) : AdBannerItem(__v_raw.picUrl, __v_raw.linkType, __v_raw.link, __v_raw.linkParam), IUTSReactive<AdBannerItem> {

	/**
	 * Every accessor and clone works on this one object.
	 */
	override var __v_raw:AdBannerItem;
	override var __v_isReadonly:Boolean;
	override var __v_isShallow:Boolean;
	override var __v_skip:Boolean;

    /**
     * Wraps the raw item rather than this wrapper, so wrappers never stack.
     */
    override fun __v_clone (__v_isReadonly:Boolean, __v_isShallow:Boolean, __v_skip:Boolean): AdBannerItemReactiveObject {
        return AdBannerItemReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }

	init{
		this.__v_raw = __v_raw
		this.__v_isReadonly = __v_isReadonly
		this.__v_isShallow = __v_isShallow
		this.__v_skip = __v_skip
	}

	override var picUrl: String
        set(value) {
            // When refused, the setter returns with raw untouched and no _tRS call.
            if (!__v_canSet("picUrl")) {
                return
            }
            // Read before overwriting so _tRS gets both old and new values.
            val t__v_oldValue = this.__v_raw.picUrl
            this.__v_raw.picUrl = value
            _tRS(this.__v_raw, "picUrl", t__v_oldValue, value)
        }
        get() {
            return _tRG(this.__v_raw, "picUrl", this.__v_raw.picUrl, this.__v_isReadonly, this.__v_isShallow)
        }

	override var linkType: Number
        set(value) {
            if (!__v_canSet("linkType")) {
                return
            }
            val t__v_oldValue = this.__v_raw.linkType
            this.__v_raw.linkType = value
            _tRS(this.__v_raw, "linkType", t__v_oldValue, value)
        }
        get() {
            return _tRG(this.__v_raw, "linkType", this.__v_raw.linkType, this.__v_isReadonly, this.__v_isShallow)
        }

	override var link: String
        set(value) {
            if (!__v_canSet("link")) {
                return
            }
            val t__v_oldValue = this.__v_raw.link
            this.__v_raw.link = value
            _tRS(this.__v_raw, "link", t__v_oldValue, value)
        }
        get() {
            return _tRG(this.__v_raw, "link", this.__v_raw.link, this.__v_isReadonly, this.__v_isShallow)
        }

	override var linkParam: String
        set(value) {
            if (!__v_canSet("linkParam")) {
                return
            }
            val t__v_oldValue = this.__v_raw.linkParam
            this.__v_raw.linkParam = value
            _tRS(this.__v_raw, "linkParam", t__v_oldValue, value)
        }
        get() {
            return _tRG(this.__v_raw, "linkParam", this.__v_raw.linkParam, this.__v_isReadonly, this.__v_isShallow)
        }

}
