/*
 * Declares an empty class with no members, constructor or behavior.
 */
package ixlevia.storage.database

class DatabaseHolder
