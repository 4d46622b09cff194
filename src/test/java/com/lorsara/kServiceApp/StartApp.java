/*
 * main runs the nested Home test through JUnitCore, so Robolectric's runner builds the sandboxed
 * Android environment the app needs. It prints each failure's stack trace and exits with 0 only if
 * the run passed, else 1. Home starts a fresh backend, goes through start-up and sign-in with
 * StartTest, then prints four sections read from MainActivity's views: staff, position, project,
 * menu.
 */
package com.lorsara.kServiceApp;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import com.lorsara.kServiceApp.feature.view.StartTest;
import com.lorsara.kServiceApp.feature.view.ui.home.MainActivity;

/**
 * The README's start command: starts the backend stand-in (on kservice.port, the app pointed at it by
 * kservice.host), runs the app under Robolectric from its launcher (App + WelcomeActivity: clause,
 * permissions, LoginActivity), signs in with the seeded account 13800000001 / 123456 and prints what
 * the home screen shows: the staff member, the position, the project and the menu under its headers.
 */
public final class StartApp {

    private StartApp() {
    }

    public static void main(String[] args) {
        // Run through JUnit instead of calling start() directly, since Robolectric's Android
        // classes exist only under its runner.
        Result result = new JUnitCore().run(Home.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("start failed: " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The start, run by main (a nested class: not part of the test suite). */
    @RunWith(RobolectricTestRunner.class)
    public static class Home {

        @Test
        public void start() throws Exception {
            // The server is started before the app, so sign-in meets fresh seed data.
            System.out.println("backend stand-in: " + TestBackend.fresh().url());
            MainActivity main = StartTest.startAndSignIn("13800000001", "123456");
            StringBuilder home = new StringBuilder("==== home screen (MainActivity) ====\n");
            home.append("staff:    ").append(((TextView) main.findViewById(R.id.tv_name)).getText()).append('\n');
            home.append("position: ").append(((TextView) main.findViewById(R.id.tv_position)).getText()).append('\n');
            home.append("project:  ").append(((TextView) main.findViewById(R.id.textView_title)).getText()).append('\n');
            home.append("menu:");
            for (String text : StartTest.menuTexts(main)) {
                // A text starting with "[" is a header on its own indented line, and its items
                // follow on the next line, each after a space. So ["[A]", "x", "y"] gives "menu:",
                // then "  [A]", then "    x y".
                home.append(text.startsWith("[") ? "\n  " + text + "\n   " : " " + text);
            }
            System.out.println(home.append("\n====").toString());
        }
    }
}
