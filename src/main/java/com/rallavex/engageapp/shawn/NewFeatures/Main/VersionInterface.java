/*
 * Lets the update dialog's Later button resume the host activity.
 */
package com.rallavex.engageapp.shawn.NewFeatures.Main;

public interface VersionInterface {
    void continueAfterVersionCheck();
}
