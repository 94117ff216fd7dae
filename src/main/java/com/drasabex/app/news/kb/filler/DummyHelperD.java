/*
 * Independent methods with no shared state or call order: three greetings, a Date factory, two
 * clock checks, three methods that always throw, and an empty loop.
 */
package com.drasabex.app.news.kb.filler;

import java.util.Date;

public class DummyHelperD {
    /**
     * The args parameter is never read; only "Hello" is printed.
     */
    public static void greetA(String[] args) {
        System.out.println("Hello");
    }

    public static void greetB(String[] args) {
        System.out.println("Hello");
    }

    public static void greetC(String[] args) {
        System.out.println("Hello");
    }

    Date currentDate() {
        return new Date();
    }

    void checkClockA() {
        long start = System.currentTimeMillis();
        // The else-if reads the clock a third time rather than reusing the second reading; e.g.
        // reads of 70, 70, 71 skip "Time stood still!" though the first two matched.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Nothing in the try can succeed, so every call throws a RuntimeException wrapping the checked
     * Exception.
     */
    void throwWrappedA() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void throwWrappedB() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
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

    void throwWrappedC() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void spin() {
        for (int i = 0; i < 10; i++) {}
    }
}
