/*
 * Subclasses TypeToken with Any as the captured type, so no specific class is recorded.
 */
package uni.UNIF3345D3

import io.dcloud.uts.gson.reflect.TypeToken

class IndexRequestTypeToken2 : TypeToken<Any>() {
}
