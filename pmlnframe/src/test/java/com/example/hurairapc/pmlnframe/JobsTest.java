package com.example.hurairapc.pmlnframe;

import photoframes.FrameAppJobs;

public class JobsTest extends FrameAppJobs {

    public JobsTest() {
        super(false);
    }
}
