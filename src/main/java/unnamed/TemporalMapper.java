package unnamed;

import java.time.temporal.Temporal;
import java.util.function.Function;

/**
 * Maps one temporal to another, as the first function of a ChronoFunctionPair.
 */
public interface TemporalMapper extends Function<Temporal, Temporal> {
}
