/*
 * Pairs a mutable list of CommDetail records with one TotalComm summary.
 */
package com.lanrivik.ralvolix.entity

data class BriveToBean(
    var commDetails: List<CommDetail>,
    val totalComm: TotalComm
)
