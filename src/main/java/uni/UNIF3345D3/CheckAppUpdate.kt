package uni.UNIF3345D3

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseInt
import io.dcloud.uts.wrapUTSPromise

/**
 * 检查更新: asks the server for the version record; null when the running version is current,
 * else opens the upgrade popup and resolves its info. Rejects when the check fails.
 */
fun checkAppUpdate(): UTSPromise<UpgradeInfo?> {
    return wrapUTSPromise(suspend w@{
        val res = await(request(RequestOptions__1(url = "/api/appVersion/latest")))
        // A status other than "0", or missing data, rejects the promise with the server's msg.
        if (res.status != "0" || res.data == null) {
            throw Exception(res.msg)
        }
        // The JSON round-trip turns the untyped data into AppUpgradeData; a result that cannot be
        // parsed rejects.
        val data = JSON.parse<AppUpgradeData>(JSON.stringify(res.data)) ?: throw Exception("bad version record")
        // Only the Android number is compared with the app's versionCode; an equal number counts
        // as current.
        if (!(parseInt(data.androidVersionNum) > parseInt(UniAppConfig().versionCode))) {
            return@w null
        }
        val info = UpgradeInfo(title = "发现新版本", contents = data.upgradeLog, url = data.androidDownload, platform = _uA("Android"), version = data.androidVersionName, is_mandatory = numberEquals(data.androidForcedUpgrade, 1), type = "native_app")
        // Set before navigating so the popup page finds it when it opens.
        upgradePopupInfo = info
        navigateTo(NavigateToOptions(url = "/uni_modules/uts-upgrade-center/pages/upgrade-popup"))
        return@w info
    })
}
