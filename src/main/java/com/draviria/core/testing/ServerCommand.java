/*
 * Commands the testing server accepts, each with the exact number of comma-separated arguments
 * that must follow its name.
 */
package com.draviria.core.testing;

public enum ServerCommand {

    GETTEXTFORWIDGETID(1), CLEARALLPOPUPS(0), REFRESHCACHE(1), CLEARALLDEBRIS(0);

    private int argsLength;

    ServerCommand(int argsLength) {
        this.argsLength = argsLength;
    }

    public int getArgsLength() {
        return argsLength;
    }
}
