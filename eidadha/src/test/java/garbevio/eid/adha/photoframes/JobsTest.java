package garbevio.eid.adha.photoframes;

import photoframes.FrameAppJobs;

public class JobsTest extends FrameAppJobs {

    public JobsTest() {
        super(true);
    }
}
