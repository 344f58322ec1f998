/*
 * Declares an empty model class with no properties or behaviour.
 */
package com.bravavel.moudle_store.model

class StoreSortBean
