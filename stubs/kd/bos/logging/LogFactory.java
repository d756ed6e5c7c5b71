// Stand-in for kd.bos: hands out loggers backed by java.util.logging.
package kd.bos.logging;

import java.util.logging.*;

public class LogFactory {
    public static Log getLog(Class<?> type) {
        return (message, error) -> Logger.getLogger(type.getName()).log(Level.SEVERE, message, error);
    }
}
