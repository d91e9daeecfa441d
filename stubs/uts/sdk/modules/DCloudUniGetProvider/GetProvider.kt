// Stands in for the uni-app x module DCloudUniGetProvider: options and result of getProviderSync.
package uts.sdk.modules.DCloudUniGetProvider

import io.dcloud.uts.UTSArray

open class GetProviderSyncOptions(var service: String)

open class UniProvider(var id: String, var description: String)

open class GetProviderSyncSuccess(var service: String, var providerIds: UTSArray<String>, var providerObjects: UTSArray<UniProvider>)
