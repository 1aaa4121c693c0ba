/*
 * Runs the app once as a scripted session and records what each screen shows. run starts the
 * feedback server and builds an AppHost. It points the Instagram and Facebook servers at media
 * folders chosen by system properties, then starts the app and replays each semicolon-separated
 * step. After the start and after every step, show logs the screen name and visible texts. The
 * collected log and a final screenshot are written under target/start.
 */
package com.video.downloader.status.downloader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.FacebookServer;
import standin.FeedbackServer;
import standin.InstagramServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (see README): runs the app under Robolectric from its launcher activity, plays the steps given in
 * -Dsteps="step;step;..." and leaves target/start/screen.png and target/start/texts.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    @Test
    public void run() throws Exception {
        List<String> log = new ArrayList<>();
        FeedbackServer.start();
        AppHost host = new AppHost();
        InstagramServer.serve(new File(System.getProperty("instagram.media", "target/instagram-media")));
        FacebookServer.serve(new File(System.getProperty("facebook.media", "target/facebook-media")));
        String steps = System.getProperty("steps", "");
        // Only a leading grant is applied before start; the same word is still passed to step in
        // the loop below.
        if (steps.trim().startsWith("grant")) {
            host.grant();
        }
        host.start();
        show(log, "start", host);
        // Empty pieces, from a blank property or doubled semicolons, are skipped, so with no steps
        // only the start block is logged.
        for (String step : steps.split(";")) {
            if (!step.trim().isEmpty()) {
                host.step(step);
                show(log, step.trim(), host);
            }
        }
        File dir = new File("target/start");
        host.screenshot(new File(dir, "screen.png"));
        Files.write(new File(dir, "texts.txt").toPath(), log);
        System.out.println("screen: " + new File(dir, "screen.png").getAbsolutePath());
    }

    static void show(List<String> log, String step, AppHost host) {
        List<String> block = new ArrayList<>();
        block.add("> " + step + "  => " + host.screenName());
        for (String text : host.texts()) {
            // Newlines are flattened so each view's text stays on one line of texts.txt.
            block.add("    " + text.replace('\n', ' '));
        }
        log.addAll(block);
        System.out.println(String.join("\n", block));
    }
}
