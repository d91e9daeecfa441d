/*
 * Carries one tracking event as a UTS object: who triggered it and when, the event type, source
 * and name, device OS, model, brand, screen size and network, a phone number and a custom-data
 * string.
 */
package uni.UNIF3345D3

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class BuryBody (
  @JsonNotNull
  var distinctId: String,
  @JsonNotNull
  var customerId: String,
  @JsonNotNull
  var userType: String,
  @JsonNotNull
  var eventTime: String,
  @JsonNotNull
  var eventType: String,
  @JsonNotNull
  var eventSource: String,
  @JsonNotNull
  var appEntitySource: Number,
  @JsonNotNull
  var os: String,
  @JsonNotNull
  var osVersion: String,
  @JsonNotNull
  var model: String,
  @JsonNotNull
  var brand: String,
  @JsonNotNull
  var heightWidth: String,
  @JsonNotNull
  var networkType: String,
  @JsonNotNull
  var phone: String,
  @JsonNotNull
  var eventName: String,
  @JsonNotNull
  var customData: String
) : UTSObject()
