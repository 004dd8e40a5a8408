/*
 * Base class for automated UI tests that drive a running libGDX game from a separate test thread.
 * Each scene-graph query or action is posted to the render thread with Gdx.app.postRunnable. The
 * test thread then sleeps and polls until a result appears or a millisecond deadline passes.
 * Subclasses supply the game-specific hooks: setup through before, validation around clicks and
 * taps, and network and user handling. The static gameTest field must be set before enterText,
 * restart or clearData run. Failures go through handleAssert, which uses the Java assert
 * statement. Static helpers pick which test classes run and wipe an app data folder.
 */
package com.draviria.core.testing;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.draviria.backend.NetworkMonitor;
import com.draviria.core.actors.CorePlaceableActor;
import com.draviria.core.ui.basic.BaseClickListener;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.BasePopUp;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.button.CompositeButton;
import com.draviria.core.utility.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class CoreTest {

    /**
     * All timeouts and sleeps are in milliseconds, used as System.currentTimeMillis deadlines or
     * Thread.sleep durations; BIG_TIMEOUT works out to 50000.
     */
    public static final int TIMEOUT = 10000;
    public static final int MINI_TIMEOUT = 5000;
    public static final int BIG_TIMEOUT = TIMEOUT * 5;
    public static final int SLEEP = 1000;
    public static final int MINI_SLEEP = 100;

    /**
     * Platform hook for text input, restarting the app under test and clearing its data; shared by
     * every test instance and must be assigned before enterText, restart or clearData run.
     */
    public static IGameTest gameTest;

    /**
     * One shared lookup helper serves every findActor call, so lookups must run one at a time.
     */
    private static FindActorRunnable findActorRunnable = new FindActorRunnable();

    /**
     * Carries a widget id from the test thread to the render thread and carries the found actor
     * back. The fields are volatile so the polling test thread sees the render thread's writes.
     */
    private static class FindActorRunnable {

        private volatile Actor actor;
        private volatile IWidgetId widgetId;
        private volatile boolean isCompleted = false;

        private Runnable runnable = new Runnable() {

            @Override
            public void run() {
                // Runs on the render thread. A miss (no actor with that name under the fixed stage
                // root) still marks the lookup completed, and findActor decides whether to retry.
                actor = Utility.getMainGame().getFixedStage().getRoot().findActor(widgetId.getName());
                isCompleted = true;
            }
        };

        public void setWidgetId(IWidgetId widgetId) {
            this.widgetId = widgetId;
        }

        public Actor getActor() {
            return actor;
        }

        /**
         * Clears the previous result and completion flag before handing out the runnable, so a
         * poll never reads an older lookup's actor; call this once per post.
         */
        public Runnable getRunnable() {
            isCompleted = false;
            actor = null;
            return runnable;
        }

        public boolean isCompleted() {
            return isCompleted;
        }
    }

    /**
     * Game-specific setup that restart runs after the game loads; returning false makes restart
     * wait MINI_TIMEOUT and call it once more.
     */
    protected abstract boolean before();

    protected abstract boolean after();

    protected abstract void handleconnectionError();

    protected abstract NetworkMonitor getNetworkMonitor();

    protected abstract void resetUser();

    /**
     * Checked on the render thread just before each tap; returning false skips the tap.
     */
    protected abstract boolean prePlaceableActorTapValidation(CorePlaceableActor placeableActor);

    /**
     * Checked on the test thread after a tap; returning true repeats the tap, so it must return
     * false once the tap has taken effect.
     */
    protected abstract boolean postPlaceableActorTapValidation(CorePlaceableActor placeableActor, boolean speedUp);

    /**
     * Returning true repeats the click, so it must return false once the click has taken effect.
     */
    protected abstract boolean postClickValidation();


    /**
     * Polls every MINI_SLEEP until the main game reports load complete, then waits one more SLEEP
     * and returns true; returns false after BIG_TIMEOUT. While the main game is still null, the
     * loop checks again without sleeping.
     */
    public boolean waitForGameLoad() {
        long endTime = System.currentTimeMillis() + BIG_TIMEOUT;

        while (System.currentTimeMillis() < endTime) {
            if (Utility.getMainGame() != null) {
                if (Utility.getMainGame().isGameLoadComplete()) {
                    sleep(SLEEP);
                    return true;
                } else {
                    sleep(MINI_SLEEP);
                }
            }
        }
        return false;
    }

    /**
     * Checks the asset every TIMEOUT / 2 (5000 ms), so within BIG_TIMEOUT about ten checks run
     * before false is returned.
     */
    public boolean waitForAssetLoad(CorePlaceableActor placeableActor) {
        long endTime = System.currentTimeMillis() + BIG_TIMEOUT;

        while (System.currentTimeMillis() < endTime) {
            if (placeableActor.getAsset().isLoadedAvoidLoad()) {
                return true;
            } else {
                sleep(TIMEOUT / 2);
            }
        }
        return false;
    }

    public BasePopUp assertPopupDisplay(IWidgetId widgetId) {
        return assertPopupDisplay(widgetId, false, TIMEOUT);
    }

    /**
     * Returns the current, topmost popup once its widget id matches and it is drawable, checking
     * every SLEEP. After time ms it calls handleAssert and returns null. With ignore set to true,
     * the assertion passes, so only the null return signals failure.
     */
    public BasePopUp assertPopupDisplay(IWidgetId widgetId, boolean ignore, int time) {
        long endTime = System.currentTimeMillis() + time;

        while (System.currentTimeMillis() < endTime) {
            BasePopUp currentPopUp = PopupGroup.getInstance().getCurrentPopUp();
            if (currentPopUp != null) {
                if (currentPopUp.getWidgetId().equals(widgetId)) {
                    if (currentPopUp.isDrawable()) {
                        return currentPopUp;
                    }
                }
            }
            sleep(SLEEP);
        }
        handleAssert(ignore, "Popup couldnt not be displayed " + widgetId.getName());
        return null;
    }

    /**
     * Returns true as soon as the popup with that id is absent from the group or not visible, and
     * false if it is still shown after timeout ms; it never asserts.
     */
    public boolean assertPopupClose(IWidgetId widgetId, int timeout) {
        long endTime = System.currentTimeMillis() + timeout;

        while (System.currentTimeMillis() < endTime) {
            BasePopUp popup = PopupGroup.getInstance().findPopUp(widgetId);

            if (popup == null || !popup.isVisible()) {
                return true;
            }

            sleep(SLEEP);
        }
        return false;
    }

    /**
     * Posts clearAllPopups to the render thread and sleeps SLEEP, repeating until the visible
     * count is zero; there is no deadline.
     */
    public void clearAllVisiblePopups() {
        while (PopupGroup.getInstance().getVisiblePopupCount() > 0) {
            Gdx.app.postRunnable(new Runnable() {

                @Override
                public void run() {
                    PopupGroup.getInstance().clearAllPopups();
                }
            });

            sleep(SLEEP);
        }
    }

    /**
     * Scans every listener and keeps the last BaseClickListener found, or returns null when the
     * actor has none.
     */
    private BaseClickListener getBaseClickListener(Actor actor) {
        BaseClickListener baseClickListener = null;
        EventListener eventList[] = actor.getListeners().toArray(EventListener.class);
        for (EventListener eventListener : eventList) {
            if (eventListener instanceof BaseClickListener) {
                baseClickListener = (BaseClickListener) eventListener;
            }
        }
        return baseClickListener;
    }

    /**
     * Clicks by calling the actor's BaseClickListener directly on the render thread instead of
     * simulating input, after preClickValidation brings the actor's popup to the front. An actor
     * without such a listener receives no click, but the wait and postClickValidation still run.
     */
    public void clickOnActor(Actor actor, final IWidgetId widgetId) {

        preClickValidation(actor);

        final BaseClickListener baseClickListener = getBaseClickListener(actor);

        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {
                if (baseClickListener != null) {
                    baseClickListener.clicked(widgetId);
                }
            }
        });

        // Gives the render thread time to process the click before the subclass validates it.
        sleep(SLEEP);

        // Repeats the whole click, including preClickValidation, for as long as the subclass
        // reports that it has not taken effect; each retry adds a stack frame.
        if (postClickValidation()) {
            clickOnActor(actor, widgetId);
        }
    }

    public void tapOnPlaceableActor(CorePlaceableActor placeableActor) {
        tapOnPlaceableActor(placeableActor, false);
    }

    public void tapOnPlaceableActorWithSpeedUp(CorePlaceableActor placeableActor) {
        tapOnPlaceableActor(placeableActor, true);
    }

    /**
     * Posts the tap to the render thread, where prePlaceableActorTapValidation can veto it, then
     * waits SLEEP and repeats while postPlaceableActorTapValidation returns true. speedUp is only
     * passed on to that validation.
     */
    private void tapOnPlaceableActor(final CorePlaceableActor placeableActor, boolean speedUp) {

        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {
                if (prePlaceableActorTapValidation(placeableActor)) {
                    placeableActor.tap(0, 0, 1);
                }
            }
        });

        sleep(SLEEP);

        if (postPlaceableActorTapValidation(placeableActor, speedUp)) {
            tapOnPlaceableActor(placeableActor, speedUp);
        }
    }

    /**
     * Always returns true; a missing widget is reported through handleAssert in clickOnWidget
     * instead.
     */
    public boolean clickOnButton(IWidgetId widgetId) {
        clickOnWidget(widgetId);
        return true;
    }

    /**
     * Looks the button up by widgetId within TIMEOUT and casts it, so the id must name a
     * CompositeButton. The click goes to the given actor, and only when the button is enabled.
     */
    public boolean clickOnCompositeButton(Actor actor, IWidgetId widgetId) {
        CompositeButton confirmButton = (CompositeButton) findActor(widgetId);
        if (!confirmButton.isDisabled()) {
            clickOnActor(actor, widgetId);
            return true;
        } else {
            return false;
        }
    }

    public boolean clickOnCompositeButton(IWidgetId widgetId) {
        clickOnWidget(widgetId);
        return true;
    }

    public void clickOnWidget(IWidgetId widgetId) {
        clickOnWidget(widgetId, false, BIG_TIMEOUT);
    }

    /**
     * Waits up to timeout ms for the actor and clicks it if found; otherwise it asserts with
     * ignoreAssert as the outcome, so ignoreAssert set to true makes a missing widget a silent
     * no-op.
     */
    public void clickOnWidget(IWidgetId widgetId, boolean ignoreAssert, int timeout) {
        Actor actor = findActor(widgetId, timeout);
        if (actor != null) {
            clickOnActor(actor, widgetId);
        } else {
            handleAssert(ignoreAssert, "Actor not visible : " + widgetId);
        }
    }

    private Actor findActor(IWidgetId widgetId) {
        return findActor(widgetId, TIMEOUT);
    }

    /**
     * Posts a lookup, then polls every MINI_SLEEP. Each completed miss posts the lookup again, so
     * an actor that appears before the deadline is still found. The deadline starts after the
     * first MINI_SLEEP, so a lookup with TIMEOUT can take about 10100 ms.
     */
    private Actor findActor(IWidgetId widgetId, int timeout) {
        findActorRunnable.setWidgetId(widgetId);
        Gdx.app.postRunnable(findActorRunnable.getRunnable());
        sleep(MINI_SLEEP);

        long endTime = System.currentTimeMillis() + timeout;

        while (System.currentTimeMillis() < endTime) {
            if (findActorRunnable.isCompleted()) {
                Actor actor = findActorRunnable.getActor();
                if (actor == null) {
                    sleep(MINI_SLEEP);
                    Gdx.app.postRunnable(findActorRunnable.getRunnable());
                } else {
                    return actor;
                }
            }
            sleep(MINI_SLEEP);
        }

        return null;
    }

    public void sleep(long duration) {
        sleepForDuration(duration);
    }

    /**
     * An interrupt ends the sleep early and is only printed, so callers carry on as if the full
     * duration had passed.
     */
    public static void sleepForDuration(long duration) {
        try {
            Thread.sleep(duration);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clicks each widget in list order with sleep ms between clicks, allowing each one TIMEOUT and
     * passing over missing ones. Returns false if the popup is not in the group or a click throws;
     * otherwise it returns true, even if some widgets were never clicked.
     */
    protected boolean completeActionOnPopup(IWidgetId popupWidgetId, List<IWidgetId> widgetList, int sleep) {
        sleep(MINI_SLEEP);
        BasePopUp basePopup = PopupGroup.getInstance().findPopUp(popupWidgetId);
        if (basePopup != null) {
            try {
                for (IWidgetId widgetId : widgetList) {
                    clickOnWidget(widgetId, true, TIMEOUT);
                    sleep(sleep);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * Uses the TIMEOUT lookup, so a widget that never appears costs about ten seconds before null
     * is returned.
     */
    protected Actor getVisibleWidget(IWidgetId widgetId) {
        Actor actor = findActor(widgetId);
        if (actor != null && actor.isVisible()) {
            return actor;
        } else {
            return null;
        }
    }

    /**
     * Looks up with only MINI_SLEEP (100 ms), so it checks the current state instead of waiting
     * for the widget to appear. Example: isVisible false with a visible actor calls
     * handleAssert(false, ...), which fails the test.
     */
    protected void assertWidgetVisible(IWidgetId widgetId, boolean isVisible) {

        Actor actor = findActor(widgetId, MINI_SLEEP);

        if (actor != null && actor.isVisible()) {
            handleAssert(isVisible, "Actor is visible but shouldn't have been for WidgetId:" + widgetId);
        } else {
            handleAssert(!isVisible, "Actor is not visible but should have been for WidgetId:" + widgetId);
        }
    }

    /**
     * The id must name a Container, which counts as visible only when it is both not hidden and
     * visible.
     */
    protected boolean containerVisible(IWidgetId widgetId) {
        Container actor = (Container) findActor(widgetId);
        if (actor != null && !actor.isHidden() && actor.isVisible()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Failures throw AssertionError only when the JVM runs with assertions enabled; otherwise this
     * does nothing.
     */
    protected void handleAssert(boolean testSuccessful, String message) {
        assert (testSuccessful) : message;
    }

    protected void enterText(String text) {
        gameTest.inputText(text);
    }

    /**
     * Restarts the app under test, waits for the load and runs before, trying before a second time
     * after MINI_TIMEOUT if it returns false. A NullPointerException during these steps is printed
     * and swallowed.
     */
    protected void restart() {
        gameTest.restartAUT();
        try {
            waitForGameLoad();
            boolean loaded = before();
            if (!loaded) {
                // wait and try it once more
                sleep(MINI_TIMEOUT);
                before();
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clears the stored data through the platform hook, then restarts so the game loads from a
     * fresh state.
     */
    protected void clearData() {
        gameTest.clearData();
        restart();
    }

    /**
     * Deletes every entry in appDir except the one named lib; appDir itself is kept.
     */
    public static void clearApplicationData(File appDir) {
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                if (!s.equals("lib")) {
                    deleteDir(new File(appDir, s));
                }
            }
        }
    }

    /**
     * Deletes depth-first and stops at the first child that cannot be deleted, returning false so
     * its parent directories are left in place.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Walks up from the actor to its enclosing BasePopUp. If there is one, it stashes the topmost
     * popup repeatedly until that popup is current, so the click lands on a popup that is in
     * front. Actors outside any popup skip both steps.
     */
    protected void preClickValidation(Actor actor) {
        BasePopUp popup = null;
        Actor parent = actor;

        while (!(parent instanceof BasePopUp) && parent != null) {
            parent = parent.getParent();
        }

        if (parent != null) {
            popup = (BasePopUp) parent;
            BasePopUp currentPopup = PopupGroup.getInstance().getCurrentPopUp();
            while (!popup.equals(currentPopup)) {
                currentPopup.stash();
                currentPopup = PopupGroup.getInstance().getCurrentPopUp();
            }
        }

        if (parent != null) {
            BasePopUp currentPopup = PopupGroup.getInstance().getCurrentPopUp();
            // After stashing, a current popup must exist; otherwise the test fails with this
            // message.
            handleAssert(currentPopup != null, "Widget doesnt belong to current popup");
        }
    }

    /**
     * Selects test classes by an optional external testclasses.txt. If the file is missing or
     * blank, all given classes are returned as a fixed-size list view of the array. Otherwise the
     * text is split on every run of characters other than word characters and $, and a class is
     * kept when its simple name matches a token ignoring case. Example: "LoginTest, shopTest"
     * keeps LoginTest and ShopTest.
     */
    public static List<Class> getTestClasses(Class[] classes) {
        List<Class> testClasses = new ArrayList<Class>();

        FileHandle fileHandle = Gdx.files.external("testclasses.txt");
        if (!fileHandle.exists() || fileHandle.readString().trim().isEmpty()) {
            testClasses = Arrays.asList(classes);
        } else {
            String testClassNames = fileHandle.readString().trim().toLowerCase();
            List<String> testClassNameList = Arrays.asList(testClassNames.split("[^\\w$]+"));
            for (Class clazz : classes) {
                if (testClassNameList.contains(clazz.getSimpleName().toLowerCase())) {
                    testClasses.add(clazz);
                }
            }
        }
        return testClasses;
    }

}
