/*
 * Declares SubmitOrderEntity as an empty class with no properties or methods.
 */
package com.lanrivik.ralvolix.entity

class SubmitOrderEntity {
}
