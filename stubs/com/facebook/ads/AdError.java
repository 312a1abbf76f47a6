// Stand-in for the ad SDK, which no registry serves: a plain test ad, not the real service.
package com.facebook.ads;

/**
 * Handed to onError when a placement can't be filled.
 */
public class AdError {
}
