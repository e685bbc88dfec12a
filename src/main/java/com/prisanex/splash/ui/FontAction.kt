package com.prisanex.splash.ui

/** What the font page's main button does next. */
enum class FontAction { INSTALL, APPLY, REMOVE }
