/*
 * Holds an entry's name, model, and province and city names and codes, plus its NumberCol list.
 * Every string defaults to empty, so only numberColList must be passed when constructing.
 */
package com.lanrivik.ralvolix.entity

import java.util.ArrayList

data class TabBean(
    val name: String = "",
    val model: String = "",
    val province: String = "",
    val city: String = "",
    val provinceCode: String = "",
    val cityCode: String = "",
    val numberColList: ArrayList<NumberCol>,
)
