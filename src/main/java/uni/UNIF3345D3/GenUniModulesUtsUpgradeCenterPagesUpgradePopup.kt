/*
 * Shows an app-upgrade popup page and drives the update from it. On load it copies the UpgradeInfo
 * left in the global upgradePopupInfo into reactive refs. The render function then shows title,
 * version, notes and one of three states: download progress, an install button or the update
 * button. Update first tries each enabled store scheme in order and falls back to downloading url
 * with downloadFile; a 200 response leads to installApk, anything else to a retry label. setup
 * builds handler objects around the same refs and task holder, and the companion functions read
 * and write those refs, so every step sees one shared state. Closing resets that state and pops
 * the page only while it is the top page.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.extapi.downloadFile
import io.dcloud.uniapp.extapi.installApk
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.framework.OnBackPressOptions
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.framework.onBackPress
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.runtime.UniPage
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.numberEquals
import io.dcloud.uts.wrapUTSPromise
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.reflect.KFunction
import uts.sdk.modules.DCloudUniInstallApk.InstallApkOptions
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniNetwork.DownloadFileFail
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess
import uts.sdk.modules.DCloudUniNetwork.DownloadTask
import uts.sdk.modules.DCloudUniNetwork.OnProgressDownloadResult
import uts.sdk.modules.utsOpenSchema.canOpenURL
import uts.sdk.modules.utsOpenSchema.openSchema as uts_openSchema

/** The info the upgrade popup shows when it loads (set by checkAppUpdate). */
var upgradePopupInfo: UpgradeInfo? = null

/**
 * Upgrade popup page: shows the info checkAppUpdate left in upgradePopupInfo; update opens a store
 * that can be opened, else downloads the package with progress and installs it.
 */
open class GenUniModulesUtsUpgradeCenterPagesUpgradePopup : Page {
    /**
     * The framework instance and renderer name are passed straight to Page.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    @Suppress("UNCHECKED_CAST")
    companion object {
        var setup: (__props: GenUniModulesUtsUpgradeCenterPagesUpgradePopup) -> Any? = fun(__props: GenUniModulesUtsUpgradeCenterPagesUpgradePopup): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenUniModulesUtsUpgradeCenterPagesUpgradePopup
            val _cache = __ins.renderCache
            // These are starting values; show overwrites title, url, contents, version,
            // isMandatory, platform and storeList, while the button text and the download and
            // install flags keep what is set here.
            val title = ref("更新提示")
            val url = ref("")
            val contents = ref("")
            val version = ref("")
            val isMandatory = ref(false)
            val platform = ref(UTSArray<String>())
            val storeList = ref(UTSArray<StoreListItem>())
            val downLoadBtnText = ref("立即下载更新")
            val downloading = ref(false)
            val downloadSuccess = ref(false)
            val installing = ref(false)
            val installed = ref(false)
            // Progress counters are fed by the download's progress callback and reset to 0 on
            // completion, failure and close.
            val downLoadPercent = ref<Number>(0)
            val downloadedSize = ref<Number>(0)
            val packageFileSize = ref<Number>(0)
            val tempFilePath = ref("")
            // No progress in the notification bar: the popup shows it.
            val needNotificationProgress = computed(fun(): Boolean {
                return false
            }
            )
            // Holds the running DownloadTask so that askAbortDownload can abort the same task
            // downloadPackage started; it stays unset until the first download.
            val downloadTask = ObjectRef<DownloadTask>()
            // Holds the store-check promise while it is pending; updateApp clears it once the
            // check settles.
            val openSchemePromise = ObjectRef<UTSPromise<Boolean>?>()
            // Resolves false without trying when no app can handle the scheme; otherwise it opens
            // the scheme and resolves true.
            val openSchema = fun(scheme: String): UTSPromise<Boolean> {
                return wrapUTSPromise(suspend w@{
                    if (!canOpenURL(scheme)) {
                        return@w false
                    }
                    uts_openSchema(scheme)
                    return@w true
                })
            }
            val getCurrentDialogPage = GetCurrentDialogPage.INSTANCE as KFunction<UniPage>
            // Handlers are built in dependency order, each taking ones created above it:
            // closePopup comes before askAbortDownload and installPackage, and installPackage
            // before downLoadComplete. Moving a line above what it uses breaks the wiring.
            val closePopup = ClosePopup(downloadSuccess, downloading, downLoadPercent, downloadedSize, packageFileSize, tempFilePath, installing, installed, getCurrentDialogPage) as KFunction<Unit>
            val askAbortDownload = AskAbortDownload(downloadTask, needNotificationProgress, closePopup) as KFunction<Unit>
            val installPackage = InstallPackage(installing, tempFilePath, isMandatory, closePopup, installed) as KFunction<Unit>
            val downLoadComplete = DownLoadComplete(downloadSuccess, downloading, downLoadPercent, downloadedSize, packageFileSize, downloadTask, needNotificationProgress, installPackage, isMandatory) as KFunction<Unit>
            val downloadFail = DownloadFail(downloadSuccess, downloading, downLoadPercent, downloadedSize, packageFileSize, downLoadBtnText, downloadTask, needNotificationProgress) as KFunction<Unit>
            val downloadPackage = DownloadPackage(downloadTask, url, downloading, needNotificationProgress, closePopup, tempFilePath, downLoadComplete, downloadFail, downLoadPercent, downloadedSize, packageFileSize, downloadSuccess, askAbortDownload) as KFunction<Unit>
            val closeUpdate = CloseUpdate(downloading, needNotificationProgress, askAbortDownload, closePopup) as KFunction<Unit>
            val checkStoreScheme = CheckStoreScheme(storeList, openSchemePromise, openSchema) as KFunction<UTSPromise<Boolean>>
            val updateApp = UpgradePopupUpdateAppHandler(checkStoreScheme, downloadPackage, openSchemePromise)
            val show = UpgradePopupShowHandler(closePopup, title, url, contents, isMandatory, platform, version, storeList)
            // If upgradePopupInfo is still null on load, the popup keeps its defaults, with an
            // empty url and no stores.
            onLoad(fun(_: OnLoadOptions){
                val info = upgradePopupInfo
                if (info != null) {
                    show(info)
                }
            }
            )
            // The back key closes like the close button, and is refused while the update is mandatory.
            onBackPress(fun(_: OnBackPressOptions): Boolean {
                if (!isMandatory.value) {
                    (closeUpdate as () -> Unit)()
                }
                // Returning true consumes every back press, so the back key never leaves a
                // mandatory update, and otherwise goes through the same path as the close link.
                return true
            }
            )
            return fun(): Any? {
                return _cE("view", _uM("class" to "flex-1 flex flex-col justify-center items-center", "style" to _nS(_uM("backgroundColor" to "rgba(0,0,0,0.4)"))), _uA(
                    _cE("view", _uM("class" to "w--bracket-start-600rpx-bracket-end- bg--bracket-start--hash-fff-bracket-end- rounded--bracket-start-20rpx-bracket-end- p--bracket-start-40rpx-bracket-end-"), _uA(
                        _cE("text", _uM("class" to "text-lg font-bold text--bracket-start--hash-222-bracket-end-"), _tD(title.value), 1),
                        _cE("text", _uM("class" to "text-sm text--bracket-start--hash-898989-bracket-end- mt--bracket-start-10rpx-bracket-end-"), "V" + version.value, 1),
                        _cE("scroll-view", _uM("class" to "mt--bracket-start-20rpx-bracket-end-", "direction" to "vertical"), _uA(
                            _cE("text", _uM("class" to "text-sm text--bracket-start--hash-222-bracket-end-"), _tD(contents.value), 1)
                        )),
                        if (downloading.value) {
                            // Example label: progress 45 with 4718592 of 10485760 bytes reads "下载中
                            // 45% (4718592/10485760)"; the sizes are the raw byte counts from the
                            // progress callback.
                            _cE("text", _uM("key" to 0, "class" to "text-sm text--bracket-start--hash-0080FF-bracket-end- mt--bracket-start-30rpx-bracket-end-"), "下载中 " + _tD(downLoadPercent.value) + "% (" + _tD(downloadedSize.value) + "/" + _tD(packageFileSize.value) + ")", 1)
                        } else if (downloadSuccess.value) {
                            // This branch is reached after a successful download and stays visible
                            // after a failed install, so the user can run installApk again on the
                            // same file.
                            _cE("view", _uM("key" to 1, "class" to "mt--bracket-start-30rpx-bracket-end- h--bracket-start-80rpx-bracket-end- rounded--bracket-start-40rpx-bracket-end- bg--bracket-start--hash-0080FF-bracket-end- flex justify-center items-center", "onClick" to installPackage), _uA(
                                _cE("text", _uM("class" to "text-sm text--bracket-start--hash-fff-bracket-end-"), "安装应用")
                            ))
                        } else {
                            // This is the default branch, also shown after a failed download, when
                            // the label has become the retry text.
                            _cE("view", _uM("key" to 2, "class" to "mt--bracket-start-30rpx-bracket-end- h--bracket-start-80rpx-bracket-end- rounded--bracket-start-40rpx-bracket-end- bg--bracket-start--hash-0080FF-bracket-end- flex justify-center items-center", "onClick" to updateApp), _uA(
                                _cE("text", _uM("class" to "text-sm text--bracket-start--hash-fff-bracket-end-"), _tD(downLoadBtnText.value), 1)
                            ))
                        },
                        if (!isMandatory.value) {
                            // Mandatory updates hide the close link, leaving no way out of the
                            // popup.
                            _cE("text", _uM("key" to 3, "class" to "text-sm text--bracket-start--hash-898989-bracket-end- mt--bracket-start-20rpx-bracket-end- text-center", "onClick" to closeUpdate), "关闭")
                        } else {
                            _cC("v-if", true)
                        }
                    ))
                ), 4)
            }
        }
        /** Copies the info into the popup's state. */
        @Suppress("UNUSED_PARAMETER")
        fun `setup$lambda$33$gen_show_fn`(closePopup: KFunction<Unit>, title: Ref<String>, url: Ref<String>, contents: Ref<String>, isMandatory: Ref<Boolean>, platform: Ref<UTSArray<String>>, version: Ref<String>, storeList: Ref<UTSArray<StoreListItem>>, info: UpgradeInfo) {
            title.value = info.title
            url.value = info.url
            contents.value = info.contents
            isMandatory.value = info.is_mandatory
            platform.value = info.platform
            version.value = info.version
            // A null store_list becomes an empty list, so checkStoreScheme resolves false and
            // update goes straight to downloading.
            storeList.value = info.store_list ?: UTSArray()
        }
        /** Opens a store when one can be opened, else downloads the package. */
        fun `setup$lambda$33$gen_updateApp_fn`(checkStoreScheme: KFunction<UTSPromise<Boolean>>, downloadPackage: KFunction<Unit>, openSchemePromise: ObjectRef<UTSPromise<Boolean>?>) {
            (checkStoreScheme as () -> UTSPromise<Boolean>)().then(fun(opened: Boolean) {
                // Runs once the check resolves; a false result, meaning no store opened, starts
                // the download.
                openSchemePromise.element = null
                if (!opened) {
                    (downloadPackage as () -> Unit)()
                }
            }
            )
        }
        /** Tries the enabled stores in order; resolves whether one was opened. */
        fun `setup$lambda$33$gen_checkStoreScheme_fn`(storeList: Ref<UTSArray<StoreListItem>>, openSchemePromise: ObjectRef<UTSPromise<Boolean>?>, openSchema: (scheme: String) -> UTSPromise<Boolean>): UTSPromise<Boolean> {
            // The store list is read when the check starts, so a later show does not change a loop
            // already running.
            val list = storeList.value
            val promise = wrapUTSPromise(suspend w@{
                for (item in list) {
                    // Tries the stores one after another, awaiting each. A disabled item is
                    // skipped without any open attempt, and the first scheme that opens ends the
                    // loop. Example: [A disabled, B not installed, C] resolves true after opening
                    // C.
                    if (item.enable && await(openSchema(item.scheme))) {
                        return@w true
                    }
                }
                return@w false
            })
            openSchemePromise.element = promise
            return promise
        }
        fun `setup$lambda$33$gen_jumpToAppStore_fn`(openSchema: (scheme: String) -> UTSPromise<Boolean>, url: Ref<String>) {
            // Opens url.value as a scheme; whether it opened is not checked.
            openSchema(url.value)
        }
        /** Downloads url.value with progress; success goes to downLoadComplete, failure to downloadFail. */
        @Suppress("UNUSED_PARAMETER")
        fun `setup$lambda$33$gen_downloadPackage_fn`(downloadTask: ObjectRef<DownloadTask>, url: Ref<String>, downloading: Ref<Boolean>, needNotificationProgress: ComputedRef<Boolean>, closePopup: KFunction<Unit>, tempFilePath: Ref<String>, downLoadComplete: KFunction<Unit>, downloadFail: KFunction<Unit>, downLoadPercent: Ref<Number>, downloadedSize: Ref<Number>, packageFileSize: Ref<Number>, downloadSuccess: Ref<Boolean>, askAbortDownload: KFunction<Unit>) {
            // Set before the request so the next render shows the progress line instead of the
            // buttons.
            downloading.value = true
            downloadSuccess.value = false
            downloadTask.element = downloadFile(DownloadFileOptions(url = url.value, success = fun(res: DownloadFileSuccess) {
                // A completed request with any status other than 200, such as 404, counts as a
                // failure and keeps no file path.
                if (numberEquals(res.statusCode, 200)) {
                    tempFilePath.value = res.tempFilePath
                    (downLoadComplete as () -> Unit)()
                } else {
                    (downloadFail as () -> Unit)()
                }
            }
            , fail = fun(_: DownloadFileFail) {
                (downloadFail as () -> Unit)()
            }
            ))
            // The listener is attached to the task just returned, after the request has started;
            // each event overwrites all three counters.
            downloadTask.element.onProgressUpdate(fun(res: OnProgressDownloadResult) {
                downLoadPercent.value = res.progress
                downloadedSize.value = res.totalBytesWritten
                packageFileSize.value = res.totalBytesExpectedToWrite
            }
            )
        }
        /** Marks the download done and installs it. */
        @Suppress("UNUSED_PARAMETER")
        fun `setup$lambda$33$gen_downLoadComplete_fn`(downloadSuccess: Ref<Boolean>, downloading: Ref<Boolean>, downLoadPercent: Ref<Number>, downloadedSize: Ref<Number>, packageFileSize: Ref<Number>, downloadTask: ObjectRef<DownloadTask>, needNotificationProgress: ComputedRef<Boolean>, installPackage: KFunction<Unit>, isMandatory: Ref<Boolean>) {
            // Clearing downloading while setting downloadSuccess switches the render to the
            // install button, and the counters go back to 0.
            downloadSuccess.value = true
            downloading.value = false
            downLoadPercent.value = 0
            downloadedSize.value = 0
            packageFileSize.value = 0
            (installPackage as () -> Unit)()
        }
        @Suppress("UNUSED_PARAMETER")
        fun `setup$lambda$33$gen_downloadFail_fn`(downloadSuccess: Ref<Boolean>, downloading: Ref<Boolean>, downLoadPercent: Ref<Number>, downloadedSize: Ref<Number>, packageFileSize: Ref<Number>, downLoadBtnText: Ref<String>, downloadTask: ObjectRef<DownloadTask>, needNotificationProgress: ComputedRef<Boolean>) {
            // Returns to the update button with a retry label; tapping it runs updateApp again,
            // including the store check.
            downloadSuccess.value = false
            downloading.value = false
            downLoadPercent.value = 0
            downloadedSize.value = 0
            packageFileSize.value = 0
            downLoadBtnText.value = "下载失败，点击重试"
        }
        /** Hands the package to the installer; closes afterwards unless the update is mandatory. */
        fun `setup$lambda$33$gen_installPackage_fn`(installing: Ref<Boolean>, tempFilePath: Ref<String>, isMandatory: Ref<Boolean>, closePopup: KFunction<Unit>, installed: Ref<Boolean>) {
            // installing is true only while installApk runs. On failure only that flag is cleared,
            // so downloadSuccess and tempFilePath remain for another try.
            installing.value = true
            installApk(InstallApkOptions(filePath = tempFilePath.value, success = fun(_: Any?) {
                installing.value = false
                installed.value = true
                // A mandatory update keeps the popup open after installing.
                if (!isMandatory.value) {
                    (closePopup as () -> Unit)()
                }
            }
            , fail = fun(_: Any?) {
                installing.value = false
            }
            ))
        }
        /** Asks first; on confirm aborts the download and closes. */
        @Suppress("UNUSED_PARAMETER")
        fun `setup$lambda$33$gen_askAbortDownload_fn`(downloadTask: ObjectRef<DownloadTask>, needNotificationProgress: ComputedRef<Boolean>, closePopup: KFunction<Unit>) {
            // Cancel leaves the download running; only confirm aborts it and closes.
            showModal(ShowModalOptions(title = "提示", content = "是否取消下载？", showCancel = true, success = fun(res: UniShowModalResult) {
                if (res.confirm) {
                    downloadTask.element?.abort()
                    (closePopup as () -> Unit)()
                }
            }
            ))
        }
        fun `setup$lambda$33$gen_closeUpdate_fn`(downloading: Ref<Boolean>, needNotificationProgress: ComputedRef<Boolean>, askAbortDownload: KFunction<Unit>, closePopup: KFunction<Unit>) {
            // needNotificationProgress is always false here, so this reduces to asking while a
            // download runs and closing at once otherwise.
            if (downloading.value && !needNotificationProgress.value) {
                (askAbortDownload as () -> Unit)()
                return
            }
            (closePopup as () -> Unit)()
        }
        /** Resets the download and install state and closes the popup page. */
        fun `setup$lambda$33$gen_closePopup_fn`(downloadSuccess: Ref<Boolean>, downloading: Ref<Boolean>, downLoadPercent: Ref<Number>, downloadedSize: Ref<Number>, packageFileSize: Ref<Number>, tempFilePath: Ref<String>, installing: Ref<Boolean>, installed: Ref<Boolean>, getCurrentDialogPage: KFunction<UniPage>) {
            // The state is reset first, so any render before the page goes shows the idle update
            // button.
            downloadSuccess.value = false
            downloading.value = false
            downLoadPercent.value = 0
            downloadedSize.value = 0
            packageFileSize.value = 0
            tempFilePath.value = ""
            installing.value = false
            installed.value = false
            // Only pops when the popup is still the top page.
            if (getCurrentPages().lastOrNull() === (getCurrentDialogPage as () -> UniPage)()) {
                navigateBack(null)
            }
        }
        /** The popup's page: the topmost page on the upgrade-popup route. */
        fun `setup$lambda$33$gen_getCurrentDialogPage_fn`(): UniPage {
            // Scans the page stack and returns the last page on the upgrade-popup route, which is
            // the topmost one when several are open.
            return getCurrentPages().last(fun(page: Page): Boolean {
                return page.route == "uni_modules/uts-upgrade-center/pages/upgrade-popup"
            }
            )
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * The page takes no props; its data comes only from upgradePopupInfo.
         */
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}

/**
 * Factory registered under the "page" kind that passes the instance and renderer name to the page
 * constructor.
 */
val GenUniModulesUtsUpgradeCenterPagesUpgradePopupClass = CreateVueComponent("page", GenUniModulesUtsUpgradeCenterPagesUpgradePopup::class.java, fun(instance, renderer): VueComponent = GenUniModulesUtsUpgradeCenterPagesUpgradePopup(instance, renderer))
