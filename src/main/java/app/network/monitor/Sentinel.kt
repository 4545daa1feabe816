/*
 * Declares an empty class with no members or behaviour.
 */
package app.network.monitor

class Sentinel()
