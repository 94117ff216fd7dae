/*
 * Holds a static greeting, factories for the current Date, three clock-comparison reports with the
 * same body, two methods that always throw a wrapped exception, and a ten-step counting loop.
 */
package com.drasabex.app.news.kb.filler2;

import java.util.Date;

public class TimeChecker {
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call returns a new Date for the time of the call.
     */
    Date currentDate() {
        return new Date();
    }

    void logTimeDirection() {
        // The second and third calls to currentTimeMillis are separate reads. Example: 3000
        // stored, then 3000 (not <), then 3001 (not ==) prints the last message, although the
        // second read alone would have matched ==.
        long beforeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < beforeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void reportTimeState() {
        long beforeNow = System.currentTimeMillis();
        // Same body as logTimeDirection and checkTimeState. A change meant for all three has to be
        // repeated in each.
        if (System.currentTimeMillis() < beforeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date nowDate() {
        return new Date();
    }

    void throwWrapped() {
        // The checked Exception is wrapped at once, so the method declares no throws clause and
        // always exits by throwing RuntimeException.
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

    void checkTimeState() {
        // Because of the separate reads, the == branch prints only when both later reads land in
        // the same millisecond as the first.
        long beforeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < beforeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date todayDate() {
        return new Date();
    }

    void pauseLoop() {
        // Counts rest1 from 0 to 10, then returns with no result.
        int rest1 = 0;
        while (true && rest1 < 10) {
            rest1++;
        }
    }
}
