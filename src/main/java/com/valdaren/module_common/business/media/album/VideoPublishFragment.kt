package com.valdaren.module_common.business.media.album

/**
 * Bundle keys for the media and circle id arguments.
 */
private const val ARG_PARAM_MEDIA = "ARG_PARAM_MEDIA"
private const val ARG_PARAM_CIRCLE_ID = "ARG_PARAM_CIRCLE_ID"
