// Stand-in: the notification page helper is outside this code; LandingAct only holds a field of it.
package com.rallavex.engageapp.shawn.FCMService;

public class FCMPageHelper {
}
