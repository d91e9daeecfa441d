/*
 * Wraps a CtcUserInfo instance so that every field is read and written through the uni-app
 * reactive helpers. Each getter hands the field name, the current value from the wrapped object
 * and the readonly and shallow flags to _tRG, and returns its result. Each setter first asks
 * __v_canSet, then stores the new value on the wrapped object and reports the old and new values
 * to _tRS. All state lives in __v_raw, so the wrapper and any clone made from it read and change
 * one shared CtcUserInfo.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class CtcUserInfoReactiveObject : CtcUserInfo, IUTSReactive<CtcUserInfo> {
    /**
     * Every accessor below reads from and writes to this object, so its fields, not the wrapper's
     * inherited ones, hold the current values.
     */
    override var __v_raw: CtcUserInfo;
    /**
     * Passed to _tRG on every read together with __v_isShallow; in this class's own code neither
     * flag is used except there and when copied into a clone.
     */
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    /**
     * __v_skip is only stored here and carried over by __v_clone; none of the accessors pass it
     * on.
     */
    override var __v_skip: Boolean;
    /**
     * Forwards all 23 current field values of the wrapped object to the CtcUserInfo constructor,
     * then records the wrapper's flags; __v_raw is kept by reference, not copied.
     */
    constructor(__v_raw: CtcUserInfo, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.jwt, __v_raw.userid, __v_raw.pic, __v_raw.nickname, __v_raw.showname, __v_raw.auth_status, __v_raw.is_service_staff, __v_raw.user_role, __v_raw.vip, __v_raw.type, __v_raw.tag, __v_raw.phone, __v_raw.enterprise_auth_status, __v_raw.msg_type, __v_raw.isDeposit, __v_raw.openid, __v_raw.isNew, __v_raw.isNeedSetLoginPassword, __v_raw.contactPhone, __v_raw.imUserId, __v_raw.name, __v_raw.isWhiteOrder, __v_raw.signContractType) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    /**
     * Reads never return a cached value: the value is taken from __v_raw.jwt at call time, and
     * whatever _tRG returns is handed back as the property value. Every property below repeats
     * this shape.
     */
    override var jwt: String
        get() = _tRG(__v_raw, "jwt", __v_raw.jwt, __v_isReadonly, __v_isShallow)
        set(value) {
            // When __v_canSet refuses the key, the setter returns silently, leaving __v_raw
            // unchanged and skipping _tRS, so a rejected write raises no error.
            if (!__v_canSet("jwt")) {
                return;
            }
            // The old value must be captured before the assignment on the next line; reading it
            // afterwards would hand _tRS the new value twice. Example: with jwt at "a", setting
            // "b" stores "b" and calls _tRS(__v_raw, "jwt", "a", "b").
            val oldValue = __v_raw.jwt;
            __v_raw.jwt = value;
            // _tRS runs after the raw field has been updated, so anything it triggers that reads
            // __v_raw already sees the new value. It is called even when the new value equals the
            // old one, because this setter does no comparison.
            _tRS(__v_raw, "jwt", oldValue, value);
        }
    override var userid: Number
        get() = _tRG(__v_raw, "userid", __v_raw.userid, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("userid")) {
                return;
            }
            val oldValue = __v_raw.userid;
            __v_raw.userid = value;
            _tRS(__v_raw, "userid", oldValue, value);
        }
    override var pic: String
        get() = _tRG(__v_raw, "pic", __v_raw.pic, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("pic")) {
                return;
            }
            val oldValue = __v_raw.pic;
            __v_raw.pic = value;
            _tRS(__v_raw, "pic", oldValue, value);
        }
    /**
     * Nullable fields such as nickname take the same path: null is stored on __v_raw and passed to
     * _tRS as the new value like any other.
     */
    override var nickname: String?
        get() = _tRG(__v_raw, "nickname", __v_raw.nickname, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("nickname")) {
                return;
            }
            val oldValue = __v_raw.nickname;
            __v_raw.nickname = value;
            _tRS(__v_raw, "nickname", oldValue, value);
        }
    override var showname: String?
        get() = _tRG(__v_raw, "showname", __v_raw.showname, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("showname")) {
                return;
            }
            val oldValue = __v_raw.showname;
            __v_raw.showname = value;
            _tRS(__v_raw, "showname", oldValue, value);
        }
    override var auth_status: Number
        get() = _tRG(__v_raw, "auth_status", __v_raw.auth_status, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("auth_status")) {
                return;
            }
            val oldValue = __v_raw.auth_status;
            __v_raw.auth_status = value;
            _tRS(__v_raw, "auth_status", oldValue, value);
        }
    override var is_service_staff: Number
        get() = _tRG(__v_raw, "is_service_staff", __v_raw.is_service_staff, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("is_service_staff")) {
                return;
            }
            val oldValue = __v_raw.is_service_staff;
            __v_raw.is_service_staff = value;
            _tRS(__v_raw, "is_service_staff", oldValue, value);
        }
    override var user_role: Number
        get() = _tRG(__v_raw, "user_role", __v_raw.user_role, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("user_role")) {
                return;
            }
            val oldValue = __v_raw.user_role;
            __v_raw.user_role = value;
            _tRS(__v_raw, "user_role", oldValue, value);
        }
    override var vip: String?
        get() = _tRG(__v_raw, "vip", __v_raw.vip, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("vip")) {
                return;
            }
            val oldValue = __v_raw.vip;
            __v_raw.vip = value;
            _tRS(__v_raw, "vip", oldValue, value);
        }
    override var type: Number
        get() = _tRG(__v_raw, "type", __v_raw.type, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("type")) {
                return;
            }
            val oldValue = __v_raw.type;
            __v_raw.type = value;
            _tRS(__v_raw, "type", oldValue, value);
        }
    override var tag: String
        get() = _tRG(__v_raw, "tag", __v_raw.tag, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("tag")) {
                return;
            }
            val oldValue = __v_raw.tag;
            __v_raw.tag = value;
            _tRS(__v_raw, "tag", oldValue, value);
        }
    override var phone: String
        get() = _tRG(__v_raw, "phone", __v_raw.phone, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("phone")) {
                return;
            }
            val oldValue = __v_raw.phone;
            __v_raw.phone = value;
            _tRS(__v_raw, "phone", oldValue, value);
        }
    /**
     * The key strings passed to __v_canSet, _tRG and _tRS must match the property names exactly;
     * the compiler cannot catch a mismatch, because each key is only a string literal.
     */
    override var enterprise_auth_status: Number
        get() = _tRG(__v_raw, "enterprise_auth_status", __v_raw.enterprise_auth_status, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("enterprise_auth_status")) {
                return;
            }
            val oldValue = __v_raw.enterprise_auth_status;
            __v_raw.enterprise_auth_status = value;
            _tRS(__v_raw, "enterprise_auth_status", oldValue, value);
        }
    override var msg_type: Number
        get() = _tRG(__v_raw, "msg_type", __v_raw.msg_type, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("msg_type")) {
                return;
            }
            val oldValue = __v_raw.msg_type;
            __v_raw.msg_type = value;
            _tRS(__v_raw, "msg_type", oldValue, value);
        }
    override var isDeposit: Number
        get() = _tRG(__v_raw, "isDeposit", __v_raw.isDeposit, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("isDeposit")) {
                return;
            }
            val oldValue = __v_raw.isDeposit;
            __v_raw.isDeposit = value;
            _tRS(__v_raw, "isDeposit", oldValue, value);
        }
    override var openid: String?
        get() = _tRG(__v_raw, "openid", __v_raw.openid, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("openid")) {
                return;
            }
            val oldValue = __v_raw.openid;
            __v_raw.openid = value;
            _tRS(__v_raw, "openid", oldValue, value);
        }
    override var isNew: Number
        get() = _tRG(__v_raw, "isNew", __v_raw.isNew, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("isNew")) {
                return;
            }
            val oldValue = __v_raw.isNew;
            __v_raw.isNew = value;
            _tRS(__v_raw, "isNew", oldValue, value);
        }
    override var isNeedSetLoginPassword: Number
        get() = _tRG(__v_raw, "isNeedSetLoginPassword", __v_raw.isNeedSetLoginPassword, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("isNeedSetLoginPassword")) {
                return;
            }
            val oldValue = __v_raw.isNeedSetLoginPassword;
            __v_raw.isNeedSetLoginPassword = value;
            _tRS(__v_raw, "isNeedSetLoginPassword", oldValue, value);
        }
    override var contactPhone: String?
        get() = _tRG(__v_raw, "contactPhone", __v_raw.contactPhone, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("contactPhone")) {
                return;
            }
            val oldValue = __v_raw.contactPhone;
            __v_raw.contactPhone = value;
            _tRS(__v_raw, "contactPhone", oldValue, value);
        }
    override var imUserId: String?
        get() = _tRG(__v_raw, "imUserId", __v_raw.imUserId, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("imUserId")) {
                return;
            }
            val oldValue = __v_raw.imUserId;
            __v_raw.imUserId = value;
            _tRS(__v_raw, "imUserId", oldValue, value);
        }
    override var name: String?
        get() = _tRG(__v_raw, "name", __v_raw.name, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("name")) {
                return;
            }
            val oldValue = __v_raw.name;
            __v_raw.name = value;
            _tRS(__v_raw, "name", oldValue, value);
        }
    override var isWhiteOrder: Number
        get() = _tRG(__v_raw, "isWhiteOrder", __v_raw.isWhiteOrder, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("isWhiteOrder")) {
                return;
            }
            val oldValue = __v_raw.isWhiteOrder;
            __v_raw.isWhiteOrder = value;
            _tRS(__v_raw, "isWhiteOrder", oldValue, value);
        }
    override var signContractType: Number
        get() = _tRG(__v_raw, "signContractType", __v_raw.signContractType, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("signContractType")) {
                return;
            }
            val oldValue = __v_raw.signContractType;
            __v_raw.signContractType = value;
            _tRS(__v_raw, "signContractType", oldValue, value);
        }
    /**
     * Builds a new wrapper over the same __v_raw with different flags rather than copying the
     * data, so writes through either wrapper land on one CtcUserInfo and are reported to _tRS with
     * that object.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): CtcUserInfoReactiveObject {
        return CtcUserInfoReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
