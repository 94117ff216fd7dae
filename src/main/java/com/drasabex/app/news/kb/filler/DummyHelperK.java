/*
 * Methods with no fields and no calls between them: five Date factories, a clock check, three
 * methods that always throw, and an empty loop.
 */
package com.drasabex.app.news.kb.filler;

import java.util.Date;

public class DummyHelperK {
    Date currentDateA() {
        return new Date();
    }

    Date currentDateB() {
        return new Date();
    }

    Date currentDateC() {
        return new Date();
    }

    Date currentDateD() {
        return new Date();
    }

    void checkClock() {
        long start = System.currentTimeMillis();
        // Each test reads the clock again; start 90 with reads 90 and 90 prints "Time stood
        // still!", while reads 90 and 91 print the moving-forward line.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDateE() {
        return new Date();
    }

    void throwWrappedA() {
        try {
            // Caught straight away and rethrown unchecked, so callers see RuntimeException with
            // "Failed" as the cause's message.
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
