/*
 * Loads every stored config and, when any exist, publishes them ordered by ping time with nulls
 * first; a null or empty result changes nothing.
 */
package ixlevia.ui.homei

suspend fun MainViewModel.readFromLocal() {
    val storedItems = database.dao.getAll()
    if (!storedItems.isNullOrEmpty()) {
        updateConfigs(
            storedItems.sortedWith(ServerDelayComparator())
        )
    }
}
