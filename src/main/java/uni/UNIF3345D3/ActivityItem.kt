/*
 * Holds one activity record with its id, pop flag, status, background and coupon list, and builds
 * ActivityItemReactiveObject as its reactive view.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class ActivityItem(
  @JsonNotNull
  open var activityId: Number,
  @JsonNotNull
  open var needPop: Boolean = false,
  @JsonNotNull
  open var status: Number,
  @JsonNotNull
  open var background: String,
  @JsonNotNull
  open var coupons: UTSArray<CouponItem__1>
) : UTSReactiveObject() {
  /**
   * The wrapper takes this instance as its raw target, so reads and writes through it reach these
   * same fields.
   */
  override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
      return ActivityItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
  }
}
