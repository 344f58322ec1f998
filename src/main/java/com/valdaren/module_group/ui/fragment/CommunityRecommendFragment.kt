package com.valdaren.module_group.ui.fragment

/**
 * Top-level flag, shared process-wide. The popular adapter sets it on item click.
 */
var shouldRefreshPopular = false
