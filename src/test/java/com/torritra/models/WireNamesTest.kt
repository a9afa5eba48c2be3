package com.torritra.models

import com.google.gson.Gson
import com.torritra.models.statecall.MemberGroupItem
import org.junit.Assert.assertEquals
import org.junit.Test

/** The server's answers use their own key names; the models map them with Gson's @SerializedName. */
class WireNamesTest {
    @Test
    fun memberGroupReadsTheServersKeys() {
        val json = """{"name":"Speakers","_id":"g7","attendance_type":"HYBRID","is_show_qr":1}"""
        val item = Gson().fromJson(json, MemberGroupItem::class.java)
        assertEquals(MemberGroupItem("Speakers", "g7", "HYBRID", 1), item)
    }
}
