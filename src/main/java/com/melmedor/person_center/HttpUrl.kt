/*
 * Path constants for personal-center routes, one under /pt and one under /pb.
 */
package com.melmedor.person_center

const val personal_center = "/pt/personal-center/"

const val personal_center_action_index = "/pb/personal-center/action/index"
