// Stands in for the uni-app x module DCloudUniMakePhoneCall: options of makePhoneCall.
package uts.sdk.modules.DCloudUniMakePhoneCall

open class MakePhoneCallOptions(var phoneNumber: String)
