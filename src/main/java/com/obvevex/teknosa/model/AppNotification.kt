package com.obvevex.teknosa.model

/** A received push as the app keeps it in its notification list (stored as JSON with Gson). */
data class AppNotification(
    val type: String,
    val title: String?,
    val message: String?,
    val mediaUrl: String?,
    val route: String?,
    val read: Boolean,
    val time: Long
)
