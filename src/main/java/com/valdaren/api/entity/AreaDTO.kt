/*
 * Tree node with a string id and title, where children nests further nodes and stays null when
 * absent.
 */
package com.valdaren.api.entity

data class AreaDTO(
        var children: List<AreaDTO>? = null,
        var id: String? = null,
        var title: String? = null

)
