/*
 * ACRA sender factory that returns a new AcraReportSender on each create call and ignores the
 * supplied context and configuration.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.report;

import android.content.Context;

import org.acra.config.ACRAConfiguration;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderFactory;

public class AcraReportSenderFactory implements ReportSenderFactory {
    @Override
    public ReportSender create(Context context, ACRAConfiguration config) {
       return new AcraReportSender();
    }
}
