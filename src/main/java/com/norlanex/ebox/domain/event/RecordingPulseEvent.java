/*
 * Event carrying a recording flag fixed at construction; isValid always returns true, so isError
 * is false.
 */
package com.norlanex.ebox.domain.event;

public class RecordingPulseEvent extends BaseEvent
{
    protected boolean recording;

    public RecordingPulseEvent(boolean recording)
    {
        this.recording = recording;
    }

    public boolean isRecording()
    {
        return recording;
    }

    @Override
    public boolean isValid()
    {
        return true;
    }
}
