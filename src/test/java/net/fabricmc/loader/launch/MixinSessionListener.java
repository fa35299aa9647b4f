package net.fabricmc.loader.launch;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Has JUnit load the tests through the launcher, so that they meet the mod as mixins join it. */
public class MixinSessionListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Thread.currentThread().setContextClassLoader(Launcher.boot());
        } catch (Exception e) {
            throw new IllegalStateException("The launcher did not boot", e);
        }
    }
}
