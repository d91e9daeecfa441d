/*
 * Names each tracking point in the app. Each method passes a fixed event-name string to track,
 * together with either the caller's customData or an empty string. The helper has no state, so its
 * methods can be called in any order.
 */
package uni.UNIF3345D3

/**
 * The event names share the "app_matrix_" prefix, and changing one renames that event for track.
 */
open class BuryHelper {
    /** 点击底部TabBar -- 首页 */
    fun homePageBottomClick() {
        // Events that have no detail pass an empty string rather than null.
        track("app_matrix_bottom_home_page", "");
    }

    /** 选择出发地 */
    fun originSelect(customData: String) {
        // The customData passes through unchanged, so any formatting of its content is left to the
        // caller.
        track("app_matrix_select_origin", customData);
    }

    /** 选择目的地 */
    fun destinationSelect(customData: String) {
        track("app_matrix_select_destination", customData);
    }

    /** 选择车型 */
    fun carTypeSelect(customData: String) {
        track("app_matrix_select_cartype", customData);
    }

    /** 选择备注 */
    fun remarkSelect() {
        track("app_matrix_select_remark", "");
    }

    /** 选择完成 */
    fun remarkSelectFinish(customData: String) {
        track("app_matrix_select_finish", customData);
    }

    /** 大屏 -- 询价按钮 */
    fun largeBoardInquiryButton() {
        track("app_matrix_large_board_inquiry_button", "");
    }

    /** 小屏 -- 询价按钮 */
    fun smallBoardInquiryButton() {
        track("app_matrix_small_board_inquiry_button", "");
    }

    /** 大屏 -- 服务热线电话 */
    fun largeBoardServiceHotline() {
        track("app_matrix_large_board_service_hotline", "");
    }

    /** 小屏 -- 服务热线电话 */
    fun smallBoardServiceHotline() {
        track("app_matrix_small_board_service_hotline", "");
    }

    /** 进入货主APP下载页-屏蔽微信环境下载 */
    fun customerDownloadApp() {
        track("app_matrix_customer_download_app", "");
    }

    /** 进入司机APP下载页-屏蔽微信环境下载 */
    fun driverDownloadApp () {
        track("app_matrix_driver_download_app", "");
    }

    /** 验证输入的手机号后进行点击“下一步”  */
    fun loginOrRegisterAccount(customData: String) {
        // This fires after the entered phone number is validated, before moving to the next step.
        track("app_matrix_login_or_register_account", customData);
    }

    /** 密码登录-点击下一步时触发  */
    fun passwordLoginAccount(customData: String) {
        // Unlike loginOrRegisterAccount, this records the password-login path under its own event
        // name.
        track("app_matrix_password_login_account", customData);
    }
}
