package app.bottomsheet

/** Told the organisations and the date range (start and end millis) picked in the rooms filter. */
interface RoomFilterListener {
    fun onRoomFilterApply(organisationIds: ArrayList<String>, selectedDateRange: ArrayList<String>)
}
