/*
 * Declares four callbacks that each take an android.os.Message, one for finishing an activity at
 * launch, resume, pause or stop.
 */
package com.pellavia.www.company.mllx.cockroach.compat;

import android.os.Message;

public interface IActivityKiller {
    void finishLaunchActivity(Message message);

    void finishResumeActivity(Message message);

    void finishPauseActivity(Message message);

    void finishStopActivity(Message message);
}
