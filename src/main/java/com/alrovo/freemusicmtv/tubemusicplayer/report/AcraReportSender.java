package com.alrovo.freemusicmtv.tubemusicplayer.report;

import android.content.Context;
import android.util.Log;

import org.acra.collector.CrashReportData;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderException;

/**
 * Writes each crash report to the log as JSON.
 */
class AcraReportSender implements ReportSender {
    private static final String TAG = "AcraReportSender";

    AcraReportSender() {
    }

    @Override
    public void send(Context context, CrashReportData report) throws ReportSenderException {
        Log.e(TAG, "crash report: " + report.toJSON().toString());
    }
}
