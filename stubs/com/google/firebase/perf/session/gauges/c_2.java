// Stand-in for Firebase Performance's CpuGaugeCollector under its R8 name c_2 (no registry in the pom serves Firebase):
// c(timer) reads the process's CPU times from /proc, b collects the readings.
package com.google.firebase.perf.session.gauges;

import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.b_2;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;

public class c_2 {
    private static final long MICROS_PER_CLOCK_TICK = 10_000L;

    public final ConcurrentLinkedQueue<b_2> b = new ConcurrentLinkedQueue<>();

    /** Reads the CPU times now; null without a reference timer or when /proc cannot be read. */
    public b_2 c(Timer timer) {
        if (timer == null) {
            return null;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/stat"))) {
            String stat = reader.readLine();
            // Fields after the command name: state is the first, utime the 12th and stime the 13th.
            String[] fields = stat.substring(stat.lastIndexOf(')') + 2).split(" ");
            return new b_2(timer.a + timer.b(new Timer()), Long.parseLong(fields[11]) * MICROS_PER_CLOCK_TICK,
                    Long.parseLong(fields[12]) * MICROS_PER_CLOCK_TICK);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
