/*
 * Declares whether the class has started, plus Integer streams for class start and class end.
 */
package com.baijiayun.livecore.viewmodels;

import io.reactivex.Observable;

/** The class running or not. */
public interface LiveShowVM {

    boolean isClassStarted();

    Observable<Integer> getObservableOfClassStart();

    Observable<Integer> getObservableOfClassEnd();
}
