/*
 * Holds two static greeting printers, a method that always throws a wrapped exception, factories
 * for the current Date, a console report that compares clock reads, and four ten-step counting
 * loops.
 */
package com.drasabex.app.news.kb.filler2;

import java.util.Date;

public class TimeStampHelper {
    /**
     * Prints "Hello" and never reads args.
     */
    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    void throwWrapped() {
        // Converts the checked "Failed" Exception into an unchecked RuntimeException, keeping it
        // as the cause.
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

    void logTimeState() {
        // The first read is stored, and then up to two fresh reads are compared with it. Example:
        // reads of 4000 then 3999 would print the first message, and 4000 then 4000 then 4000
        // prints the second.
        long current = System.currentTimeMillis();
        if (System.currentTimeMillis() < current) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void pauseLoop() {
        // Each of the four loops stops after exactly ten increments and keeps nothing.
        int coffeeBreaks1 = 0;
        while (true && coffeeBreaks1 < 10) {
            coffeeBreaks1++;
        }
    }

    void pauseLoopAlt() {
        int breaks1 = 0;
        while (true && breaks1 < 10) {
            breaks1++;
        }
    }

    void pauseLoopExtra() {
        int breaks2 = 0;
        while (true && breaks2 < 10) {
            breaks2++;
        }
    }

    void pauseLoopLast() {
        int breaks1 = 0;
        while (true && breaks1 < 10) {
            breaks1++;
        }
    }
}
