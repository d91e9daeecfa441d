/*
 * Shows a centred popup where the user picks one vehicle type from a list fetched from the server,
 * then reports the choice to the parent. Setup starts loading the list as soon as the component is
 * created, and it also exposes the loader so the parent can reload it. Visibility is two-way bound
 * through modelValue. Each time the popup opens, the local selection is reset from the carTypeCode
 * prop. Taps toggle that local selection, and confirm emits the name and code, then closes the
 * popup. The render function lays the items out in a wrapping grid, four to a row.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.setRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.useModel
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.rem
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO

open class GenPagesIndexComponentsVehiclePopup : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}

    /**
     * Required by the props spec. It is only read when the popup opens, to seed the local
     * selection, and the component never writes it.
     */
    open var carTypeCode: Number by `$props`
    open var modelValue: Boolean by `$props`
    /**
     * Reads and writes go through the exposed map, so this accessor only works after setup has run
     * `__expose` with the loader.
     */
    open var loadCarList: () -> UTSPromise<Unit>
        get() {
            return unref(this.`$exposed`.get("loadCarList")) as () -> UTSPromise<Unit>
        }
        set(value) {
            setRefValue(this.`$exposed`, "loadCarList", value)
        }
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup = fun(props: GenPagesIndexComponentsVehiclePopup, ctx: SetupContext): Any? {
            val __expose = ctx.expose
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesIndexComponentsVehiclePopup
            val _cache = __ins.renderCache
            val bury = useBury()
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Writing visible.value emits update:modelValue. The parent's v-model therefore sees
            // the popup close after confirm or a tap outside.
            val visible = useModel<Boolean>(__ins.props, "modelValue")
            val carList = ref(UTSArray<CarItem>())
            // The list is replaced only when the response status is "0" and data is non-null. Any
            // other response leaves the previous list as it was. Each entry's carModel must be a
            // String and carModelCode a Number, or the cast throws.
            val loadCarList = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    val res = await(request(RequestOptions__1(url = "/order/vehicleCombine/listRecommend")))
                    if (res.status == "0" && res.data != null) {
                        carList.value = (res.data as UTSArray<UTSJSONObject>).map(fun(item): CarItem {
                            return CarItem(carType = item.get("carModel") as String, carTypeCode = item.get("carModelCode") as Number)
                        }
                        )
                    }
                }
                )
            }
            // This call is not awaited. If the popup opens before the response arrives, the lookup
            // in the watch finds nothing. The code is still copied, but the name stays "".
            loadCarList()
            val carTypeName = ref("")
            // 0 marks "nothing selected". selectCar sets it back to 0 on deselect.
            val carTypeCodeRef = ref<Number>(0)
            // The watch acts only when visible turns true. Closing leaves the selection untouched
            // until the next open. For example, with prop 3 and a list entry {code 3, "X"},
            // opening sets code 3 and name "X". If 3 is absent from the list, the code is 3 and
            // the name is "".
            watch(visible, fun(val_: Boolean){
                if (val_) {
                    carTypeCodeRef.value = props.carTypeCode
                    val target = carList.value.find(fun(item): Boolean {
                        return numberEquals(item.carTypeCode, props.carTypeCode)
                    }
                    )
                    carTypeName.value = target?.carType ?: ""
                }
            }
            )
            // Tapping the already selected car type clears the selection
            fun selectCar(item: CarItem) {
                if (numberEquals(carTypeCodeRef.value, item.carTypeCode)) {
                    carTypeName.value = ""
                    carTypeCodeRef.value = 0
                } else {
                    carTypeName.value = item.carType
                    carTypeCodeRef.value = item.carTypeCode
                    // The analytics event fires only on a new selection, never on clearing. It
                    // sends JSON whose "carType" key holds the numeric code, not the name.
                    bury.carTypeSelect(JSON.stringify(_uO("carType" to item.carTypeCode)))
                }
            }
            // Emits whatever the local state holds, so a cleared selection is sent as "" and 0.
            // The parent's carTypeCode is not changed here. It only changes if the parent handles
            // the confirm event.
            fun onConfirm() {
                emit("confirm", carTypeName.value, carTypeCodeRef.value)
                visible.value = false
            }
            // Makes loadCarList reachable from the parent through a component ref, matching the
            // accessor on the class.
            __expose(_uM("loadCarList" to loadCarList))
            return fun(): Any? {
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                return _cV(resolveEasyComponent("cl-popup", GenUniModulesCoolUiComponentsClPopupClPopupClass), _uM("modelValue" to visible.value, "onUpdate:modelValue" to fun(`$event`: Boolean){
                    visible.value = `$event`
                }
                , "direction" to "center", "show-header" to false, "show-close" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "w--bracket-start-690rpx-bracket-end- bg--bracket-start--hash-fff-bracket-end- rounded--bracket-start-20rpx-bracket-end- px--bracket-start-30rpx-bracket-end- py--bracket-start-40rpx-bracket-end-"), _uA(
                            _cE("view", _uM("class" to "w-full flex justify-center mb--bracket-start-30rpx-bracket-end-"), _uA(
                                _cE("text", _uM("class" to "text--bracket-start-17px-bracket-end- text--bracket-start--hash-222-bracket-end- font-bold"), "选择被托运车型")
                            )),
                            _cE("view", _uM("class" to "flex flex-row flex-wrap"), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(carList.value, fun(item, index, __index, _cached): Any {
                                    // Items are keyed by carTypeCode, and the active class applies
                                    // when the code matches the local selection. The right margin
                                    // is dropped on every fourth item. For example, index 3 gives
                                    // (3+1) rem 4 = 0, so 0rpx, while index 2 gives 3, so 20rpx.
                                    // Four 142rpx items plus three 20rpx gaps make 628rpx, which
                                    // fits the 630rpx left inside the 690rpx card after 30rpx
                                    // padding on each side.
                                    return _cE("view", _uM("key" to item.carTypeCode, "class" to _nC(_uA(
                                        "vehicle-item w--bracket-start-142rpx-bracket-end- h--bracket-start-68rpx-bracket-end- bg--bracket-start--hash-F3F3F5-bracket-end- rounded--bracket-start-6rpx-bracket-end- flex justify-center items-center relative",
                                        _uM("vehicle-item--active" to numberEquals(carTypeCodeRef.value, item.carTypeCode))
                                    )), "style" to _nS(_uM("marginRight" to (if (!(numberEquals(rem(index + 1, 4), 0))) {
                                        "20rpx"
                                    } else {
                                        "0rpx"
                                    }
                                    ), "marginBottom" to "20rpx")), "onClick" to fun(){
                                        // Taps are routed through selectCar, so a second tap on
                                        // the same item clears the selection instead of
                                        // re-emitting the analytics event.
                                        selectCar(item)
                                    }
                                    ), _uA(
                                        _cE("text", _uM("class" to "text-sm text--bracket-start--hash-222-bracket-end-", "style" to _nS(_uM("color" to (if (numberEquals(carTypeCodeRef.value, item.carTypeCode)) {
                                            "#0080ff"
                                        } else {
                                            "#222"
                                        }
                                        )))), _tD(item.carType), 5),
                                        if (numberEquals(carTypeCodeRef.value, item.carTypeCode)) {
                                            // The corner check mark is rendered only for the
                                            // selected item, and it is offset by -2rpx to sit over
                                            // the 2rpx active border.
                                            _cE("image", _uM("key" to 0, "class" to "absolute top--bracket-start--2rpx-bracket-end- right--bracket-start--2rpx-bracket-end- w--bracket-start-26rpx-bracket-end- h--bracket-start-20rpx-bracket-end-", "src" to "/static/images/choosen-icon.png", "mode" to "scaleToFill"))
                                        } else {
                                            // A comment placeholder keeps the child positions
                                            // stable when the check mark is absent.
                                            _cC("v-if", true)
                                        }
                                    ), 14, _uA(
                                        "onClick"
                                    ))
                                }
                                ), 128)
                            )),
                            _cV(_component_cl_button, _uM("pt" to _uO("className" to "mt--bracket-start-30rpx-bracket-end- -important-h--bracket-start-90rpx-bracket-end- -important-rounded--bracket-start-20rpx-bracket-end-", "label" to _uO("color" to "#fff")), "color" to "#0080FF", "onClick" to ::onConfirm), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                // The button only triggers onConfirm. It does not validate that a
                                // vehicle type was chosen.
                                return _uA(
                                    " 提交 "
                                )
                            }
                            ), "_" to 1))
                        ))
                    )
                }
                ), "_" to 1), 8, _uA(
                    "modelValue",
                    "onUpdate:modelValue"
                ))
            }
        }
        var name: String = "VehiclePopup"
        /**
         * Built lazily, once, by normalising styles0. The class names used in the render function
         * that are not defined here rely on styles from elsewhere.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Active items get a light blue fill, blue text and a 2rpx solid blue border on
                // all four sides. The border matches the check mark offset.
                return _uM("vehicle-item--active" to _pS(_uM("backgroundColor" to "#e6f2ff", "color" to "#0080ff", "borderTopWidth" to "2rpx", "borderRightWidth" to "2rpx", "borderBottomWidth" to "2rpx", "borderLeftWidth" to "2rpx", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#0080ff", "borderRightColor" to "#0080ff", "borderBottomColor" to "#0080ff", "borderLeftColor" to "#0080ff")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Besides confirm with (name, code), update:modelValue is declared so that writes through
         * useModel reach the parent.
         */
        var emits: Map<String, Any?> = _uM("confirm" to null, "update:modelValue" to null)
        /**
         * modelValue defaults to false, so the popup starts hidden when the parent does not bind
         * it. carTypeCode has no default because it is required.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("carTypeCode" to _uM("type" to "Number", "required" to true), "modelValue" to _uM("type" to "Boolean", "default" to false)))
        /**
         * Only modelValue is listed, the Boolean prop among the two.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "modelValue"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
