// Stands in for the uts plugin utsOpenSchema: opening urls/schemes in other apps (the host prints them).
package uts.sdk.modules.utsOpenSchema

import io.dcloud.uniapp.runtime.hostReport

/** Asks the device to open [url]; the host prints `open: <url>`. */
fun openSchema(url: String) { hostReport("open: $url") }

/** True when [url] starts with one of the prefixes of the setting `uni.openSchemes`. */
fun canOpenURL(url: String): Boolean =
    System.getProperty("uni.openSchemes", "").split(",").map { it.trim() }.any { it.isNotEmpty() && url.startsWith(it) }
