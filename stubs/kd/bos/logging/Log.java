// Stand-in for kd.bos.
package kd.bos.logging;

public interface Log {
    void error(String message, Throwable error);
}
