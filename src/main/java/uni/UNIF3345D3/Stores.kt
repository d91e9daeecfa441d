package uni.UNIF3345D3

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.wrapUTSPromise

// 询价成功弹窗
open class AppSuccessStore {
    /**
     * Set to true by handleSubmit on status "0".
     */
    open var successShow: Ref<Boolean> = ref(false)
    // Inquiries sent from the current stash: 1 for the first, 2 after the other service was asked
    open var operationNums: Ref<Number> = ref<Number>(0)

    open fun cancel() {
        successShow.value = false
        // Both values are reset together, so the next success popup counts from 0 again.
        operationNums.value = 0
    }
}

// 待提交的询价
open class AppStashStore {
    open var stashData: Ref<StashData?> = ref(null as StashData?)

    open fun set(data: StashData?) {
        stashData.value = data
    }

    /**
     * Sends the stashed inquiry; success raises the success popup, a refusal shows the server's
     * message in the prompt popup.
     */
    open fun handleSubmit(): UTSPromise<Unit> {
        return wrapUTSPromise(suspend w@{
            val data = stashData.value
            // With nothing stashed, no request is sent and neither popup is shown.
            if (data == null) {
                return@w
            }
            // request never rejects, so this await always goes on to one of the two popups.
            val res = await(request(RequestOptions__1(url = "/api/inquiry/submit", method = "POST", data = data)))
            if (res.status == "0") {
                appSuccess.successShow.value = true
            } else {
                appPrompt.show("温馨提示", res.msg)
            }
        })
    }

    /**
     * The success popup's first button: sends the same inquiry for the other service
     * (orderType 0 large board, 1 small board).
     */
    open fun onSuccessConfirm(): UTSPromise<Unit> {
        return wrapUTSPromise(suspend w@{
            val data = stashData.value
            if (data == null) {
                return@w
            }
            // The stashed object is changed in place, so the handleSubmit below sends the flipped
            // type. Any value other than 0 becomes 0.
            data.orderType = if (numberEquals(data.orderType, 0)) 1 else 0
            // The count goes up before the answer arrives, so it also counts a refused resend.
            appSuccess.operationNums.value = appSuccess.operationNums.value + 1
            await(handleSubmit())
        })
    }

    /**
     * Clearing the stash and the success state together means a later confirm with no stash does
     * nothing.
     */
    open fun onPromptHide() {
        set(null)
        appSuccess.cancel()
    }
}
