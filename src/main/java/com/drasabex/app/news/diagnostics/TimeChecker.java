/*
 * Clock and failure diagnostics that share no fields. Three getters each return a fresh Date for
 * the current time. The two clock checks compare t1 against later millisecond reads and print
 * which way time moved. The three failure methods throw a checked Exception and rethrow it wrapped
 * as a RuntimeException.
 */
package com.drasabex.app.news.diagnostics;

import java.util.Date;

public class TimeChecker {

    public static void main(String[] args) {
        System.out.println("Hello");
    }

    /**
     * A new Date is built per call from the current millisecond clock, so values from getNow,
     * getDate and getTimestamp are independent samples.
     */
    Date getNow() { return new Date(); }

    Date getDate() { return new Date(); }

    Date getTimestamp() { return new Date(); }

    /**
     * Each condition takes its own clock read. With t1 = 2000, reads of 2000 then 2000 print the
     * stood-still message, and reads of 2000 then 2001 print the forward message.
     */
    void checkClockMonotonic() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * The catch converts the checked exception into an unchecked one, so the method never
     * completes normally.
     */
    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void rethrowFailureAlt() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void rethrowFailureAlt2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockMonotonicAgain() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * Ten iterations, i from 0 to 9, with nothing in the body.
     */
    void idleLoop() { for (int i = 0; i < 10; i++) {} }
}
