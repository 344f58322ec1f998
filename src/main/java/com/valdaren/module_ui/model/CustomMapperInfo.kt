/*
 * Empty Serializable class with no fields or members, so its instances carry no data.
 */
package com.valdaren.module_ui.model

import java.io.Serializable

class CustomMapperInfo : Serializable
