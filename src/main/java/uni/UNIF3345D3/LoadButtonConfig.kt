/*
 * Fetches the two quote button names for the current app entity source and channel source, and
 * writes each name into its ref.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.await
import io.dcloud.uts.toString

/**
 * 加载按钮配置
 */
suspend fun loadButtonConfig(quoteButtonName1: Ref<String>, quoteButtonName2: Ref<String>) {
    // 构建请求
    request(RequestOptions__1("/api/inquiryNameConfig/get/${getAppEntitySource().toString(10)}/${getChannelSource().toString(10)}")).await().let { res: Response ->
        if (res.status == "0" && res.data != null) {
            val data = res.data as UTSJSONObject
            val buttonName1 = data["buttonName1"] as String?
            val buttonName2 = data["buttonName2"] as String?
            if (buttonName1 != null) quoteButtonName1.value = buttonName1
            if (buttonName2 != null) quoteButtonName2.value = buttonName2
        }
    }
}
