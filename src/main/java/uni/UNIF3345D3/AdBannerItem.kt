/*
 * Holds one banner ad: an image URL, a numeric link type, a link and its parameter, plus the
 * factory for its reactive wrapper.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class AdBannerItem(
  @JsonNotNull
  open var picUrl: String,
  @JsonNotNull
  open var linkType: Number,
  @JsonNotNull
  open var link: String,
  @JsonNotNull
  open var linkParam: String
) : UTSReactiveObject() {
  /**
   * The wrapper keeps this instance as its raw target.
   */
  override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
      return AdBannerItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
  }
}
