/*
 * Holds a static greeting, three clock-comparison reports with the same body under different
 * names, two methods that always throw a wrapped exception, a factory for the current Date, and
 * three ten-step counting loops.
 */
package com.drasabex.app.news.kb.filler2;

import java.util.Date;

public class MiscHelper {
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    void logTimeDirection() {
        // Up to three clock reads are taken. The stored first read is compared with a fresh second
        // read using <, and only if that fails with a fresh third read using ==. Example: reads of
        // 2000, 2000 and 2000 print "Time stood still!".
        long beforeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < beforeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void reportTimeDirection() {
        long beforeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < beforeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrapped() {
        // The checked Exception never leaves this method. It is caught and rethrown as the cause
        // of a RuntimeException, so callers see only the unchecked type.
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    /**
     * Returns a new Date set to the moment of the call. It holds no cached instance.
     */
    Date currentDate() {
        return new Date();
    }

    void reportTimeState() {
        long beforeNow = System.currentTimeMillis();
        // Behaves the same as the other two report methods. Any change to the messages or the test
        // order has to be made in all three to keep them alike.
        if (System.currentTimeMillis() < beforeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    void pauseLoop() {
        int hopeBreaks = 0;
        // Stops once the counter reaches 10. The true && does not change when the loop ends.
        while (true && hopeBreaks < 10) {
            hopeBreaks++;
        }
    }

    void pauseLoopAlt() {
        int coffeeBreaks1 = 0;
        while (true && coffeeBreaks1 < 10) {
            coffeeBreaks1++;
        }
    }

    void pauseLoopExtra() {
        int coffeeBreaks = 0;
        while (true && coffeeBreaks < 10) {
            coffeeBreaks++;
        }
    }
}
