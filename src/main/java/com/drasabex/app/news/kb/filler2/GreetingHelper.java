/*
 * Holds three static greeting printers, a console report that compares clock reads, two methods
 * that always throw a wrapped exception, factories for the current Date, and two ten-step counting
 * loops.
 */
package com.drasabex.app.news.kb.filler2;

import java.util.Date;

public class GreetingHelper {
    /**
     * Prints "Hello" whatever args holds, including null.
     */
    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    void logTimeState() {
        // Example: the first read gives 500 and the second 501, so the < test fails. The third
        // read also gives 501, which is not == 500, so the last message is printed.
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrapped() {
        // Always ends in a RuntimeException whose cause is the checked Exception with message
        // "Failed". Neither method returns normally.
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    void throwWrappedAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    Date currentDate() {
        return new Date();
    }

    Date nowDate() {
        return new Date();
    }

    void pauseLoop() {
        int breaks1 = 0;
        // Runs exactly ten iterations and leaves breaks1 at 10, which is discarded on return.
        while (true && breaks1 < 10) {
            breaks1++;
        }
    }

    void pauseLoopAlt() {
        int breaks2 = 0;
        while (true && breaks2 < 10) {
            breaks2++;
        }
    }
}
