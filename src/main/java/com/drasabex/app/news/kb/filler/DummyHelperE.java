/*
 * Standalone methods with no fields: four greetings, two Date factories, one three-way clock
 * check, one method that always throws, and two empty loops, each usable on its own.
 */
package com.drasabex.app.news.kb.filler;

import java.util.Date;

public class DummyHelperE {
    public static void greetA(String[] args) {
        System.out.println("Hello");
    }

    public static void greetB(String[] args) {
        System.out.println("Hello");
    }

    public static void greetC(String[] args) {
        System.out.println("Hello");
    }

    public static void greetD(String[] args) {
        System.out.println("Hello");
    }

    Date currentDateA() {
        return new Date();
    }

    Date currentDateB() {
        return new Date();
    }

    void checkClock() {
        long start = System.currentTimeMillis();
        // Each test takes a fresh reading, so with start 300, reads of 300 then 300 print "Time
        // stood still!", and reads of 300 then 301 print the moving-forward line.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Wrapping turns the checked Exception into an unchecked one, so this method needs no
            // throws clause.
            throw new RuntimeException(ex);
        }
    }

    void spinA() {
        for (int i = 0; i < 10; i++) {}
    }

    void spinB() {
        for (int i = 0; i < 10; i++) {}
    }
}
