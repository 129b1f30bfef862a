/*
 * Gson shape of app_version; is_force_update 1 makes the prompt unskippable.
 */
package com.rallavex.engageapp.shawn.retrofit_model.ReceivePacket;

public class VersionPkt {
    public VersionInfo versionInfo;

    public static class VersionInfo {
        public int version;
        public int is_force_update;
    }
}
