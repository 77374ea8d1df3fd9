/*
 * Sends a stored session payload from a scheduled background job. scheduleJob builds a JobInfo
 * that needs some network and runs no sooner than stopDelay seconds and no later than five seconds
 * after that, then hands it to the JobScheduler. When the job starts, onStartJob reads the saved
 * session JSON from the insider preferences on a new thread. A non-empty object is removed from
 * storage and passed to SessionSender with a SessionCallback, while an empty one ends the job at
 * once. Exceptions are reported through Insider.Instance.putException and end the job through
 * finishJob, which never asks for a reschedule.
 */
package com.pelteno.insider;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Random;

import org.json.JSONObject;

public class SessionPayloadJobService extends JobService {

    @Override
    public boolean onStartJob(final JobParameters params) {

        try {
            new Thread(() -> {
                try {
                    Context context = getApplicationContext();
                    SharedPreferences insiderPreferences = PreferenceHelper.getPreferences(context, PreferenceFile.INSIDER.getFileName());
                    // A missing key falls back to "{}", an object of length 0, which takes the
                    // else branch and finishes the job.
                    JSONObject localSessionData = new JSONObject(insiderPreferences.getString(PreferenceKey.STORED_LATEST_SESSION_DATA.getKey(), "{}"));

                    if (localSessionData.length() > 0) {
                        InsiderLogger.log(LogEvent.sessionPayloadServiceIsRunning, 4);

                        SessionSender sender = new SessionSender(context);
                        InsiderLogger.log(LogEvent.sessionStopRequest, 4, String.valueOf(localSessionData));

                        // The key is removed before send is called, so a job that starts after
                        // this point finds no payload unless the key is written again.
                        insiderPreferences.edit().remove(PreferenceKey.STORED_LATEST_SESSION_DATA.getKey()).apply();
                        // This service and params go to SessionCallback, and nothing on this
                        // branch calls finishJob, so ending the job is left to that callback.
                        sender.send(localSessionData, new SessionCallback(this, params));
                    } else {
                        InsiderLogger.log(LogEvent.sessionPayloadServiceIsRunningButNotFoundStoredData, 4);
                        finishJob(params);
                    }
                } catch (Exception e) {
                    finishJob(params);
                    Insider.Instance.putException(e);
                }
            }).start();
        } catch (Exception e) {
            finishJob(params);
            Insider.Instance.putException(e);
        }

        // Returning true tells the system the work goes on in the thread, so the job stays active
        // until jobFinished is called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {

        // False tells the system not to reschedule a job that is stopped before it finishes.
        return false;
    }

    final void finishJob(JobParameters params) {
        try {
            // The second argument is false, so the system does not retry this run.
            jobFinished(params, false);
            InsiderLogger.log(LogEvent.sessionPayloadServiceIsStopped, 4);
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
    }

    static void scheduleJob(Context context, long stopDelay) {
        try {
            JobInfo.Builder builder = buildJobInfo(context, stopDelay);
            if (builder != null) {
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                jobScheduler.schedule(
                        builder
                                .build()
                );
            }
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
    }

    private static JobInfo.Builder buildJobInfo(Context context, long stopDelay) {

        try {
            // The id falls in 1,000,000 to 9,999,999. Since JobScheduler replaces a pending job
            // with the same id, a repeated id would overwrite an earlier schedule.
            int jobId = new Random().nextInt(9000000) + 1000000;
            final JobInfo.Builder builder = new JobInfo.Builder(
                    jobId,
                    new ComponentName(context, SessionPayloadJobService.class)
            )
                    .setMinimumLatency(stopDelay * 1000)
                    .setOverrideDeadline((stopDelay + 5L) * 1000)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Explicitly allows running on low battery, a setting that only exists on API 26
                // and above.
                builder.setRequiresBatteryNotLow(false);
            }

            return builder;
        } catch (Exception e) {
            Insider.Instance.putException(e);
            return null;
        }
    }
}
