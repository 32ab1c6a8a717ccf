// Stand-in for the AdMob SDK's AdMobAdapter: a small stand-in written from the project's callers.
package com.google.ads.mediation.admob;

/** Only used as the key of a network extras bundle. */
public class AdMobAdapter {
}
