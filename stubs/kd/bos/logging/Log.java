// Stand-in for kd.bos: logs to standard error.
package kd.bos.logging;

public class Log {
    public void error(String message, Throwable error) {
        System.err.println(message);
        error.printStackTrace();
    }
}
