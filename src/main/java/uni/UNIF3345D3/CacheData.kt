/*
 * A reactive holder for one numeric key. __v_create wraps it in CacheDataReactiveObject with the
 * readonly, shallow and skip flags.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class CacheData(
  @JsonNotNull
  open var key: Number
) : UTSReactiveObject() {
  override fun __v_create(
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
  ): UTSReactiveObject {
    return CacheDataReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
  }
}
