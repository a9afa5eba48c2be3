/*
 * Groups exhibitors under one label with an integer type tag.
 */
package com.torritra.models.dorteRex

data class ExhibitorsItemWrapper(
    var tpye: Int = 0,
    var label: String = "",
    var list: ArrayList<ExhibitorsItem> = arrayListOf()
)
