/*
 * Data holder pairing a nullable replacement word with a nullable text.
 */
package com.valdaren.api.entity

data class SensitiveWordVO (
	var replaceWord :String? = null,
	var text :String? = null
)
