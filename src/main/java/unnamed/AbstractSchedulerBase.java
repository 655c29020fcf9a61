/*
 * Abstract base that implements SchedulerSpec and adds no members of its own.
 */
package unnamed;

public abstract class AbstractSchedulerBase implements SchedulerSpec {
}
