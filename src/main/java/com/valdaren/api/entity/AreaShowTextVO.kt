/*
 * Declares an empty class with no properties, constructor parameters or members.
 */
package com.valdaren.api.entity

class AreaShowTextVO
