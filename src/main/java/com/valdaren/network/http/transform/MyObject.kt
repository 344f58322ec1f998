package com.valdaren.network.http.transform

/**
 * Holds a JSON value of no fixed shape: maps, lists, strings, booleans, and whole numbers as Long
 * (other numbers as Double).
 */
class MyObject(val value: Any?)
