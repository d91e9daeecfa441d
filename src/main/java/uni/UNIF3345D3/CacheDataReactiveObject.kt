/*
 * A reactive proxy over a raw CacheData. Reads and writes of key go to the raw object through _tRG
 * and _tRS, and the proxy keeps its readonly, shallow and skip flags.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class CacheDataReactiveObject(
  __v_raw: CacheData,
  __v_isReadonly: Boolean,
  __v_isShallow: Boolean,
  __v_skip: Boolean,
  ) :  CacheData (
  key = __v_raw.key,
  ), IUTSReactive<CacheData> {
    override var __v_raw: CacheData = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): CacheDataReactiveObject {
      // The clone shares the same raw object, so both proxies read and write one key.
      return CacheDataReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip) 
    }
    override var key: Number
      get() {
        // The proxy's own copied key is never read, because the getter always goes to __v_raw.
        return _tRG(__v_raw, "key", __v_raw.key, __v_isReadonly, __v_isShallow)
      }
      set(value) {
        // The write is dropped silently when __v_canSet rejects "key".
        if(!__v_canSet("key")) {
          return
        }
        // The old value is captured before the assignment, so _tRS receives both the old and the
        // new values.
        val oldValue_key = __v_raw.key
        __v_raw.key = value
        _tRS(__v_raw, "key", oldValue_key, value)
      }

}
