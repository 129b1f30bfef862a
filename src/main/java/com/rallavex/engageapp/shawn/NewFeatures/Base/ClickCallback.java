/*
 * Receives the id a touch listener was built with.
 */
package com.rallavex.engageapp.shawn.NewFeatures.Base;

public interface ClickCallback {
    void clickCallback(int id);
}
