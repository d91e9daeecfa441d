/*
 * Runs a city picker page that loads a city list, sorts it by the first pinyin letter, filters it
 * by a search keyword, and shows it as a grouped list under a "current position" row filled from
 * device location. onLoad reads the type query value, chooses a location provider and starts
 * loadCities. onReady then calls retryLocation, which goes locate → getLocation → resolveCity. The
 * refs locationLoading, locationError and currentCity are shared by those steps, clickCurrent and
 * the render function. Picking a city emits a "start" or "end" event with its name and navigates
 * back.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.getLocation
import io.dcloud.uniapp.extapi.getProviderSync
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withScopedSlotCtx
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.charAt
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.indexOf
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.toLowerCase
import io.dcloud.uts.toString
import io.dcloud.uts.toUpperCase
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniGetProvider.GetProviderSyncOptions
import uts.sdk.modules.DCloudUniGetProvider.GetProviderSyncSuccess
import uts.sdk.modules.DCloudUniLocation.GetLocationOptions
import uts.sdk.modules.DCloudUniLocation.GetLocationSuccess
import uts.sdk.modules.DCloudUniLocation.IGetLocationFail

open class GenPagesIndexCity : io.dcloud.uniapp.framework.Page {
    /**
     * Registers page lifecycle hooks for this instance; the reactive state they rely on is built
     * separately in setup.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        io.dcloud.uniapp.framework.onPageScroll(fun(options: OnPageScrollOptions){
            // Passes each page scroll offset on to scroller.
            scroller.emit(options.scrollTop)
        }
        , __ins)
        io.dcloud.uniapp.framework.onPageShow(fun(){
            // Refreshes the title on every show, not only the first, and then broadcasts the show
            // event.
            updateTitle()
            uni__emit("page.onShow", null)
        }
        , __ins)
        onLoad(fun(_: OnLoadOptions){
            // The locale watcher is registered inside onLoad, so title updates on locale change
            // begin only once the page has loaded.
            watch(locale, fun(){
                updateTitle()
            }
            )
            uni__emit("page.onLoad", null)
        }
        , __ins)
        io.dcloud.uniapp.framework.onPageHide(fun(){
            uni__emit("page.onHide", null)
        }
        , __ins)
    }
    companion object {
        /**
         * Creates the page's refs, the derived list and the handlers, wires onLoad and onReady,
         * and returns the render function that reads them.
         */
        var setup: (instance: GenPagesIndexCity) -> Any? = fun(__instance: GenPagesIndexCity): Any? {
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesIndexCity;
            val _cache = __ins.renderCache;
            val ui = useUi();
            // 搜索词
            val keyword = ref("");
            // start 起点 / end 终点，由 onLoad 写入
            val type = ref("");
            // 城市列表原始数据
            val cities = ref<UTSArray<CityRaw>>(UTSArray());
            // 当前城市
            val currentCity = ref("");
            // 定位加载态
            val locationLoading = ref(true);
            // 定位失败
            val locationError = ref(false);
            // 定位 provider
            val providerId = ref("");
            // 供 listview 展示的城市条目，带首字母
            val cityItems = computed(fun(): UTSArray<ClListViewItem> {
                // Recomputed whenever cities or keyword change, so typing in the search box
                // re-filters the list straight away.
                var list: UTSArray<CityRaw> = cities.value;
                // An empty keyword skips filtering and shows every loaded city.
                if (keyword.value != "") {
                    val kw = keyword.value.toLowerCase();
                    list = list.filter(fun(c: CityRaw): Boolean {
                        // The name is matched case-sensitively against the raw keyword, while
                        // pinyin is matched in lower case, so typing "BEI" or "bei" both hit a
                        // pinyin like "beijing". An empty pinyin still passes the name test.
                        return (!numberEquals(c.name.indexOf(keyword.value), -1)) || (!numberEquals(c.pinyin.toLowerCase().indexOf(kw), -1));
                    }
                    );
                }
                val arr = list.map(fun(c: CityRaw): ClListViewItem {
                    // Both id and label are the city name, and the group index is the first pinyin
                    // letter in upper case, e.g. pinyin "beijing" gives index "B".
                    val ci: ClListViewItem = ClListViewItem(c.name, c.name, c.pinyin.charAt(0).toUpperCase());
                    return ci;
                }
                );
                return arr;
            }
            );
            val loadCities = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    // Only status "0" with non-null data counts as success here; any other reply
                    // leaves the existing list as it was.
                    val res: Response = request(RequestOptions__1("/api/region/allCity")).await();
                    if ((res.status == "0") && (res.data != null)) {
                        // A name or pinyin value that is not a String makes the cast throw, which
                        // rejects this promise before cities is assigned.
                        val raws = (res.data as UTSArray<UTSJSONObject>).map<CityRaw>(fun(o: UTSJSONObject): CityRaw {
                            return CityRaw(name = o.get("name") as String, pinyin = o.get("pinyin") as String);
                        }
                        );
                        // 按拼音首字母排序
                        raws.sort(fun(a: CityRaw, b: CityRaw): Number {
                            val fa = a.pinyin.charAt(0).toUpperCase();
                            val fb = b.pinyin.charAt(0).toUpperCase();
                            if (fa < fb) {
                                return -1;
                            }
                            if (fa > fb) {
                                return 1;
                            }
                            return 0;
                        }
                        );
                        // Assigning a new array is what triggers cityItems to recompute.
                        cities.value = raws;
                    }
                }
                );
            }
            ;
            val resolveCity = fun(lat: Number, lng: Number): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    // 经纬度反查城市 — URL 含 lat,lng
                    val url: String = "/api/user/geocoder/" + lat.toString(10) + "," + lng.toString(10);
                    val body: UTSJSONObject = _uO("lat" to lat, "lng" to lng);
                    val result: Response = request(RequestOptions__1(url, "POST", body)).await();
                    if ((result.status == "0") && (result.data != null)) {
                        // The geocoder reply data is taken as the city name string.
                        currentCity.value = result.data as String;
                    }
                    // Callers clear currentCity before locating, so an empty value here means the
                    // lookup gave no city, and the row shows the retry text.
                    if (currentCity.value == "") {
                        locationError.value = true;
                    }
                    // Clearing loading last makes the row switch from the loading text to either
                    // the city or the failure text.
                    locationLoading.value = false;
                }
                );
            }
            ;
            val locate = fun() {
                // providerId stays empty when no location provider was found in onLoad.
                getLocation(GetLocationOptions(provider = providerId.value, type = "wgs84", success = fun(res: GetLocationSuccess) {
                    // The resolveCity promise is not awaited, so the loading and error refs change
                    // later, when the request finishes.
                    resolveCity(res.latitude, res.longitude);
                }
                , fail = fun(err: IGetLocationFail) {
                    console.log(err, "定位失败");
                    locationError.value = true;
                    locationLoading.value = false;
                }
                ));
            }
            ;
            // Any type other than "start", including an empty one, emits "end", and the page then
            // returns to the previous page.
            fun pick(name: String) {
                if (type.value == "start") {
                    uni__emit("start", name);
                } else {
                    uni__emit("end", name);
                }
                navigateBack(null);
            }
            val onItemTap = fun(item: ClListViewItem) {
                // A null label becomes empty and is ignored, so only labelled rows are picked.
                val label = item.label ?: "";
                if (label != "") {
                    pick(label);
                }
            }
            ;
            // Taps are ignored while locating. After a failure or with no city the tap starts a
            // new attempt with a toast; otherwise it picks the located city.
            val clickCurrent = fun() {
                if (locationLoading.value) {
                    return;
                }
                if ((locationError.value) || (currentCity.value == "")) {
                    ui.showToast(ClToastOptions(message = "重新定位中..."));
                    // Loading is set before locate so the row shows the loading text until a
                    // callback arrives.
                    locationLoading.value = true;
                    locationError.value = false;
                    currentCity.value = "";
                    locate();
                } else {
                    pick(currentCity.value);
                }
            }
            ;
            // Resets the same three refs as the retry branch of clickCurrent, but without a toast;
            // it is also used for the first attempt.
            val retryLocation = fun() {
                locationLoading.value = true;
                locationError.value = false;
                currentCity.value = "";
                locate();
            }
            ;
            onLoad(fun(options: OnLoadOptions?) {
                // A missing type option is stored as empty, which makes pick emit "end".
                type.value = options?.get("type") ?: "";
                // 获取定位 provider
                val provider: GetProviderSyncSuccess = getProviderSync(GetProviderSyncOptions("location"));
                // Only the first provider returned is used.
                if (provider.providerObjects.length > 0) {
                    providerId.value = provider.providerObjects[0].id;
                }
                loadCities();
            }
            );
            onReady(fun() {
                // Locating starts on ready, after onLoad has set providerId.
                retryLocation();
            }
            );
            // Re-run on each reactive change and returns the root column view.
            return fun(): Any? {
                val _component_cl_input = resolveEasyComponent("cl-input", GenUniModulesCoolUiComponentsClInputClInputClass);
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass);
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass);
                val _component_cl_list_view = resolveEasyComponent("cl-list-view", GenUniModulesCoolUiComponentsClListViewClListViewClass);
                return _cE("view", _uM("class" to "flex flex-col bg--bracket-start--hash-F9FAFB-bracket-end-", "style" to _nS(_uM("flex" to "1"))), _uA(
                    _cV(_component_cl_topbar, _uM("safe-area-top" to "", "background-color" to "#F9FAFB"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cV(_component_cl_input, _uM("modelValue" to keyword.value, "onUpdate:modelValue" to fun(`$event`: String){
                                keyword.value = `$event`;
                            }
                            , "placeholder" to "请输入城市名或拼音", "border" to false, "pt" to _uO("className" to "bg--bracket-start--hash-fff-bracket-end- -important-rounded--bracket-start-20rpx-bracket-end- ml--bracket-start-60rpx-bracket-end- mr--bracket-start-20rpx-bracket-end-")), null, 8, _uA(
                                "modelValue",
                                "onUpdate:modelValue"
                            ))
                        );
                    }
                    ), "_" to 1)),
                    if (keyword.value == "") {
                        // The current-position block is shown only while the keyword is empty;
                        // otherwise a v-if placeholder comment takes its place.
                        _cE("view", _uM("key" to 0, "class" to "bg--bracket-start--hash-fff-bracket-end- px--bracket-start-15px-bracket-end- pt--bracket-start-14px-bracket-end- pb--bracket-start-16px-bracket-end- mb--bracket-start-8px-bracket-end-"), _uA(
                            _cE("text", _uM("class" to "text--bracket-start--hash-898989-bracket-end- text-xs"), "当前位置"),
                            _cE("view", _uM("class" to "flex flex-row items-center mt--bracket-start-10px-bracket-end-", "onClick" to clickCurrent), _uA(
                                _cV(_component_cl_icon, _uM("name" to "map-pin-fill", "size" to 18, "color" to "#FE7002")),
                                if (isTrue(locationLoading.value)) {
                                    // Three states in priority order: loading text first, then the
                                    // known city, then the failure text inviting a retry.
                                    _cE("text", _uM("key" to 0, "class" to "text--bracket-start--hash-898989-bracket-end- text-base ml--bracket-start-6px-bracket-end-"), "定位中...")
                                } else if (currentCity.value != "") {
                                    _cE("text", _uM("key" to 1, "class" to "text--bracket-start--hash-323233-bracket-end- text-base ml--bracket-start-6px-bracket-end-"), _tD(currentCity.value), 1)
                                } else {
                                    _cE("text", _uM("key" to 2, "class" to "text--bracket-start--hash-898989-bracket-end- text-base ml--bracket-start-6px-bracket-end-"), "定位失败，点击重试")
                                }
                            ))
                        ))
                    } else {
                        _cC("v-if", true)
                    }
                    ,
                    _cV(_component_cl_list_view, _uM("data" to cityItems.value, "item-height" to 50, "header-height" to 32, "pt" to _uO("className" to "flex-1 relative z--bracket-start-0-bracket-end-"), "onItemTap" to onItemTap), _uM("header" to withScopedSlotCtx(fun(item: GenUniModulesCoolUiComponentsClListViewClListViewSlotDataHeader): UTSArray<Any> {
                        // Each group header shows its index letter.
                        return _uA(
                            _cE("text", _uM("class" to "text--bracket-start--hash-898989-bracket-end- text-xs px--bracket-start-10px-bracket-end-"), _tD(item.index), 1)
                        );
                    }
                    ), "item" to withScopedSlotCtx(fun(slot: GenUniModulesCoolUiComponentsClListViewClListViewSlotDataItem): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to "flex flex-row items-center px--bracket-start-15px-bracket-end- bg--bracket-start--hash-fff-bracket-end-", "style" to _nS(_uM("height" to (slot.item.height + "px")))), _uA(
                                _cE("text", _uM("class" to "text--bracket-start--hash-323233-bracket-end- text-base"), _tD(slot.data.label), 1)
                            ), 4)
                        );
                    }
                    ), "_" to 1), 8, _uA(
                        "data"
                    ))
                ), 4);
            }
            ;
        }
        ;
        /**
         * Component options: an empty style table and no props, emits, injections or child
         * components are declared for this page.
         */
        var name = "IndexCity";
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props: Map<String, Map<String, Any?>> = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = UTSArray();
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
