/*
 * Subclasses TypeToken to capture AppUpgradeData as a runtime type for parsing.
 */
package uni.UNIF3345D3

import io.dcloud.uts.gson.reflect.TypeToken

class AppUpgradeDataTypeToken : TypeToken<AppUpgradeData>() {
}
