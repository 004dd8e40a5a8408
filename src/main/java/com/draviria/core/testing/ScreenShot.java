/*
 * Captures the current frame from the OpenGL framebuffer and writes it as a PNG under screen/ in
 * external storage. addToScreenShotWidgetList records a name and, on desktop only, calls
 * takeScreenShot. During an automated test run, takeScreenShot hands the capture to
 * CustomRunnable. saveScreenShot reads the pixels on the calling thread, then flips and writes the
 * file on a new thread. The static name set and subFolder are shared by every capture until
 * disposeOnFinish resets them.
 */
package com.draviria.core.testing;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.draviria.core.utility.Utility;
import com.draviria.workers.CustomRunnable;

import java.util.HashSet;
import java.util.Set;

public class ScreenShot implements Runnable {
    private String fileName;
    private Pixmap pixmap;

    public static String subFolder = "";
    //to check that screenshot not taken previously for same name
    public static Set widgetsForScreenShot = new HashSet();

    /**
     * A name already in the set is skipped. Because getScreenshot removes the name once its pixels
     * are read, this only blocks repeats while a capture is pending. On other platforms the name
     * stays in the set until disposeOnFinish.
     */
    public static void addToScreenShotWidgetList(String widgetId) {
        boolean alreadyAdded = widgetsForScreenShot.contains(widgetId);
        if (!alreadyAdded) {
            widgetsForScreenShot.add(widgetId);
            //only take screenshot for desktop
            if (Application.ApplicationType.Desktop.equals(Gdx.app.getType()))
                takeScreenShot(widgetId);
        }
    }

    public static void takeScreenShot(final String name) {
        if (Utility.getMainGame().isAutomatedTestRunning()) {
            CustomRunnable.setRunnable(new Runnable() {

                @Override
                public void run() {
                    saveScreenShot(name);
                }
            });
        }

    }

    /**
     * The pixel read in prepare happens on the caller's thread, which must hold the GL context.
     * Only flipping and PNG writing move to the new thread.
     */
    public static void saveScreenShot(String name) {
        ScreenShot worker = new ScreenShot();
        worker.prepare(name);
        Thread saveImageThread = new Thread(worker);
        saveImageThread.start();
    }

    @Override
    public void run() {
        saveScreenshot();
    }

    public void prepare(String name) {
        getScreenshot(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), name);
    }

    public void saveScreenshot() {
        long time = System.currentTimeMillis();
        // The millisecond timestamp keeps repeated captures of one name from overwriting each
        // other. subFolder is prefixed as is, so a non-empty value needs its own trailing slash to
        // act as a directory.
        FileHandle file = Gdx.files.external("screen/" + subFolder + fileName + time + ".png");
        Pixmap flippedPixmap;
        int width = pixmap.getWidth();
        int height = pixmap.getHeight();
        flippedPixmap = new Pixmap(width, height, pixmap.getFormat());
        // GL read-back rows are bottom-up, so flip vertically
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                flippedPixmap.drawPixel(x, y, pixmap.getPixel(x, height - y - 1));
            }
        }
        PixmapIO.writePNG(file, flippedPixmap);
        // Both pixmaps hold native memory and are disposed as soon as the PNG is written.
        flippedPixmap.dispose();
        pixmap.dispose();
    }

    public void getScreenshot(int x, int y, int w, int h, String name) {
        // An alignment of 1 packs rows tightly, so the read-back matches the RGBA8888 pixmap's
        // buffer for any width.
        Gdx.gl.glPixelStorei(GL20.GL_PACK_ALIGNMENT, 1);
        pixmap = new Pixmap(w, h, Pixmap.Format.RGBA8888);
        Gdx.gl.glReadPixels(x, y, w, h, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE, pixmap.getPixels());
        fileName = name;

        widgetsForScreenShot.remove(name);
    }


    public static void disposeOnFinish() {
        widgetsForScreenShot.clear();
        subFolder = "";
    }
}
