/*
 * Subclasses TypeToken to capture Response as a runtime type for parsing.
 */
package uni.UNIF3345D3

import io.dcloud.uts.gson.reflect.TypeToken

class IndexRequestResponseTypeToken : TypeToken<Response>() {
}
