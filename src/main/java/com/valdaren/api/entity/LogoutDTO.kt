/*
 * Holds a single nullable registration id string, defaulting to null.
 */
package com.valdaren.api.entity

data class LogoutDTO(var registrationId: String? = null)
