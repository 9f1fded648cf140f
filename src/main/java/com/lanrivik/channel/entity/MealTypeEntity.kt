/*
 * Holds an id and name pair, both required, with no defaults.
 */
package com.lanrivik.channel.entity

data class MealTypeEntity(
    var id:String,
    var name:String,
)
