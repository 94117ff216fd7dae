/*
 * Diagnostic routines with no fields or shared state. They wrap a thrown checked exception in an
 * unchecked one, compare successive system clock reads, and spin short empty loops. main and
 * printHello each print a single greeting and ignore their argument arrays.
 */
package com.drasabex.app.news.diagnostics;

public class LoopProbe {

    public static void main(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The checked Exception is caught right away and rethrown as its cause, so the method can
     * throw without declaring it.
     */
    void rethrowFailureAlt3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Up to three clock reads happen: t1, one for the < test, and one more only if the < test
     * fails. The stood-still message therefore needs the third read to equal t1.
     */
    void checkClockMonotonic() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void rethrowFailureAlt() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockMonotonicAgain() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * Runs i from 0 through 9 with an empty body, so it has no effect. The three variants that
     * follow are identical.
     */
    void idleLoop() { for (int i = 0; i < 10; i++) {} }

    void idleLoopAgain() { for (int i = 0; i < 10; i++) {} }

    void idleLoopThird() { for (int i = 0; i < 10; i++) {} }

    void idleLoopFourth() { for (int i = 0; i < 10; i++) {} }
}
