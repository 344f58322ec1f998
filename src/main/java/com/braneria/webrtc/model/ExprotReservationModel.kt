/*
 * Holds export name, image, user count and a mutable Reservation list.
 */
package com.braneria.webrtc.model

import java.util.ArrayList

data class ExprotReservationModel(
    val exportImg: String,
    val exportName: String,
    val reservationList: ArrayList<Reservation>,
    val userCount: Int
)
