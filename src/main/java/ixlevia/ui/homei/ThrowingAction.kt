package ixlevia.ui.homei

/** Always throws a NullPointerException. */
class ThrowingAction : () -> Nothing {
    /**
     * The return type is Nothing, so callers can use this anywhere a value is expected.
     */
    override fun invoke(): Nothing {
                        throw NullPointerException()
    }
}
