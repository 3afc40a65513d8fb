// Stand-in for Firebase datatransport's JobInfoSchedulerService (datatransport is not in the pom): the job service that
// tells the scheduler when a started job is finished, through the app's SwitchTaskRunnable task 4.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;

import com.application.zomato.routers.SwitchTaskRunnable;

public class JobInfoSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        new Handler(Looper.getMainLooper()).post(new SwitchTaskRunnable(4, this, params));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
