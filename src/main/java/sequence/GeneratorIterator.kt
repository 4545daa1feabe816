package sequence

import client.RequestClient

// One iterator for two kinds of sequence: in mode 0 items come from a seed function
// and then a step function applied to the previous item, until one yields null;
// in mode 1 every item of an underlying sequence is mapped together with its index.
@Suppress("UNCHECKED_CAST")
class GeneratorIterator : Iterator<Any?> {

    @JvmField
    val mode: Int

    @JvmField
    val seq: SequenceSource

    // Mode 0: the pending item; mode 1: the iterator of the underlying sequence.
    @JvmField
    var nextItem: Any? = null

    // Mode 0: -2 nothing computed yet, -1 next item still to compute, 0 done, 1 item ready.
    // Mode 1: index of the next item.
    @JvmField
    var nextState: Int = 0

    constructor(seq: SequenceSource) {
        mode = 1
        this.seq = seq
        nextItem = (seq.source as ItemSource<*>).iterator()
    }

    /**
     * The flag only selects this mode; its value is unused.
     */
    constructor(seq: SequenceSource, flag: Int) {
        mode = 0
        this.seq = seq
        nextState = -2
    }

    fun computeNext() {
        // The seed runs once, in the first call; every later item comes from the step function
        // applied to the previous one.
        val next = if (nextState == -2) {
            (seq.source as () -> Any?)()
        } else {
            (seq.function as (Any) -> Any?)(nextItem!!)
        }
        nextItem = next
        // A null item ends the sequence, so null can never be yielded in mode 0.
        nextState = if (next == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        when (mode) {
            0 -> {
                if (nextState < 0) {
                    computeNext()
                }
                return nextState == 1
            }
            else -> return (nextItem as Iterator<*>).hasNext()
        }
    }

    override fun next(): Any? {
        when (mode) {
            0 -> {
                if (nextState < 0) {
                    computeNext()
                }
                // Once an item is null the iterator stays exhausted and further next calls keep
                // throwing.
                if (nextState == 0) {
                    throw NoSuchElementException()
                }
                val result = nextItem
                // Marks the handed-out item as consumed so the step function runs on it at the
                // next call.
                nextState = -1
                return result
            }
            else -> {
                val transform = seq.function as (Int, Any?) -> Any?
                val index = nextState
                nextState = index + 1
                // The index went negative after passing Int.MAX_VALUE, so counting past that many
                // items throws.
                if (index < 0) {
                    RequestClient.throwIndexOverflow()
                }
                // Mode 1 pairs each underlying item with its index, counting from 0.
                return transform(index, (nextItem as Iterator<*>).next())
            }
        }
    }
}
