package independenceday.pakistan.august.photoframes;

import photoframes.FrameAppJobs;

public class JobsTest extends FrameAppJobs {

    public JobsTest() {
        super(true);
    }
}
