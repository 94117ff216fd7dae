/*
 * Standalone probes of the system clock and of exception wrapping, with no shared state between
 * methods. The Date getters sample the current time, the clock checks compare successive
 * millisecond reads, and the failure methods end in a RuntimeException. main prints a greeting and
 * calls none of the others.
 */
package com.drasabex.app.news.diagnostics;

import java.util.Date;

public class DateSampler {

    public static void main(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call builds a new Date from the current time, so getDate, getTimestamp and getNow
     * called back to back can differ by a millisecond or more.
     */
    Date getDate() { return new Date(); }

    Date getTimestamp() { return new Date(); }

    /**
     * t1 is one read, but each branch test reads the clock again, so the < and == tests see
     * different values. Example: t1 = 1000 and a second read of 1000 fails the < test, then a
     * third read of 1001 prints the forward message.
     */
    void checkClockMonotonic() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * Wraps the checked Exception in a RuntimeException so the method needs no throws clause.
     * Callers get the wrapper, with the original as its cause.
     */
    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getNow() { return new Date(); }

    void checkClockMonotonicAgain() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void rethrowFailureAlt() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void idleLoop() { for (int i = 0; i < 10; i++) {} }
}
