/*
 * Holds one shareSearch string with no default, so every construction must supply it.
 */
package com.lanrivik.ralvolix.entity

class SearchEntity(
    var shareSearch: String
)
