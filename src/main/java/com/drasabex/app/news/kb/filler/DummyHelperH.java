/*
 * Standalone methods with no shared state: two greetings, three Date factories, three methods that
 * always throw, a clock check and an empty loop.
 */
package com.drasabex.app.news.kb.filler;

import java.util.Date;

public class DummyHelperH {
    public static void greetA(String[] args) {
        System.out.println("Hello");
    }

    public static void greetB(String[] args) {
        System.out.println("Hello");
    }

    Date currentDateA() {
        return new Date();
    }

    void throwWrappedA() {
        // Rethrowing as RuntimeException lets the checked Exception leave without a throws clause;
        // getCause returns it with its "Failed" message.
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

    Date currentDateB() {
        return new Date();
    }

    void throwWrappedC() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void checkClock() {
        long start = System.currentTimeMillis();
        // Each branch test reads the clock again; e.g. start 800, then 800, then 800 prints "Time
        // stood still!".
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDateC() {
        return new Date();
    }

    void spin() {
        for (int i = 0; i < 10; i++) {}
    }
}
