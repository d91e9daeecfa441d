/*
 * Holds login and profile values for one user, including a jwt string and numeric status and flag
 * fields, and creates its reactive wrapper through __v_create.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * The nullable parameters default to null but sit between required ones, so a positional call must
 * still pass them to reach later arguments; named arguments let a caller omit them.
 */
open class CtcUserInfo(
    jwt: String, userid: Number, pic: String, nickname: String? = null, showname: String? = null,
    auth_status: Number, is_service_staff: Number, user_role: Number, vip: String? = null, type: Number,
    tag: String, phone: String, enterprise_auth_status: Number, msg_type: Number, isDeposit: Number,
    openid: String? = null, isNew: Number, isNeedSetLoginPassword: Number, contactPhone: String? = null,
    imUserId: String? = null, name: String? = null, isWhiteOrder: Number, signContractType: Number
) :
    UTSReactiveObject() {
    @JsonNotNull open var jwt: String = jwt
    @JsonNotNull open var userid: Number = userid
    @JsonNotNull open var pic: String = pic
    open var nickname: String? = nickname
    open var showname: String? = showname
    @JsonNotNull open var auth_status: Number = auth_status
    @JsonNotNull open var is_service_staff: Number = is_service_staff
    @JsonNotNull open var user_role: Number = user_role
    open var vip: String? = vip
    @JsonNotNull open var type: Number = type
    @JsonNotNull open var tag: String = tag
    @JsonNotNull open var phone: String = phone
    @JsonNotNull open var enterprise_auth_status: Number = enterprise_auth_status
    @JsonNotNull open var msg_type: Number = msg_type
    @JsonNotNull open var isDeposit: Number = isDeposit
    open var openid: String? = openid
    @JsonNotNull open var isNew: Number = isNew
    @JsonNotNull open var isNeedSetLoginPassword: Number = isNeedSetLoginPassword
    open var contactPhone: String? = contactPhone
    open var imUserId: String? = imUserId
    open var name: String? = name
    @JsonNotNull open var isWhiteOrder: Number = isWhiteOrder
    @JsonNotNull open var signContractType: Number = signContractType

    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        // The wrapper receives this instance together with the three flags, the same way
        // CouponItem__1 builds its own wrapper.
        return CtcUserInfoReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }

}
