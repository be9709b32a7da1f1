/*
 * Runs the shared frame-app tests for this app, expecting banners and pick interstitials.
 */
package garbevio.eid.adha.photoframes;

import photoframes.FrameAppTest;

public class AppTest extends FrameAppTest {

    public AppTest() {
        super(true);
    }
}
