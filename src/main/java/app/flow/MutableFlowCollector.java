/*
 * Joins a raw Flow with a FlowCollector of T and adds no members.
 */
package app.flow;

public interface MutableFlowCollector<T> extends Flow, FlowCollector<T> {
}
