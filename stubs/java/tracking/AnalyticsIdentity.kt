// Stand-in for the Giphy SDK's analytics id, which the Giphy glue names tracking.AnalyticsIdentity:
// the key and flags the API client sends with its requests.
package tracking

class AnalyticsIdentity(val apiKey: String, val submitSessionImmediately: Boolean, val verificationMode: Boolean)
