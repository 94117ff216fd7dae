/*
 * Standalone checks that share no state. The failure methods each throw a checked Exception and
 * rethrow it wrapped in a RuntimeException, the clock check compares fresh millisecond reads, and
 * the Date getters return the current time. The static print methods ignore their arguments and
 * call nothing else here.
 */
package com.drasabex.app.news.diagnostics;

import java.util.Date;

public class FailureProbe {

    public static void main(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThird(String[] args) {
        System.out.println("Hello");
    }

    /**
     * A caller sees a RuntimeException whose getCause() is the Exception with message Failed. The
     * Alt variants below behave identically.
     */
    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The equality branch reads the clock a third time instead of reusing the second read.
     * Example: t1 = 500, second read 500, third read 501 prints the forward message even though
     * the first two reads matched.
     */
    void checkClockMonotonic() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * Each call returns a new Date for the current millisecond, so repeated calls yield distinct
     * objects.
     */
    Date getDate() { return new Date(); }

    void rethrowFailureAlt() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getTimestamp() { return new Date(); }

    void rethrowFailureAlt2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void rethrowFailureAlt3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
