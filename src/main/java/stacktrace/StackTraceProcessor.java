package stacktrace;

/**
 * Trims a stack trace; StackTraceFilter's two modes are the ways it does so.
 */
public interface StackTraceProcessor {
    StackTraceElement[] filter(StackTraceElement[] stackTraceElements);
}
