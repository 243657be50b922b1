/*
 * Stand-in for the maker's SDK background-task helper (not served by any registry), on RxJava 2:
 * doInBackground runs on an io thread and hands its result to the emitter; accept receives it on
 * the main thread.
 */
package app.lib.core.util;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ThreadUtils {

    public static <T> Disposable runTask(final Task<T> task) {
        return Observable.create(task::doInBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(task);
    }

    public abstract static class Task<T> implements Consumer<T> {
        public abstract void doInBackground(ObservableEmitter<T> emitter) throws Exception;
    }
}
