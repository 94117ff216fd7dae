/*
 * Self-contained methods with no fields: a greeting, two clock checks, two methods that always
 * throw, several Date factories, and an empty loop; none depends on another.
 */
package com.drasabex.app.news.kb.filler;

import java.util.Date;

public class DummyHelperC {
    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Always ends in a RuntimeException whose cause is the caught Exception, so the original
     * message stays reachable through getCause.
     */
    void throwWrappedA() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void checkClockA() {
        long start = System.currentTimeMillis();
        // A wall-clock setback between reads can make this first branch true, since
        // currentTimeMillis is not monotonic; e.g. start 2000 and a next read of 1990 prints the
        // time-travelling line.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockB() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call creates a new Date, so a caller changing it affects no other caller.
     */
    Date currentDateA() {
        return new Date();
    }

    void throwWrappedB() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void spin() {
        for (int i = 0; i < 10; i++) {}
    }

    Date currentDateB() {
        return new Date();
    }

    Date currentDateC() {
        return new Date();
    }

    Date currentDateD() {
        return new Date();
    }
}
