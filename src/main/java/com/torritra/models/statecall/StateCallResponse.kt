package com.torritra.models.statecall

import com.torritra.models.onboarding.Language
import com.torritra.models.profile.OrganiserSettingItem
import com.google.gson.annotations.SerializedName as b_2

/**
 * The event's set-up at start: its settings, tabs, features, languages and consent texts; the
 * StateCall table keeps it per event.
 */
data class StateCallResponse(
    @field:b_2("flag") val flag: String? = null,
    @field:b_2("leaderboardAwardText") val leaderboardAwardText: String? = null,
    @field:b_2("showWebChat") val showWebChat: String? = null,
    @field:b_2("isOtpLogin") val isOtpLogin: String? = null,
    @field:b_2("eventData") val eventData: List<EventDataItem>? = null,
    @field:b_2("otpType") val otpType: String? = null,
    @field:b_2("communityUrl") val communityUrl: String? = null,
    @field:b_2("isNewDashboard") val isNewDashboard: String? = null,
    @field:b_2("isPhysicalMeet") val isPhysicalMeet: String? = null,
    @field:b_2("features") val features: List<FeaturesItem>? = null,
    @field:b_2("isLookingForMandatory") val isLookingForMandatory: String? = null,
    @field:b_2("isIndustryMandatory") val isIndustryMandatory: String? = null,
    @field:b_2("showWebNotification") val showWebNotification: String? = null,
    @field:b_2("showWebLeaderbard") val showWebLeaderbard: String? = null,
    @field:b_2("mobileTab") val mobileTab: List<MobileTabItem?>? = null,
    @field:b_2("eventType") val eventType: String? = null,
    @field:b_2("communitySetting") val communitySetting: List<OrganiserSettingItem?>? = null,
    @field:b_2("isSsoConnected") val isSsoConnected: Int? = null,
    @field:b_2("otpIdName") val otpIdName: String? = null,
    @field:b_2("videoLength") val videoLength: String? = null,
    @field:b_2("memberGroup") val memberGroup: List<MemberGroupItem>? = null,
    @field:b_2("isInterestMandatory") val isInterestMandatory: String? = null,
    @field:b_2("webTab") val webTab: List<WebTabItem?>? = null,
    @field:b_2("message") val message: String? = null,
    @field:b_2("showSessionTabStream") val showSessionTabStream: String? = null,
    @field:b_2("accessToken") val accessToken: String? = null,
    @field:b_2("leaderboardAwardTitle") val leaderboardAwardTitle: String? = null,
    @field:b_2("eventId") val eventId: Int? = null,
    @field:b_2("eventName") val eventName: String? = null,
    @field:b_2("isWebappMultiskinSupport") val isWebappMultiskinSupport: String? = null,
    @field:b_2("communityBanner") val communityBanner: String? = null,
    @field:b_2("previewData") val previewData: String? = null,
    @field:b_2("otpIdType") val otpIdType: String? = null,
    @field:b_2("supportedLanguages") val supportedLanguages: List<Language>? = null,
    @field:b_2("eventSettings") val eventSettings: EventSettings? = null,
    @field:b_2("gdpr") val gdpr: Gdpr? = null,
    @field:b_2("sponsorAdsData") val sponsorAdsData: SponsorAdsData? = null
)
