/*
 * Collects small standalone methods with no fields and no calls between them: a console greeting,
 * methods that always throw, a clock comparison that prints one of three lines, a fresh Date, and
 * empty loops.
 */
package com.drasabex.app.news.kb.filler;

import java.util.Date;

/**
 * @Description DummyHelper类。
 * 该类无实际用处
 */
public class DummyHelperA {
    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The checked Exception is caught at once and rethrown unchecked, so callers need no throws
     * clause; the cause keeps the "Failed" message.
     */
    void throwWrappedA() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void checkClock() {
        long start = System.currentTimeMillis();
        // Every comparison reads the clock anew; e.g. start 1000, then 1000, then 1001 fails both
        // tests and prints the moving-forward line.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDate() {
        return new Date();
    }

    void throwWrappedB() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void throwWrappedC() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void spinA() {
        for (int i = 0; i < 10; i++) {}
    }

    void spinB() {
        for (int i = 0; i < 10; i++) {}
    }

    void spinC() {
        for (int i = 0; i < 10; i++) {}
    }

    void throwWrappedD() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
