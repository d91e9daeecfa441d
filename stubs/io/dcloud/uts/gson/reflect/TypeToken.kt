// Stands in for the uni-app x runtime's io.dcloud.uts.gson.reflect: TypeToken.
package io.dcloud.uts.gson.reflect

/** Captures the type argument of its subclass, e.g. `class XTypeToken : TypeToken<X>()`. */
abstract class TypeToken<T> protected constructor() {
    val type: java.lang.reflect.Type =
        (javaClass.genericSuperclass as java.lang.reflect.ParameterizedType).actualTypeArguments[0]
}
