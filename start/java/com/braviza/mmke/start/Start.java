/*
 * The README's run command: starts the stand-in server on loopback and the app under Robolectric,
 * as a phone would, then reads one command a line on standard input and answers on standard output
 * (screen, tap X [N], type X TEXT, scroll X [up], pick FILE, back, shot FILE, quit), each answer
 * ending with "ok" or "error: why". Not part of the app; Phone does the host's work.
 */
package com.braviza.mmke.start;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("error: " + failure.getTrace());
        }
        // Robolectric leaves non-daemon threads behind.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Session {

        @Test
        public void run() throws Exception {
            Phone phone = new Phone();
            answer(phone, () -> phone.launch());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                String[] words = line.trim().split("\\s+", 3);
                if (words[0].isEmpty()) continue;
                if (words[0].equals("quit")) {
                    System.out.println("ok");
                    return;
                }
                answer(phone, () -> command(phone, words));
            }
        }

        private static void command(Phone phone, String[] w) throws Exception {
            switch (w[0]) {
                case "screen":
                    phone.screen().forEach(System.out::println);
                    break;
                case "tap":
                    phone.tap(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 1);
                    break;
                case "type":
                    phone.type(w[1], w.length > 2 ? w[2] : "");
                    break;
                case "scroll":
                    phone.scroll(w[1], w.length > 2 && w[2].equals("up"));
                    break;
                case "pick":
                    phone.pick(w.length > 2 ? w[1] + " " + w[2] : w[1]);
                    break;
                case "back":
                    phone.back();
                    break;
                case "shot":
                    phone.shot(w[1]);
                    break;
                default:
                    throw new IllegalArgumentException("unknown command " + w[0]);
            }
        }

        private interface Step {
            void run() throws Exception;
        }

        private static void answer(Phone phone, Step step) {
            try {
                step.run();
                phone.newToasts().forEach(t -> System.out.println("toast: " + t));
                System.out.println("ok");
            } catch (Throwable e) {
                phone.newToasts().forEach(t -> System.out.println("toast: " + t));
                System.out.println("error: " + e);
            }
            System.out.flush();
        }
    }
}
