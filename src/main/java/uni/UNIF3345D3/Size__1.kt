/*
 * Builds a font-size class string and scale helpers from a caller-supplied class callback and the
 * global config.fontSize. names, sizes and lineHeights are parallel thirteen-entry tables.
 * getIndex finds which name appears in className. ptClassName strips that name when a global font
 * size is configured.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.computed
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts.compareTo
import io.dcloud.uts.includes
import io.dcloud.uts.replace
import io.dcloud.uts.times

open class Size__1 {
    open lateinit var ptClassName: ComputedRef<String>
    var names: UTSArray<String> = _uA("text-xs", "text-sm", "text-md", "text-lg", "text-xl", "text-2xl", "text-3xl", "text-4xl", "text-5xl", "text-6xl", "text-7xl", "text-8xl", "text-9xl")
    var sizes: UTSArray<Number> = _uA<Number>(12, 14, 16, 18, 20, 24, 30, 36, 48, 60, 72, 96, 128)
    var lineHeights: UTSArray<Number> = _uA<Number>(16, 20, 24, 28, 28, 32, 36, 40, 1, 1, 1, 1, 1)
    /**
     * This placeholder is replaced in the constructor by a computed over cb.
     */
    var className: ComputedRef<String> = computed(fun(): String {
        return ""
    })
    open var getScale: () -> Number
    open var toScale: (number: Number) -> Number
    open var getIndex: () -> Number
    constructor(cb: (() -> String)?){
        this.getScale = fun(): Number {
            // With no configured font size the scale is 1, so toScale(16) gives 16; with fontSize
            // 1.25 it gives 20.
            return config.fontSize ?: 1
        }
        this.toScale = fun(number: Number): Number {
            return this.getScale() * number
        }
        this.getIndex = fun(): Number {
            val index: Number = this.names.findIndex(fun(s: String): Boolean {
                // The test is a substring match, so "p-2 text-lg" matches "text-lg" at index 3.
                return (this.className.value).includes(s)
            }
            )
            return if (index < 0) {
                // When no name matches, index 1 ("text-sm") is used.
                1
            } else {
                index
            }
        }
        this.className = computed(cb ?: fun(): String {
            return ""
        }
        )
        this.ptClassName = computed(fun(): String {
            if (config.fontSize == null) {
                // Without a global font size the caller's classes pass through unchanged.
                return this.className.value
            }
            val currentText = this.names[this.getIndex()]
            // The "-important-" form is removed first; otherwise removing the bare name would
            // leave a dangling "-important-" prefix. For example, "p-2 text-lg" becomes "p-2 ".
            return ((this.className.value).replace("-important-" + currentText, "")).replace(currentText, "")
        }
        )
    }
}
