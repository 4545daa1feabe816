/*
 * A shared suspend block on a scope that does nothing when run.
 */
package ixlevia.base

import kotlinx.coroutines.CoroutineScope

@PublishedApi
internal val launchSafelyNoOpBlock: suspend CoroutineScope.() -> Unit = {}
