package uni.UNIF3345D3

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class CtcUserInfo(
    jwt: String, userid: Number, pic: String, nickname: String? = null, showname: String? = null,
    auth_status: Number, is_service_staff: Number, user_role: Number, vip: String? = null, type: Number,
    tag: String, phone: String, enterprise_auth_status: Number, msg_type: Number, isDeposit: Number,
    openid: String? = null, isNew: Number, isNeedSetLoginPassword: Number, contactPhone: String? = null,
    imUserId: String? = null, name: String? = null, isWhiteOrder: Number, signContractType: Number
) :
    UTSReactiveObject() {
    /**
     * Stored as given. This class applies no format check to it.
     */
    @JsonNotNull var jwt: String = jwt
    @JsonNotNull var userid: Number = userid
    @JsonNotNull var pic: String = pic
    /**
     * Both nickname and showname are nullable, so code that reads them must handle null.
     */
    var nickname: String? = nickname
    var showname: String? = showname
    @JsonNotNull var auth_status: Number = auth_status
    @JsonNotNull var is_service_staff: Number = is_service_staff
    @JsonNotNull var user_role: Number = user_role
    var vip: String? = vip
    @JsonNotNull var type: Number = type
    @JsonNotNull var tag: String = tag
    @JsonNotNull var phone: String = phone
    @JsonNotNull var enterprise_auth_status: Number = enterprise_auth_status
    @JsonNotNull var msg_type: Number = msg_type
    @JsonNotNull var isDeposit: Number = isDeposit
    var openid: String? = openid
    @JsonNotNull var isNew: Number = isNew
    @JsonNotNull var isNeedSetLoginPassword: Number = isNeedSetLoginPassword
    var contactPhone: String? = contactPhone
    var imUserId: String? = imUserId
    var name: String? = name
    @JsonNotNull var isWhiteOrder: Number = isWhiteOrder
    @JsonNotNull var signContractType: Number = signContractType

    /**
     * Wraps this instance in CtcUserInfoReactiveObject with the given flags, in the same way as
     * the other reactive types.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return CtcUserInfoReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }

}
