package com.valdaren.module_common.business.publish

/**
 * Request code for the image selection result; keep it distinct from other request codes used by
 * the same screen.
 */
const val SELECT_IMAGE = 0x0101
