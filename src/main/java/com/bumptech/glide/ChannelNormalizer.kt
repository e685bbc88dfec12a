package com.bumptech.glide

/** The install channel as the ad SDK groups traffic by: a missing channel is "default". */
fun normalizeChannel(channel: String): String =
    channel.trim().takeUnless { it.isEmpty() || it == "null" } ?: "default"
