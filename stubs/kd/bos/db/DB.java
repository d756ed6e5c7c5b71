// Stand-in for kd.bos.
package kd.bos.db;

import java.util.concurrent.atomic.*;

public class DB {
    private static final AtomicLong NEXT_ID = new AtomicLong(1_000_000_000L);
    public static long genGlobalLongId() { return NEXT_ID.incrementAndGet(); }
}
