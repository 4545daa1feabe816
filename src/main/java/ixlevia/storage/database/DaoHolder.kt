/*
 * Wraps a ConfigDao so it can be passed around as one read-only property.
 */
package ixlevia.storage.database

class DaoHolder(val dao: ConfigDao)
