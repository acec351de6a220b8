package app.flow

/**
 * A flow that runs action on each item of flow, then passes the item on (the tabs' item events
 * reach their handlers this way).
 */
class FlowCollectJob<T>(private val flow: Flow<T>, private val action: suspend (T) -> Unit) : Flow<T> {
    override suspend fun collect(flowCollector: FlowCollector<in T>) {
        flow.collect(object : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // action runs before the item goes downstream; an exception here drops the item
                // and ends collection.
                action(value)
                flowCollector.emit(value)
            }
        })
    }
}
