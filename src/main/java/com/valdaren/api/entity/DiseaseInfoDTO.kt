/*
 * Holds images and description; images is one string, not a list.
 */
package com.valdaren.api.entity

data class DiseaseInfoDTO(var images:String?=null,
                          var description:String?=null)
