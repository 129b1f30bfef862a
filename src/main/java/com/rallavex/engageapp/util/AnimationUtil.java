package com.rallavex.engageapp.util;

public class AnimationUtil {
    // The standard animation time, in ms
    public static int ani = 300;
}
