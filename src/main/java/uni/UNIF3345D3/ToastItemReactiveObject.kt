/*
 * Wraps a ToastItem so that every property read and write goes through the reactive layer of the
 * io.dcloud.uniapp.vue library. Each getter passes the raw object, the property name, its current
 * raw value and the readonly and shallow flags to _tRG, and returns what it gives back. Each
 * setter first asks __v_canSet, then stores the value on the raw object and passes the key, old
 * value and new value to _tRS. The raw ToastItem is the shared state: wrappers made by __v_clone
 * point at the same instance, so a change made through one is seen by all.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The superclass is built from copies of the raw fields, but the overridden properties below never
 * read those copies; they always go to __v_raw.
 */
class ToastItemReactiveObject(
    __v_raw: ToastItem,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
    ): ToastItem(__v_raw.id, __v_raw.visible, __v_raw.isOpen, __v_raw.icon, __v_raw.image, __v_raw.message, __v_raw.position, __v_raw.duration)
    , IUTSReactive<ToastItem> {
        override var __v_raw: ToastItem
        override var __v_isReadonly: Boolean
        override var __v_isShallow: Boolean
        override var __v_skip: Boolean
        init{
            this.__v_raw = __v_raw
            this.__v_isReadonly = __v_isReadonly
            this.__v_isShallow = __v_isShallow
            this.__v_skip = __v_skip
        }
        /**
         * Returns a new wrapper over the same raw object with different flags, so a readonly or
         * shallow view still reads from and writes to the one shared ToastItem.
         */
        override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ToastItemReactiveObject {
            return ToastItemReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
        }
        override var id: Number
            get() {
                return _tRG(this.__v_raw, "id", this.__v_raw.id, this.__v_isReadonly, this.__v_isShallow)
            }
            set(value){
                // When __v_canSet refuses the key, the assignment is dropped: the raw object keeps
                // its value and _tRS is not called.
                if (!this.__v_canSet("id"))
                {
                    return
                }
                // The old value is read before the write so that _tRS gets both; for example,
                // setting id from 1 to 2 stores 2 on the raw object, then calls _tRS(raw, "id", 1,
                // 2).
                var __v_old = this.__v_raw.id
                this.__v_raw.id = value
                _tRS(this.__v_raw, "id", __v_old, value)
            }
        override var visible: Boolean
            get() {
                return _tRG(this.__v_raw, "visible", this.__v_raw.visible, this.__v_isReadonly, this.__v_isShallow)
            }
            set(value){
                if (!this.__v_canSet("visible"))
                {
                    return
                }
                var __v_old = this.__v_raw.visible
                this.__v_raw.visible = value
                _tRS(this.__v_raw, "visible", __v_old, value)
            }
        override var isOpen: Boolean
            get() {
                return _tRG(this.__v_raw, "isOpen", this.__v_raw.isOpen, this.__v_isReadonly, this.__v_isShallow)
            }
            set(value){
                if (!this.__v_canSet("isOpen"))
                {
                    return
                }
                var __v_old = this.__v_raw.isOpen
                this.__v_raw.isOpen = value
                _tRS(this.__v_raw, "isOpen", __v_old, value)
            }
        /**
         * icon is nullable, so null passes through the getter and setter like any other value and
         * can reach _tRS as the old or the new value.
         */
        override var icon: String?
            get() {
                return _tRG(this.__v_raw, "icon", this.__v_raw.icon, this.__v_isReadonly, this.__v_isShallow)
            }
            set(value){
                if (!this.__v_canSet("icon"))
                {
                    return
                }
                var __v_old = this.__v_raw.icon
                this.__v_raw.icon = value
                _tRS(this.__v_raw, "icon", __v_old, value)
            }
        override var image: String?
            get() {
                return _tRG(this.__v_raw, "image", this.__v_raw.image, this.__v_isReadonly, this.__v_isShallow)
            }
            set(value){
                if (!this.__v_canSet("image"))
                {
                    return
                }
                var __v_old = this.__v_raw.image
                this.__v_raw.image = value
                _tRS(this.__v_raw, "image", __v_old, value)
            }
        override var message: String
            get() {
                return _tRG(this.__v_raw, "message", this.__v_raw.message, this.__v_isReadonly, this.__v_isShallow)
            }
            set(value){
                if (!this.__v_canSet("message"))
                {
                    return
                }
                var __v_old = this.__v_raw.message
                this.__v_raw.message = value
                _tRS(this.__v_raw, "message", __v_old, value)
            }
        override var position: String
            get() {
                return _tRG(this.__v_raw, "position", this.__v_raw.position, this.__v_isReadonly, this.__v_isShallow)
            }
            set(value){
                if (!this.__v_canSet("position"))
                {
                    return
                }
                var __v_old = this.__v_raw.position
                this.__v_raw.position = value
                _tRS(this.__v_raw, "position", __v_old, value)
            }
        override var duration: Number
            get() {
                return _tRG(this.__v_raw, "duration", this.__v_raw.duration, this.__v_isReadonly, this.__v_isShallow)
            }
            set(value){
                if (!this.__v_canSet("duration"))
                {
                    return
                }
                var __v_old = this.__v_raw.duration
                this.__v_raw.duration = value
                _tRS(this.__v_raw, "duration", __v_old, value)
            }
}
