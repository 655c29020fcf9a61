/*
 * Defers one of two recording jobs as a Runnable, chosen by which constructor built it. Kind 0
 * appends the stored string and timestamp to the EventSource's event log, then adds the source's
 * string form as a detail. Kind 1 records a sleep on a LifecycleManager: it updates the sleep
 * counters and awake seconds in its shared LifecycleState, persists them to SharedPreferences, and
 * builds event data merged with the optional map. It then hands the data to the manager's sender
 * and schedules a retry if sending fails.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class LifecycleTask implements Runnable {
    // 0: event log entry, 1: lifecycle sleep
    public final int kind;
    public final Object target;
    public final Object argument;
    public long timestamp;

    /**
     * This constructor leaves timestamp at 0, so a caller must assign it before run for the sleep
     * time and awake seconds to be meaningful.
     */
    public LifecycleTask(final LifecycleManager lifecycleManager, final Map map) {
        this.kind = 1;
        this.target = lifecycleManager;
        this.argument = map;
    }

    public LifecycleTask(final EventSource source, final String s, final long timestamp) {
        this.kind = 0;
        this.target = source;
        this.argument = s;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final Object argument = this.argument;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                final EventSource source = (EventSource)target;
                source.mEventLog.addEvent((String)argument, this.timestamp);
                source.mEventLog.addDetail(source.toString());
                return;
            }
            default: {
                final LifecycleManager manager = (LifecycleManager)target;
                final long time = this.timestamp;
                final Map map = (Map)argument;
                final LifecycleState state = manager.state;
                final long lastLaunch = state.lastLaunchTime;
                // the awake period starts at the later of the two times
                long start;
                if (state.lastWakeTime > lastLaunch) {
                    start = state.lastWakeTime;
                }
                else {
                    start = lastLaunch;
                }
                // Whole seconds since the later start, truncated; e.g. launch 10000, wake 70000,
                // time 130000 gives 60.
                final int secondsAwake = (int)((time - start) / 1000L);
                final SharedPreferences preferences = state.preferences;
                final SharedPreferences.Editor edit = preferences.edit();
                // Counters are raised in memory first and then written together, so the stored
                // values always match the in-memory ones after this step.
                ++state.sleepCount;
                ++state.totalSleepCount;
                edit.putInt("count_sleep", state.sleepCount).putInt("count_total_sleep", state.totalSleepCount).apply();
                state.priorSecondsAwake += secondsAwake;
                state.totalSecondsAwake += secondsAwake;
                preferences.edit().putInt("total_seconds_awake", state.totalSecondsAwake).putInt("prior_seconds_awake", state.priorSecondsAwake).apply();
                final HashMap data = manager.createEventData(time);
                // The caller's entries override keys from createEventData, but lifecycle_type and
                // lifecycle_secondsawake are written afterwards and so override the caller's.
                if (map != null) {
                    data.putAll(map);
                }
                state.setLastEvent("sleep");
                data.put("lifecycle_type", "sleep");
                data.put("lifecycle_secondsawake", Long.toString(secondsAwake));
                final Date date = state.date;
                date.setTime(time);
                state.lastSleepDate = state.dateFormat.format(date);
                preferences.edit().putLong("timestamp_last_sleep", time).apply();
                // A false result from trySend means the data was not sent, so the retry queue is
                // scheduled instead.
                if (!manager.eventSender.trySend(data)) {
                    manager.retryQueue.schedule();
                }
                return;
            }
        }
    }
}
