package ixlevia.checker

import np.dcc.protect.EntryPoint

internal object NativeHasher {
    /**
     * Runs EntryPoint.stub(20) once, before the native a can first be called.
     */
    init {
        EntryPoint.stub(20)
    }

    @JvmStatic
    external fun a(input: Long?): Long
}
