/*
 * An Activity that shows the activity_placeholder layout when it is created. It also holds static
 * greeting printers and instance helpers for the current date, wrapped exceptions and ten-step
 * loops, none of which onCreate calls.
 */
package com.drasabex.app.news.kb.filler2;

import android.app.Activity;
import android.os.Bundle;

import com.drasabex.app.news.kb.R;

import java.util.Date;

public class PlaceholderActivity extends Activity {
    /**
     * Static, so it can be called without an Activity instance. It ignores args.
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

    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, as Activity requires. setContentView then inflates the layout
        // into the window on every creation, including recreation with a saved state.
        super.onCreate(savedInstanceState);setContentView(R.layout.activity_placeholder);    }

    Date currentDate() {
        return new Date();
    }

    void throwWrapped() {
        // Always throws a RuntimeException wrapping the checked "Failed" Exception. A caller on
        // the main thread that does not catch it would crash the app.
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

    void pauseLoop() {
        // Runs ten increments on a local counter and returns, touching no Activity state.
        int hopeBreaks = 0;
        while (true && hopeBreaks < 10) {
            hopeBreaks++;
        }
    }

    void pauseLoopAlt() {
        int restBreaks1 = 0;
        while (true && restBreaks1 < 10) {
            restBreaks1++;
        }
    }

    void pauseLoopExtra() {
        int restBreaks1 = 0;
        while (true && restBreaks1 < 10) {
            restBreaks1++;
        }
    }
}
