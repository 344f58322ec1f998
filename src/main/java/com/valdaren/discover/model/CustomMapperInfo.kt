/*
 * Declares an empty class with no fields, constructor parameters or methods.
 */
package com.valdaren.discover.model

 class CustomMapperInfo
