// Stand-in for the Insider analytics SDK (not served by any registry): the events its logger names.
package com.pelteno.insider;

enum LogEvent {
    sessionPayloadServiceIsRunning,
    sessionStopRequest,
    sessionPayloadServiceIsRunningButNotFoundStoredData,
    sessionPayloadServiceIsStopped
}
