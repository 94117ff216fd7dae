/*
 * Holds a static greeting, several methods that return a new Date for the current time, two
 * console reports of how the clock compares between reads, and two counting loops, none of which
 * calls another.
 */
package com.drasabex.app.news.kb.filler2;

import java.util.Date;

public class DateHelper {
    /**
     * Prints one line whatever args holds, even null, since args is never read.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call builds a new Date, so two calls can differ by the time that passed between them.
     */
    Date currentDate() {
        return new Date();
    }

    Date nowDate() {
        return new Date();
    }

    /**
     * Reads the clock up to three times. The first read is stored, the second is tested with <,
     * and a third is tested with == only if the second test fails. Example: reads of 1000, 1000
     * and 1001 print "Ok, time still moving forward", because the == test sees the later 1001.
     */
    void logTimeState() {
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

    void reportTimeState() {
        long current = System.currentTimeMillis();
        if (System.currentTimeMillis() < current) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createdDate() {
        return new Date();
    }

    Date lastDate() {
        return new Date();
    }

    void pauseLoop() {
        int break1 = 0;
        // Counts from 0 to 10 and returns with no other effect. The true && leaves the condition
        // unchanged.
        while (true && break1 < 10) {
            break1++;
        }
    }

    void pauseLoopAlt() {
        int rest1 = 0;
        while (true && rest1 < 10) {
            rest1++;
        }
    }
}
