package com.valdaren.module_group.ui.fragment

/**
 * Top-level flag: a single value for the whole process, shared by all users.
 */
var shouldRefreshFocus = false
