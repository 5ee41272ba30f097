/*
 * A shared single instance whose call runs Application.initBugly and returns null.
 */
package app.startup;

import com.talrivan.chain.app.Application;

import java.util.concurrent.Callable;

public final class AppInitCallable implements Callable {
    public static final AppInitCallable INSTANCE = new AppInitCallable();


    @Override
    public Object call() throws Exception {
        Application.initBugly();
        return null;
    }
}
