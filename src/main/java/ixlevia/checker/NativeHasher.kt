package ixlevia.checker

import np.dcc.protect.EntryPoint

internal object NativeHasher {
    /**
     * Runs EntryPoint.stub(20) once, before a can first be called.
     */
    init {
        EntryPoint.stub(20)
    }

    /**
     * The stored times are plain epoch or duration milliseconds; null stands for none (0).
     */
    @JvmStatic
    fun a(input: Long?): Long = input ?: 0L
}
