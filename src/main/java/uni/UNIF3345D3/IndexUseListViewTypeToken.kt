/*
 * Subclasses TypeToken to capture ClListViewItem as a runtime type for parsing.
 */
package uni.UNIF3345D3

import io.dcloud.uts.gson.reflect.TypeToken

class IndexUseListViewTypeToken : TypeToken<ClListViewItem>() {
}
