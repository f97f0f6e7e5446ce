package com.example.mealminionmanager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command's host (README): Robolectric plays the phone. It starts the stand-in
 * backend, opens LoginActivity, signs in as a person would, prints the texts of the screen it
 * reaches and saves its picture as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        Robot.startBackend();
        TabActivity tabs = Robot.signIn();
        View screen = tabs.getWindow().getDecorView();
        for (String text : Robot.texts(screen)) {
            System.out.println(text);
        }
        // Bitmap.createBitmap throws IllegalArgumentException on a zero width or height, so the
        // screen must already be laid out when signIn returns.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode is what makes this draw real pixels.
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and target must exist or FileOutputStream
        // throws.
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
