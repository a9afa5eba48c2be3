package app.events

/**
 * Groups five mutable schedule query fields; only cameFor and amPm must be non-null.
 */
class ScheduleQuery(
    var cameFor: String,
    var value: String?,
    var date: String?,
    var time: String?,
    var amPm: String
)
