package com.torritra.analytics

/** Names the event tracking uses; each constant is sent as its name. */
class AnalyticsEnum {

    /** Where an event goes: the analytics client, or the app's own backend. */
    enum class AnalyticsModeEnum {
        AMPLITUDE,
        TORRITRA
    }

    /** The ACTION of a backend analytics record. */
    enum class TorritraAnalyticsActionEnum {
        CTA_CLICK,
        EMAIL_ID,
        PDFDOWNLOAD,
        PRODUCT_VIEW,
        PRODUCT_VIDEO_VIEW,
        RECEPTION_BANNER,
        SOCIAL_LINK
    }

    /** The TYPE of a backend analytics record: whose profile or booth it is about. */
    enum class TorritraAnalyticsTypeEnum {
        ATTENDEE,
        EXHIBITOR,
        SPEAKER
    }

    /** The SOCIAL_ACCOUNT of a SOCIAL_LINK record. */
    enum class TorritraSocialAccountsEnum {
        FACEBOOK,
        INSTAGRAM,
        LINKEDIN,
        TWITTER,
        WEBSITE,
        WHATSAPP
    }
}
