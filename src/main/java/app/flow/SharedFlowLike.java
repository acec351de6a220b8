/*
 * Joins a raw Flow with MutableFlowCollector of T and adds no members.
 */
package app.flow;

public interface SharedFlowLike<T> extends Flow, MutableFlowCollector<T> {
}
