package uni.UNIF3345D3

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.switchTab
import io.dcloud.uniapp.framework.extapi.NavigateBackOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.SwitchTabOptions
import io.dcloud.uniapp.framework.getCurrentPages
import java.net.URLEncoder

open class Router {
    /**
     * Appends query as key=value pairs with URL-encoded values (after "&" when url already has a
     * query); a tab page url switches tabs instead of opening a page.
     */
    open fun push(options: PushOptions) {
        var url = options.url
        val query = options.query
        if (query != null && query.isNotEmpty()) {
            // URLEncoder encodes a space as "+" (form style), so "+" is turned into "%20". For
            // example, {name: "a b"} gives "?name=a%20b". A null value gives "name=", and keys are
            // not encoded.
            url += (if (url.contains("?")) "&" else "?") + query.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value?.toString() ?: "", "UTF-8").replace("+", "%20") }
        }
        // The query and leading "/" are dropped so the path can be compared with
        // TabBarItem.pagePath.
        val path = url.substringBefore("?").removePrefix("/")
        // If tabBar.list is null, no url counts as a tab, so navigateTo is always used.
        if (ctx.tabBar.list?.find { it.pagePath == path } != null) {
            switchTab(SwitchTabOptions(url = url))
        } else {
            navigateTo(NavigateToOptions(url = url))
        }
    }
    open fun to(url: String) {
        push(PushOptions(url = url))
    }
    open fun back(options: BackOptions? = null) {
        // A null delta leaves navigateBack's own default.
        navigateBack(NavigateBackOptions(delta = options?.delta))
    }
    /**
     * Route of the top page, without the leading "/".
     */
    open fun path(): String {
        // Gives "" when no page is open.
        return getCurrentPages().lastOrNull()?.route ?: ""
    }
}
