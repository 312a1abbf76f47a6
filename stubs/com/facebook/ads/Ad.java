// Stand-in for the ad SDK, which no registry serves: a plain test ad, not the real service.
package com.facebook.ads;

/**
 * Any ad that can be loaded; listeners are told which one answered.
 */
public interface Ad {
}
