package ixlevia.ui.homei

import common.Event

/**
 * The constructor is protected, and invoking the lambda always throws NullPointerException.
 */
internal class UnimplementedLambda protected constructor() : (Event?) -> Unit {
    override fun invoke(p1: Event?) {
        throw NullPointerException()
    }
}
