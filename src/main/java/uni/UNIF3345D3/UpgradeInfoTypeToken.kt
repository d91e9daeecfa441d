/*
 * Subclasses TypeToken to capture UpgradeInfo as a runtime type for parsing.
 */
package uni.UNIF3345D3

import io.dcloud.uts.gson.reflect.TypeToken

class UpgradeInfoTypeToken : TypeToken<UpgradeInfo>() {
}
