/*
 * Holds static greeting printers, two methods that always throw an unchecked exception wrapping a
 * checked one, factories for the current Date, a console report that compares clock reads, and two
 * ten-step counting loops.
 */
package com.drasabex.app.news.kb.filler2;

import java.util.Date;

public class DiagnosticHelper {
    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    void throwWrapped() {
        // The checked Exception is caught at once and rethrown as a RuntimeException with it as
        // the cause. Callers therefore need no throws clause and can reach "Failed" through
        // getCause().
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

    void throwWrappedAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    void logTimeState() {
        // If the second read is not smaller, a third read decides between the other two messages,
        // so the clock can tick between those two comparisons.
        long current = System.currentTimeMillis();
        if (System.currentTimeMillis() < current) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date todayDate() {
        return new Date();
    }

    void pauseLoop() {
        int coffeeBreaks = 0;
        // Exits after ten increments. The counter is local, so nothing is left behind after the
        // call.
        while (true && coffeeBreaks < 10) {
            coffeeBreaks++;
        }
    }

    void pauseLoopAlt() {
        int rest1 = 0;
        while (true && rest1 < 10) {
            rest1++;
        }
    }
}
