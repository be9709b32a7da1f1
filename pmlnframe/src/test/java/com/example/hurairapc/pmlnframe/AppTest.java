/*
 * Runs the shared frame-app tests for this app, expecting no banners and no pick interstitials.
 */
package com.example.hurairapc.pmlnframe;

import photoframes.FrameAppTest;

public class AppTest extends FrameAppTest {

    public AppTest() {
        super(false);
    }
}
