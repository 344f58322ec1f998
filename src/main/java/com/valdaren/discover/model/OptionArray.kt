package com.valdaren.discover.model

import com.valdaren.api.entity.Option

/**
 * One choice of a form input (Input.optionArray): the api module's Option.
 */
typealias OptionArray = Option
