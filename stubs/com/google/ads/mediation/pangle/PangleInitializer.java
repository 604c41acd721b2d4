package com.google.ads.mediation.pangle;

/** A stand-in for the AdMob Pangle mediation adapter's PangleInitializer (not the real library). */
public class PangleInitializer {
}
