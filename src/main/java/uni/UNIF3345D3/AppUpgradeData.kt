/*
 * Holds one app-upgrade record as a UTS object, with separate version name, version number,
 * download and forced-upgrade fields for Android, iOS and a wgt package, plus one shared upgrade
 * log.
 */
package uni.UNIF3345D3

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AppUpgradeData (
	@JsonNotNull
	var id: Number,
	@JsonNotNull
	var appEntity: Number,
	@JsonNotNull
	var androidVersionName: String,
	@JsonNotNull
	var androidVersionNum: String,
	@JsonNotNull
	var androidDownload: String,
	@JsonNotNull
	var androidForcedUpgrade: Number,
	@JsonNotNull
	var iosVersionName: String,
	@JsonNotNull
	var iosVersionNum: String,
	@JsonNotNull
	var iosDownload: String,
	@JsonNotNull
	var iosForcedUpgrade: Number,
	@JsonNotNull
	var wgtVersionName: String,
	@JsonNotNull
	var wgtVersionNum: String,
	@JsonNotNull
	var wgtDownload: String,
	@JsonNotNull
	var wgtAppId: String,
	@JsonNotNull
	var wgtForcedUpgrade: Number,
	@JsonNotNull
	var upgradeLog: String
) : UTSObject()
