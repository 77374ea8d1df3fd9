// Stand-in for the Insider analytics SDK (not served by any registry): the answer to a session
// upload, which finishes the job that sent it.
package com.pelteno.insider;

import android.app.job.JobParameters;

class SessionCallback {
    private final SessionPayloadJobService service;
    private final JobParameters params;

    SessionCallback(SessionPayloadJobService service, JobParameters params) {
        this.service = service;
        this.params = params;
    }

    void onSent() {
        service.finishJob(params);
    }
}
