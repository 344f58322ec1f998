package com.valdaren.module_group.ui.activity

/**
 * This is a top-level constant, so any file in this package can use it unqualified.
 */
const val SELECT_IMAGE = 0x0101
