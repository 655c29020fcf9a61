/*
 * Holds a temporal mapper and a unit adjuster as two plain Function fields; forUnit builds an
 * adjuster from a unit and the constant 1.
 */
package unnamed;

import java.time.temporal.ChronoUnit;
import java.util.function.Function;

public final class ChronoFunctionPair {
   public final Function firstFunction;
   public final Function secondFunction;

   public ChronoFunctionPair(TemporalMapper first, UnitAdjuster second) {
      this.firstFunction = first;
      this.secondFunction = second;
   }

   public static UnitAdjuster forUnit(ChronoUnit unit) {
      return new UnitAdjuster(unit, 1);
   }
}
