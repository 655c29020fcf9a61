package unnamed;

/**
 * What a scheduler implements; AbstractSchedulerBase leaves it all to its subclasses.
 */
public interface SchedulerSpec {
}
