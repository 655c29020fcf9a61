package unnamed;

import java.time.temporal.ChronoUnit;
import java.time.temporal.Temporal;
import java.util.function.Function;

/**
 * Moves a temporal on by a fixed amount of one unit.
 */
public final class UnitAdjuster implements Function<Temporal, Temporal> {
    public final ChronoUnit unit;
    public final int amount;

    public UnitAdjuster(ChronoUnit unit, int amount) {
        this.unit = unit;
        this.amount = amount;
    }

    @Override
    public Temporal apply(Temporal temporal) {
        return temporal.plus(amount, unit);
    }
}
