/*
 * Captures an adapter and an interval so enableVolumeEvaluation can run later; adapter.adaptee is
 * read only when run executes.
 */
package org.jaltavia.adapter;

/**
 * Deferred call that hands the session the volume evaluation interval.
 */
class EnableVolumeEvaluationTask implements Runnable {
  final BrtcAdapter adapter;
  final int interval;
  EnableVolumeEvaluationTask(BrtcAdapter adapter, int interval) {
    this.adapter = adapter;
    this.interval = interval;
  }

  @Override
  public void run() {
    adapter.adaptee.enableVolumeEvaluation(interval);
  }
}
