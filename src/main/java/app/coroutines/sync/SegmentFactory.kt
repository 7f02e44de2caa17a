/*
 * Provides one shared factory that builds the next ErrorEvent from an id and its predecessor,
 * always passing 0 as the third argument.
 */
package app.coroutines.sync

/**
 * Creates the segment that follows [prev] with the given [id].
 */
class SegmentFactory : Function2<Long, ErrorEvent?, ErrorEvent> {
    override fun invoke(id: Long, prev: ErrorEvent?): ErrorEvent {
        return ErrorEvent(id, prev, 0)
    }

    companion object {
        val SEGMENT_FACTORY: SegmentFactory = SegmentFactory()
    }
}
