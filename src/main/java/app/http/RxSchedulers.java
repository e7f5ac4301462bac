package app.http;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class RxSchedulers {
    /**
     * Subscribes on the io scheduler and hands off observing and unsubscribing to the main-thread
     * scheduler.
     */
    public static <T> ObservableTransformer<T, T> ioToMainTransformer(){
        return new ObservableTransformer<T, T>() {

            @Override
            public ObservableSource<T> apply(Observable<T> observable) {
                return observable
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * The same hand-off for a Flowable: subscribes on the io scheduler and observes on the main
     * thread.
     */
    public static <T> FlowableTransformer<T, T> ioToMainFlowable(){
        return new FlowableTransformer<T, T>() {

            @Override
            public Publisher<T> apply(Flowable<T> flowable) {
                return flowable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
