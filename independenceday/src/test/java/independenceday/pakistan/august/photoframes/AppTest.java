/*
 * Runs the shared frame-app tests for this app, expecting banners and pick interstitials.
 */
package independenceday.pakistan.august.photoframes;

import photoframes.FrameAppTest;

public class AppTest extends FrameAppTest {

    public AppTest() {
        super(true);
    }
}
