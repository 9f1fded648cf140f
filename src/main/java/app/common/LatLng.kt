/*
 * Pairs a latitude and longitude, compared and hashed by both values.
 */
package app.common

data class LatLng(val latitude: Double, var longitude: Double)
