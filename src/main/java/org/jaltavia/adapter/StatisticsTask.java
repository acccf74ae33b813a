/*
 * Runnable that keeps the StatisticsInfo reference it was built with and hands that same object to
 * owner.listener.onStatistics when run.
 */
package org.jaltavia.adapter;

import org.jaltavia.engine2.model.info.StatisticsInfo;

class StatisticsTask implements Runnable {

    final HandlerEventListener owner;
    final StatisticsInfo statistics;

    StatisticsTask(HandlerEventListener owner_, StatisticsInfo statistics_) {
        owner = owner_;
        statistics = statistics_;
    }

    @Override
    public void run() {
        owner.listener.onStatistics(statistics);
    }
}
