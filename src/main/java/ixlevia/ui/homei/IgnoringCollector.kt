/*
 * Flow collector that discards every value it is given.
 */
package ixlevia.ui.homei

import kotlinx.coroutines.flow.FlowCollector

internal object IgnoringCollector : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
        }
    }
