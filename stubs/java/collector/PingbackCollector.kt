// Stand-in for the Giphy SDK's pingback collector, which the Giphy glue names collector.PingbackCollector
// (and tracking.PingbackSender). It would batch usage pingbacks to the Giphy host; none are sent here.
package collector

class PingbackCollector(
    val apiKey: String,
    val submitSessionImmediately: Boolean = false,
    val verificationMode: Boolean = false
)
