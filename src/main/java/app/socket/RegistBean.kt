/*
 * Immutable value of four strings; equality, hashing and copy come from the data class.
 */
package app.socket

data class RegistBean(val appId:String,val deviceNumber:String,val hardwareNumber:String,val type:String)
