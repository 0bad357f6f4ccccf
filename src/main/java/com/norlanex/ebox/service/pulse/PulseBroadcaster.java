/*
 * Runs a polling loop that, about once a second, dispatches the most recently requested chart
 * event again until another one is enqueued. enqueue puts a wrapped event for a chart type on a
 * queue. run drains that queue under the object's monitor, keeps only the newest entry as
 * currentRecording and dispatches it, then sleeps and blocks while paused. pause and resume toggle
 * that flag, with resume waking the loop, and both post a RecordingPulseEvent when the current
 * entry is marked as recording. finish discards queued entries and clears currentRecording, which
 * stops the repeating until the next enqueue.
 */
package com.norlanex.ebox.service.pulse;

import android.util.Log;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.RecordingPulseEvent;
import com.norlanex.ebox.service.EBOXEvent;
import com.norlanex.ebox.service.pulse.event.PulseEventTask;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public class PulseBroadcaster implements Runnable {

	/**
	 * Maps each chart type to the event that enqueue wraps; a key missing here makes enqueue fail,
	 * because the wrapper constructor dereferences the null it gets.
	 */
	private Map<ChartType, EBOXEvent> eventsByChart = new HashMap<ChartType, EBOXEvent>();

	private LinkedBlockingQueue<RecordingInfoEboxEvent> pendingQueue = new LinkedBlockingQueue<RecordingInfoEboxEvent>();
	private RecordingInfoEboxEvent currentRecording;
	private boolean paused = false;
	private boolean running = true;

	public PulseBroadcaster(Map<ChartType, EBOXEvent> events) {
		this.eventsByChart = events;
	}

	/**
	 * Stamps the current measure's end time, posts the event on the bus, then blocks on the task's
	 * get until it completes before clearing the progress flag so later polls run quietly. The
	 * finally recreates the task even when posting or waiting fails, so the same event can be
	 * dispatched again on the next pass.
	 */
	protected void dispatchEvent(EBOXEvent event) {
		ServiceLocator.getServiceLocator().getGlobalApplicationInfo()
				.getCurrentMeasure().setEndMillisecondsToNow();
		try {
			event.getClass().getName();
			event.isValid();
			EboxEventBus.postEvent(event);
			event.getTask().get();
			((PulseEventTask) event.getEBOXRunnable()).setShowProgress(false);
		} catch (Exception e) {
			Log.e("PulseBroadcaster", "Error in pulse", e);
		} finally {
			event.createTask();
		}
	}

	public synchronized void finish() {
		try {
			takeLatest();
		} catch (InterruptedException e) {
			Log.i("PulseBroadcaster", "Thread Interrupted");
		}
		this.currentRecording = null;
	}

	public void enqueue(ChartType key) {
		this.pendingQueue
				.offer(new RecordingInfoEboxEvent(eventsByChart.get(key), false));
	}

	public void pause() {
		paused = true;
		RecordingInfoEboxEvent current = currentRecording;
		if (current != null && current.recording)
			EboxEventBus.postEvent(new RecordingPulseEvent(true));
	}

	public void resume() {
		synchronized (this) {
			paused = false;
			notify();
		}
		RecordingInfoEboxEvent current = currentRecording;
		if (current != null && current.recording)
			EboxEventBus.postEvent(new RecordingPulseEvent(false));
	}

	/**
	 * Empties the queue and returns its last non-null entry, or currentRecording when the queue is
	 * empty; with A then B queued it returns B and A is dropped.
	 */
	protected RecordingInfoEboxEvent takeLatest() throws InterruptedException {
		RecordingInfoEboxEvent latest = currentRecording;
		if (pendingQueue.size() > 0) {
			while (pendingQueue.size() > 0) {
				RecordingInfoEboxEvent next = pendingQueue.poll();
				if (next != null)
					latest = next;
			}
		}
		return latest;
	}

	@Override
	public void run() {
		try {
			while (running) {
				// Work happens only when something is queued or a recording is current; otherwise
				// the loop sleeps a second and checks again.
				if (!pendingQueue.isEmpty() || currentRecording != null) {
					RecordingInfoEboxEvent latest;
					// Draining and assigning currentRecording under the monitor keeps the
					// synchronized finish from interleaving between the two steps.
					synchronized (this) {
						latest = takeLatest();
						currentRecording = latest;
					}
					if (latest != null)
						dispatchEvent(latest);

					Thread.sleep(1000);
					try {
						// Checked under the monitor resume notifies on, so a resume is not lost.
						synchronized (this) {
							if (paused)
								wait();
						}
					} catch (InterruptedException e) {
						Log.i("PulseBroadcaster", "Thread Interrupted");
					}
				} else {
					Thread.sleep(1000);
				}
			}
		} catch (InterruptedException e) {
			Log.i("PulseBroadcaster", "Thread Interrupted");
		}
	}

	/**
	 * Reuses another event's runnable and adds a recording flag that pause and resume check before
	 * posting a RecordingPulseEvent.
	 */
	public static class RecordingInfoEboxEvent extends EBOXEvent {
		protected boolean recording;

		public RecordingInfoEboxEvent(EBOXEvent eboxEvent, boolean recording) {
			super(eboxEvent.getEBOXRunnable());
			this.recording = recording;
		}
	}

}
