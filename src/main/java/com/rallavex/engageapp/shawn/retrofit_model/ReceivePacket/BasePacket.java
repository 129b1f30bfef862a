/*
 * Common reply body; its message becomes the error toast.
 */
package com.rallavex.engageapp.shawn.retrofit_model.ReceivePacket;

public class BasePacket {
    public String message;
}
