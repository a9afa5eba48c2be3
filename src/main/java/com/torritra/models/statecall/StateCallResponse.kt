package com.torritra.models.statecall

import com.torritra.models.onboarding.Language
import com.torritra.models.profile.OrganiserSettingItem
import com.google.gson.annotations.SerializedName

/**
 * The event's set-up at start: its settings, tabs, features, languages and consent texts; the
 * StateCall table keeps it per event.
 */
data class StateCallResponse(
    @field:SerializedName("flag") val flag: String? = null,
    @field:SerializedName("leaderboardAwardText") val leaderboardAwardText: String? = null,
    @field:SerializedName("showWebChat") val showWebChat: String? = null,
    @field:SerializedName("isOtpLogin") val isOtpLogin: String? = null,
    @field:SerializedName("eventData") val eventData: List<EventDataItem>? = null,
    @field:SerializedName("otpType") val otpType: String? = null,
    @field:SerializedName("communityUrl") val communityUrl: String? = null,
    @field:SerializedName("isNewDashboard") val isNewDashboard: String? = null,
    @field:SerializedName("isPhysicalMeet") val isPhysicalMeet: String? = null,
    @field:SerializedName("features") val features: List<FeaturesItem>? = null,
    @field:SerializedName("isLookingForMandatory") val isLookingForMandatory: String? = null,
    @field:SerializedName("isIndustryMandatory") val isIndustryMandatory: String? = null,
    @field:SerializedName("showWebNotification") val showWebNotification: String? = null,
    @field:SerializedName("showWebLeaderbard") val showWebLeaderbard: String? = null,
    @field:SerializedName("mobileTab") val mobileTab: List<MobileTabItem?>? = null,
    @field:SerializedName("eventType") val eventType: String? = null,
    @field:SerializedName("communitySetting") val communitySetting: List<OrganiserSettingItem?>? = null,
    @field:SerializedName("isSsoConnected") val isSsoConnected: Int? = null,
    @field:SerializedName("otpIdName") val otpIdName: String? = null,
    @field:SerializedName("videoLength") val videoLength: String? = null,
    @field:SerializedName("memberGroup") val memberGroup: List<MemberGroupItem>? = null,
    @field:SerializedName("isInterestMandatory") val isInterestMandatory: String? = null,
    @field:SerializedName("webTab") val webTab: List<WebTabItem?>? = null,
    @field:SerializedName("message") val message: String? = null,
    @field:SerializedName("showSessionTabStream") val showSessionTabStream: String? = null,
    @field:SerializedName("accessToken") val accessToken: String? = null,
    @field:SerializedName("leaderboardAwardTitle") val leaderboardAwardTitle: String? = null,
    @field:SerializedName("eventId") val eventId: Int? = null,
    @field:SerializedName("eventName") val eventName: String? = null,
    @field:SerializedName("isWebappMultiskinSupport") val isWebappMultiskinSupport: String? = null,
    @field:SerializedName("communityBanner") val communityBanner: String? = null,
    @field:SerializedName("previewData") val previewData: String? = null,
    @field:SerializedName("otpIdType") val otpIdType: String? = null,
    @field:SerializedName("supportedLanguages") val supportedLanguages: List<Language>? = null,
    @field:SerializedName("eventSettings") val eventSettings: EventSettings? = null,
    @field:SerializedName("gdpr") val gdpr: Gdpr? = null,
    @field:SerializedName("sponsorAdsData") val sponsorAdsData: SponsorAdsData? = null
)
