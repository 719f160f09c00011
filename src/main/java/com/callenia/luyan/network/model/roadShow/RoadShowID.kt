/*
 * Wraps a single sid Int.
 */
package com.callenia.luyan.network.model.roadShow

class RoadShowID(val sid: Int)
