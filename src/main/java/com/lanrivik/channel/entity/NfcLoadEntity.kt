/*
 * Holds seven required string fields, with no defaults or Gson annotations.
 */
package com.lanrivik.channel.entity

class NfcLoadEntity (
    var name:String,
    var sex:String,
    var address:String,
    var birthday:String,
    var startDate:String,
    var endDate:String,
    var idcard:String
)
